/*
 * Fetches the live course list for one major using the stored token, then fills a RecyclerView
 * through BroadcastAdapter. A code-200 answer sets the adapter and toggles the empty view. Other
 * codes and transport failures go to ErrorHandler and leave the list without rows.
 */
package com.dalmevex.exam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.BroadCast;

import java.util.List;

import app.adapter.BroadcastAdapter;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import okhttp3.Response;
import statusbar.StatusBarUtils;

/**
 * The live courses of the major in "majorId"; a live row opens its stream.
 */
public class BroadCastActivity extends AppCompatActivity {

    private RecyclerView list;
    /**
     * The empty-state view, shown when the list comes back empty.
     */
    private TextView noting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        list = findViewById(R.id.list);
        // A vertical list, one row per live course.
        list.setLayoutManager(new LinearLayoutManager(this));
        noting = findViewById(R.id.noting);
        // The request is sent from onCreate, so it runs again whenever the activity is created
        // anew.
        AndroidNetworking.get("https://exam-server.example/app/course/live/lives")
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("majorId", "" + getIntent().getIntExtra("majorId", 0))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean resultBean = GsonUtils.parseResultBean(body);
                        // Only 200 counts as success; the data field is turned back into a JSON
                        // string and parsed as a list.
                        if (resultBean.getCode() == 200) {
                            List<BroadCast> broadcasts = GsonUtils.parseBroadCastList(resultBean.getData().toString());
                            list.setAdapter(new BroadcastAdapter(BroadCastActivity.this, broadcasts));
                            // An empty list still gets an adapter, so the view shows no rows and
                            // the empty view appears.
                            noting.setVisibility(broadcasts.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            // Server-side failures hand both the message and the code to
                            // ErrorHandler.
                            ErrorHandler.handleApiError(BroadCastActivity.this, resultBean.getMessage(), resultBean.getCode());
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Transport failures carry only ANError's detail string, with no server
                        // code.
                        ErrorHandler.handleNetworkError(BroadCastActivity.this, error.getErrorDetail());
                    }
                });
    }
}
