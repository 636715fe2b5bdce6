/*
 * Settings screen that sends every tap through one click listener: account security opens
 * NumberSecurityActivity, about opens WebActivity with web_type 4, logout hands over to
 * AppUtils.logout, and back closes the screen.
 */
package com.dalmevex.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalmevex.exam.R;

import app.util.AppUtils;
import statusbar.StatusBarUtils;

/**
 * Settings: account and security, about, and signing out.
 */
public class SetActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        // All four views share this activity as their listener, so onClick tells them apart by
        // view id.
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.number_security).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.number_security:
                startActivity(new Intent(this, NumberSecurityActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(this, WebActivity.class).putExtra("web_type", 4));
                break;
            case R.id.logout:
                AppUtils.logout(this);
                break;
            // Only the back view reaches this branch, because it is the one registered id without
            // its own case; finish returns to the previous screen.
            default:
                finish();
                break;
        }
    }
}
