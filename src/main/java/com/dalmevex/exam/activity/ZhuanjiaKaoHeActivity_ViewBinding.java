package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import g0.b_2;
import g0.c_2;

/**
 * check_next and check_last are both injected fields and click targets. The back icon is a click
 * target only.
 */
public class ZhuanjiaKaoHeActivity_ViewBinding implements Unbinder {
  private ZhuanjiaKaoHeActivity target;

  private View viewCheckNext;

  private View viewCheckLast;

  private View viewBack;

  @UiThread
  public ZhuanjiaKaoHeActivity_ViewBinding(final ZhuanjiaKaoHeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then typed. That way the injected field and the click
    // listener refer to the same view instance.
    view = c_2.b(source, R.id.check_next, "field 'check_next' and method 'onNextClick'");
    target.check_next = c_2.a(view, R.id.check_next, "field 'check_next'", TextView.class);
    viewCheckNext = view;
    // Listeners forward the clicked view to the activity methods, which must keep these
    // signatures.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onNextClick(v);
      }
    });
    view = c_2.b(source, R.id.check_last, "field 'check_last' and method 'onLastClick'");
    target.check_last = c_2.a(view, R.id.check_last, "field 'check_last'", TextView.class);
    viewCheckLast = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onLastClick(v);
      }
    });
    target.kaohe_title = c_2.c(source, R.id.kaohe_title, "field 'kaohe_title'", TextView.class);
    target.que_content = c_2.c(source, R.id.que_content, "field 'que_content'", TextView.class);
    target.que_scores = c_2.c(source, R.id.que_scores, "field 'que_scores'", RadioGroup.class);
    target.projectName = c_2.c(source, R.id.projectName, "field 'projectName'", TextView.class);
    view = c_2.b(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onBack(v);
      }
    });
  }
}
