/*
 * Decides the first screen at start-up: onCreate reads the stored "token" string and, when it is
 * non-empty, loads AppCache and opens MainActivity, otherwise opens LogActivity, then finishes
 * itself. A Handler holds a separate countdown route that picks between the same two screens once
 * its count reaches zero.
 */
package com.dalmevex.exam.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalmevex.exam.R;

import app.util.SpUtils;
import data.AppCache;

/**
 * Splash/Launch screen
 */
public class LaunchActivity extends AppCompatActivity
{
    /**
     * Counts handled messages down; from 2 it needs two messages, the first lowering it to 1 and
     * rescheduling, the second lowering it to 0 and routing.
     */
    private int countdown = 2;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            countdown--;
            if (countdown == 0)
            {
                Intent loginIntent = new Intent();

                String sessionToken = SpUtils.getString2(LaunchActivity.this, "token");
                if (!TextUtils.isEmpty(sessionToken))
                {
                    loginIntent.setClass(LaunchActivity.this, MainActivity.class);
                }
                else
                {
                    loginIntent.setClass(LaunchActivity.this, LogActivity.class);
                }

                startActivity(loginIntent);
                // Finishing removes this screen from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
            else
            {
                // Re-posts message 1 a second later, so each remaining count costs one second.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }

        Intent splashIntent = new Intent();

        String sessionToken = SpUtils.getString2(LaunchActivity.this, "token");
        if (!TextUtils.isEmpty(sessionToken))
        {
            // The cache is loaded only on the signed-in branch, before MainActivity starts.
            AppCache.load();

            splashIntent.setClass(LaunchActivity.this, MainActivity.class);
        }
        else
        {
            splashIntent.setClass(LaunchActivity.this, LogActivity.class);
        }

        startActivity(splashIntent);
        finish();
    }
}
