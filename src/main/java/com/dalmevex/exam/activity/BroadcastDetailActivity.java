/*
 * Fetches one live course by id and renders it. The name becomes the title, along with the
 * teacher, start time, thumbnail and a watch button whose text, colour and click action depend on
 * the status. Only status 1 attaches a click that opens the live URL in WebViewActivity. Errors go
 * to ErrorHandler and leave the page unfilled.
 */
package com.dalmevex.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.bumptech.glide.Glide;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.BroadCast;

import app.util.DateUtils;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import okhttp3.Response;
import statusbar.StatusBarUtils;

/**
 * One live course, by "lcId": its teacher and time; while it is live, watch opens the stream.
 */
public class BroadcastDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_detail);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The id is a path segment; a missing extra requests id 0.
        AndroidNetworking.get("https://exam-server.example/app/course/live/" + getIntent().getIntExtra("lcId", 0))
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean resultBean = GsonUtils.parseResultBean(body);
                        if (resultBean.getCode() == 200) {
                            // Rendering happens only on code 200; other codes leave the views as
                            // the layout declares them.
                            show(GsonUtils.parseBroadCast(resultBean.getData().toString()));
                        } else {
                            ErrorHandler.handleApiError(BroadcastDetailActivity.this, resultBean.getMessage(), resultBean.getCode());
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(BroadcastDetailActivity.this, error.getErrorDetail());
                    }
                });
    }

    /**
     * Called once per successful load with the parsed course. Every view is looked up here rather
     * than kept in fields.
     */
    private void show(final BroadCast broadcast) {
        ((TextView) findViewById(R.id.nav_title)).setText(broadcast.getName());
        ((TextView) findViewById(R.id.teacher)).setText("讲师：" + broadcast.getTeacher());
        ((TextView) findViewById(R.id.total)).setText("直播：" + DateUtils.convertDate(broadcast.getStartTime(), "MM-dd HH:mm"));
        Glide.with(this).load(broadcast.getThumbUrl()).into((ImageView) findViewById(R.id.picture));
        TextView watch = findViewById(R.id.appointment);
        // Status 1 is live, 0 is upcoming, and any other value is ended; for example, status 2
        // shows the ended label with the gray background.
        watch.setText(broadcast.getStatus() == 1 ? "立即观看" : broadcast.getStatus() == 0 ? "即将开始" : "已结束");
        watch.setBackgroundResource(broadcast.getStatus() == 1 ? R.drawable.background_green : R.drawable.background_gray_16);
        // Non-live states pass null, which also clears any listener left from an earlier call, so
        // tapping an upcoming or ended course does nothing.
        watch.setOnClickListener(broadcast.getStatus() != 1 ? null : (View.OnClickListener) v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The stream URL and course name go to the web view as url and title.
            intent.putExtra("url", broadcast.getLiveUrl());
            intent.putExtra("title", broadcast.getName());
            startActivity(intent);
        });
    }
}
