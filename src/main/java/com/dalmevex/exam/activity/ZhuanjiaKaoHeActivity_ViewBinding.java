/*
 * Binds six views of a ZhuanjiaKaoHeActivity to its fields and routes clicks on Next, Last and the
 * back icon to onNextClick, onLastClick and onBack through debouncing listeners. The two buttons
 * that are both fields and click targets are looked up once and then cast, so the field and the
 * listener share one view. unbind() nulls every field, detaches all three listeners and throws if
 * called a second time.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhuanjiaKaoHeActivity_ViewBinding implements Unbinder {
  private ZhuanjiaKaoHeActivity target;

  /**
   * Held only so unbind() can remove the listeners attached in the constructor.
   */
  private View viewCheckNext;

  private View viewCheckLast;

  private View viewBack;

  @UiThread
  public ZhuanjiaKaoHeActivity_ViewBinding(final ZhuanjiaKaoHeActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the same view is stored in the field, kept in viewCheckNext for
    // unbind, and given the listener. A missing id or a wrong type fails here at bind time.
    view = Utils.findRequiredView(source, R.id.check_next, "field 'check_next' and method 'onNextClick'");
    target.check_next = Utils.castView(view, R.id.check_next, "field 'check_next'", TextView.class);
    viewCheckNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_last, "field 'check_last' and method 'onLastClick'");
    target.check_last = Utils.castView(view, R.id.check_last, "field 'check_last'", TextView.class);
    viewCheckLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLastClick(v);
      }
    });
    target.kaohe_title = Utils.findRequiredViewAsType(source, R.id.kaohe_title, "field 'kaohe_title'", TextView.class);
    target.que_content = Utils.findRequiredViewAsType(source, R.id.que_content, "field 'que_content'", TextView.class);
    target.que_scores = Utils.findRequiredViewAsType(source, R.id.que_scores, "field 'que_scores'", RadioGroup.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuanjiaKaoHeActivity target = this.target;
    // Because target is cleared first, any repeated unbind() fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_next = null;
    target.check_last = null;
    target.kaohe_title = null;
    target.que_content = null;
    target.que_scores = null;
    target.projectName = null;

    viewCheckNext.setOnClickListener(null);
    viewCheckNext = null;
    viewCheckLast.setOnClickListener(null);
    viewCheckLast = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
