/*
 * Connects FeedbackActivity's ButterKnife fields and click handlers. The constructor looks up the
 * submit button, input field, back and history views in source, stores the two fields on the
 * activity, and attaches DebouncingOnClickListener instances that call onSubmitClick, onBackClick
 * and onHistoryClick. unbind reverses this, and the three clickable views are kept in fields only
 * so their listeners can be detached there.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private FeedbackActivity target;

    private View backView;

    private View historyView;

    private View submitView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // 绑定提交按钮、输入框，以及返回、查看历史两个点击入口。
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // The debouncing listener adds its own repeat-click filter in front of the submitting and
        // fast-click checks in onSubmitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmitClick(clicked);
            }
        });

        target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'onHistoryClick'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHistoryClick(clicked);
            }
        });
    }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means later handler calls must survive null views, as
    // hideKeyboard's check does.
    target.tvSubmit = null;
    target.feedbackContent = null;

    backView.setOnClickListener(null);
    backView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
