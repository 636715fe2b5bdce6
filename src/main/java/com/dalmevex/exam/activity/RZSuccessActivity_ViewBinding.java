/*
 * Binds RZSuccessActivity's views. The constructor fills tab_title, desc, image_success and
 * kaohexueyuan and wires two click targets: the kaohexueyuan row to onKaoHeBack, and iv_back to
 * onBack. unbind nulls the fields, detaches both listeners and drops the saved views.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.exam.R;

public class RZSuccessActivity_ViewBinding implements Unbinder {
  private RZSuccessActivity target;

  private View kaoheView;

  private View backView;

  @UiThread
  public RZSuccessActivity_ViewBinding(final RZSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.image_success = Utils.findRequiredViewAsType(source, R.id.image_success, "field 'image_success'", ImageView.class);
    // The kaohexueyuan view is both a bound field and a click target. castView checks that it is a
    // RelativeLayout before storing it.
    view = Utils.findRequiredView(source, R.id.kaohexueyuan, "field 'kaohexueyuan' and method 'onKaoHeBack'");
    target.kaohexueyuan = Utils.castView(view, R.id.kaohexueyuan, "field 'kaohexueyuan'", RelativeLayout.class);
    // The view is kept so unbind can remove its listener later.
    kaoheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaoHeBack(v);
      }
    });
    // iv_back has no field and is kept only to wire and later clear onBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RZSuccessActivity target = this.target;
    // Calling unbind twice throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_title = null;
    target.desc = null;
    target.image_success = null;
    target.kaohexueyuan = null;

    // Removing listeners stops clicks from reaching an activity whose fields are already null.
    kaoheView.setOnClickListener(null);
    kaoheView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
