package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds tv_exam_name and forwards taps on R.id.iv_back to onBackClick, which finishes the
 * activity. The back view has no field in the activity, so only this binding keeps a reference to
 * it.
 */
public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  private View backView;

  @UiThread
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    target.tv_exam_name = ViewFinder.findViewAsType(source, R.id.tv_exam_name, "field 'tv_exam_name'", TextView.class);
    view = ViewFinder.findView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        target.onBackClick(v);
      }
    });
  }
}
