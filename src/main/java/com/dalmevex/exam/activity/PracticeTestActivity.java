/*
 * A screen that binds its views, colours the status bar and gives the list a vertical
 * LinearLayoutManager; the back view finishes the activity through onClick. No adapter or text is
 * set here, so the list and the text views show only what the layout defines.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;

import statusbar.StatusBarUtils;

public class PracticeTestActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.list)
    RecyclerView list_view;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.nav_title)
    TextView title;

    @BindView(R.id.accuracy)
    TextView accuracy;

    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.name3)
    TextView name3;

    @Override
    @OnClick(R.id.back)
    public void onClick(View v) {
        // Only the back id acts; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_test);
        ButterKnife.bind(this);
        // 设置状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        getIntent();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // VERTICAL is already LinearLayoutManager's default orientation, so this line only makes
        // it explicit.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_view.setLayoutManager(layoutManager);
    }
}
