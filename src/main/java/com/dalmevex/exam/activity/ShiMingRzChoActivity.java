package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;

import data.UserSession;

import statusbar.StatusBarUtils;

/**
 * Each button sets the UserSession flags of its path (first time, change, faculty) and then
 * opens ShiMingRzActivity.
 */
public class ShiMingRzChoActivity extends AppCompatActivity {
    Context context;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming_cho);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        context = this;
    }

    @OnClick(R.id.tv_first)
    void onFirstClick(View view) {
        // The flags are written on every path. Being static, they would otherwise keep the
        // previous choice. They are set before startActivity so they are already in place when the
        // next screen starts.
        UserSession.hidePastCompletion = true;
        UserSession.requireGraduation = true;
        UserSession.practiceMode = false;
        Intent intent = new Intent(context,ShiMingRzActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_change)
    void onChangeClick(View view) {
        // Both false is the one pair not used by the other two buttons.
        UserSession.hidePastCompletion = false;
        UserSession.requireGraduation = false;
        UserSession.practiceMode = false;
        Intent intent = new Intent(context,ShiMingRzActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_shizi)
    void ontv_shiziClick(View view) {
        UserSession.hidePastCompletion = false;
        UserSession.requireGraduation = false;
        UserSession.practiceMode = true;
        Intent intent = new Intent(context,ShiMingRzActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void onBack(View view) {
        finish();
    }
}
