/*
 * Binds RealNameAuthFailedActivity's views. The constructor stores araf_reply and araf_change in
 * the activity and gives two views debounced click listeners: araf_change calls onAgainClick and
 * iv_back calls onBack. unbind reverses every step and throws if it is called again.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.exam.R;

public class RealNameAuthFailedActivity_ViewBinding implements Unbinder {
  private RealNameAuthFailedActivity target;

  private View changeView;

  private View backView;

  @UiThread
  public RealNameAuthFailedActivity_ViewBinding(final RealNameAuthFailedActivity target,
      View source) {
    this.target = target;

    View view;
    target.araf_reply = Utils.findRequiredViewAsType(source, R.id.araf_reply, "field 'araf_reply'", TextView.class);
    // araf_change serves as both a field and a click target, so it is looked up once and cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.araf_change, "field 'araf_change' and method 'onAgainClick'");
    target.araf_change = Utils.castView(view, R.id.araf_change, "field 'araf_change'", TextView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgainClick(v);
      }
    });
    // iv_back is kept only for its listener, and no field receives it.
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
    RealNameAuthFailedActivity target = this.target;
    // A repeated unbind fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.araf_reply = null;
    target.araf_change = null;

    // Clearing both listeners stops a late click from calling into the activity after its fields
    // are gone.
    changeView.setOnClickListener(null);
    changeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
