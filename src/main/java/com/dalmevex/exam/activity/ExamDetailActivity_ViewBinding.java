/*
 * Binds ExamDetailActivity to its layout by looking up each required view by id and type and
 * storing it in the activity's fields. The back and begin_exam views both route clicks to the
 * single onClick method, which tells them apart by view id. Those two views are kept so unbind can
 * remove their listeners. unbind clears everything and throws on a second call.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExamDetailActivity_ViewBinding implements Unbinder {
  private ExamDetailActivity target;

  /**
   * Held only so unbind can detach the click listener from the back view.
   */
  private View backView;

  /**
   * Held only so unbind can detach the click listener from the begin_exam view.
   */
  private View beginExamView;

  @UiThread
  public ExamDetailActivity_ViewBinding(final ExamDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title11 = Utils.findRequiredViewAsType(source, R.id.title11, "field 'title11'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.begin_exam, "field 'begin_exam' and method 'onClick'");
    target.begin_exam = Utils.castView(view, R.id.begin_exam, "field 'begin_exam'", TextView.class);
    beginExamView = view;
    // Debouncing helps keep a double tap on begin_exam from launching QuestionWebActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDetailActivity target = this.target;
    // Clearing target before the fields means a repeated unbind fails right here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title1 = null;
    target.title11 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.web_view = null;
    target.begin_exam = null;

    backView.setOnClickListener(null);
    backView = null;
    beginExamView.setOnClickListener(null);
    beginExamView = null;
  }
}
