/*
 * Lists the current user's payment history in a RecyclerView, or shows an empty view when there is
 * none. onCreate binds the views, colours the status bar, stores context and loads the list.
 * onResume loads it again, so the list is fetched when the screen opens and on every return to the
 * foreground. A successful response replaces applies and builds a fresh adapter over it. The
 * PhotoActivity image hooks only pass through to the superclass.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PayHistoryAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Apply;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

/**
 * Inherits PhotoActivity's image handling; the overrides below only call through to it.
 */
public class PayHisActivity extends PhotoActivity {
    @BindView(R.id.payHisRecyclerView)
    RecyclerView payHisRecyclerView;
    @BindView(R.id.noting)
    LinearLayout noting;


    /**
     * Replaced by each successful response rather than updated in place.
     */
    private ArrayList<Apply> applies = new ArrayList<Apply>();
    PayHistoryAdapter adapter;

    /**
     * Assigned in onCreate before the first load; the token lookup, the error handler and the
     * layout manager all use it.
     */
    Context context;

    /**
     * Results sent here are ignored.
     */
    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {

    }

    // 加载支付历史数据
    private void loadPayHistory() {
        // The token stored in SpUtils is sent as a header; the callbacks below change the views
        // directly.
        AndroidNetworking.get("https://api.example/app/exam/apply/pays")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        // Network errors are reported through the context field.
                        ErrorHandler.handleNetworkError(PayHisActivity.this.context, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String data) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null parse, a code other than 200 or missing data all leave the
                        // current list and views as they are, with no message shown.
                        if (resultBean != null && resultBean.getCode() == 200 && resultBean.getData() != null) {
                            applies.clear();
                            // The parsed list takes the place of applies, so the adapter built
                            // below holds this new list.
                            applies = GsonUtils.parseApplyList(resultBean.getData().toString());
                            // A null result and an empty list both show the empty view.
                            if (applies != null && !applies.isEmpty()) {
                                payHisRecyclerView.setVisibility(View.VISIBLE);
                                noting.setVisibility(View.GONE);
                                // A new layout manager and adapter are created on every successful
                                // load instead of refreshing the existing adapter.
                                payHisRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                                adapter = new PayHistoryAdapter(PayHisActivity.this, applies);
                                payHisRecyclerView.setAdapter(adapter);
                                // The item listener is empty, so tapping a row does nothing.
                                adapter.setOnItemClickListener(new PayHistoryAdapter.PayHistoryItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                    }
                                });
                            } else {
                                payHisRecyclerView.setVisibility(View.GONE);
                                noting.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }


    /**
     * Used by both onCreate and onResume, so both paths load the list the same way.
     */
    private void reload() {
        loadPayHistory();

    }

    @Override
    public void onImagesSelected(List<File> files) {
        super.onImagesSelected(files);
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
    }


    /**
     * Bound to a view by its numeric id; tapping it closes the activity.
     */
    @OnClick(2131231146)
    void onBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_his);
        ButterKnife.bind(this);
        // Colours the status bar with app_bar_blue.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));

        // Must come before reload, since the request reads the token through context.
        context = this;
        reload();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so opening the screen sends two requests, and
        // the later response decides what is shown.
        super.onResume();
        reload();
    }
}
