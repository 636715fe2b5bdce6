/*
 * Shows the pictures of one rich-content record, chosen by the "rtcId" intent extra, as a vertical
 * scrolling list. onCreate gives the RecyclerView its layout manager and then calls loadContent.
 * On a 200 reply, the callback sets the title from the record name and attaches a fresh
 * ImageAdapter built from its picture list; other codes go to ErrorHandler.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.ImageAdapter;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.ImageText;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

public class WordShowActivity extends Activity implements View.OnClickListener {
    /**
     * Set once from the intent in onCreate before loadContent reads it; 0 when the extra is
     * absent.
     */
    private int rtcId = 0;

    @BindView(R.id.nav_title)
    TextView title;

    @BindView(R.id.list)
    RecyclerView list_view;
    @BindView(R.id.back)
    LinearLayout back;

    @OnClick({R.id.back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Created only when a response carries a picture list; until then, the list has no adapter and
     * shows nothing.
     */
    private ImageAdapter adapter;

    private void loadContent() {
        // Same endpoint as WebActivity's rich-text load, but here only the name and picture list
        // are used.
        AndroidNetworking.get("https://exam-api.example/app/course/rich/" + rtcId)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(WordShowActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String resultStr) {
                        ResultBean resultBean = null;
                        Log.e("web_resultBean3", resultStr);
                        try {
                            // A parse failure leaves resultBean null, which silently skips both
                            // the success path and the error path.
                            resultBean = GsonUtils.parseResultBean(resultStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            if (resultBean.getCode() == 200) {
                                // data is turned back into JSON text and parsed into ImageText to
                                // reach the name and picture list.
                                ImageText imageText = GsonUtils.parseImageText(resultBean.getData().toString());
                                title.setText(imageText.getName());
                                // Without a picture list, the title still updates but the list
                                // stays empty.
                                if (imageText.getPicList() != null) {
                                    adapter = new ImageAdapter(WordShowActivity.this, imageText.getPicList());
                                    list_view.setAdapter(adapter);
                                }
                            } else {
                                ErrorHandler.handleApiError(WordShowActivity.this, resultBean.getMessage(), resultBean.getCode());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_show);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        rtcId = getIntent().getIntExtra("rtcId", 0);
        // The vertical LinearLayoutManager is attached before loadContent, so the adapter set
        // later in the callback lays out at once.
        LinearLayoutManager manager = new LinearLayoutManager(WordShowActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list_view.setLayoutManager(manager);
        loadContent();
    }
}
