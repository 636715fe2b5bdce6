/*
 * Shows why real-name authentication failed, using the user held in UserSession.currentUser. The
 * user can go back, or tap araf_change to start authentication again in ShiMingRzChoActivity.
 * onCreate binds views before showFailReason fills in the reply text.
 */
package com.dalmevex.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.UserBean;

import data.UserSession;

import statusbar.StatusBarUtils;

public class RealNameAuthFailedActivity extends AppCompatActivity {
    UserBean user;
    @BindView(R.id.araf_change)
    TextView araf_change;
    @BindView(R.id.araf_reply)
    TextView araf_reply;

    /**
     * Expects currentUser to be set. Only auth status 3 shows the failure reason, and then getCr()
     * must not be null. Other statuses leave araf_reply as the layout defines it.
     */
    public void showFailReason() {
        user = UserSession.currentUser;
        int status = user.getAuthStatus();
        if (3 == status) {
            String faiReason = user.getCr().getFailReason();
            // Prefixes the server's reason with a label, so a null reason appears as the text
            // "null".
            araf_reply.setText("原因：" + faiReason);
        }
    }
    @OnClick(R.id.iv_back)
    void onBack(View v)
    {
        finish();
    }
    @OnClick(R.id.araf_change)
    void onAgainClick(View v)
    {
        startActivity(new Intent(RealNameAuthFailedActivity.this,ShiMingRzChoActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_failed);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));
        // Binding must come before showFailReason, which writes to araf_reply.
        ButterKnife.bind(this);
        showFailReason();
    }
}
