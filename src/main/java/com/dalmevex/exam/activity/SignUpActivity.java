/*
 * Shows a screen whose two controls, go_study and back, both post a refresh_exam ValueHolder on
 * the default EventBus and then close the activity, so subscribers elsewhere can reload exam data
 * when the user leaves.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;

import app.util.ValueHolder;

import statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class SignUpActivity extends Activity implements View.OnClickListener {

    private int actionState = 0;
    @BindView(R.id.go_study)
    TextView go_study;

    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
    }

    @OnClick({R.id.go_study, R.id.back, })
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.go_study) {
            // The two branches are identical: the event is posted whichever way the user leaves,
            // and always before finish.
            EventBus.getDefault().post(new ValueHolder("refresh_exam"));
            finish();
        }  else if (i == R.id.back) {
            EventBus.getDefault().post(new ValueHolder("refresh_exam"));
            finish();
        }
    }
}
