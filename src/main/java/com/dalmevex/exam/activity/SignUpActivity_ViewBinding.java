/*
 * Binds SignUpActivity's back and go_study views to its fields and sends clicks on either to its
 * single onClick, which tells them apart by id. unbind clears the fields and detaches both
 * listeners, and throws if run a second time.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View backView;

  private View goStudyView;

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each view is fetched once and used for both the field cast and the listener. backView and
    // goStudyView are therefore the same objects as target.back and target.go_study.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_study, "field 'go_study' and method 'onClick'");
    target.go_study = Utils.castView(view, R.id.go_study, "field 'go_study'", TextView.class);
    goStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and detaching the listeners means neither the activity nor
    // the views keep the other reachable through this binding.
    target.back = null;
    target.go_study = null;

    backView.setOnClickListener(null);
    backView = null;
    goStudyView.setOnClickListener(null);
    goStudyView = null;
  }
}
