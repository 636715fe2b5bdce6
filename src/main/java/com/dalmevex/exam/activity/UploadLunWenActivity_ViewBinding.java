/*
 * Binds UploadLunWenActivity's url_link label and copy_url row. Taps on copy_url go to onKaoHeBack
 * and taps on iv_back go to onBack. unbind reverses all of it and throws if called twice.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadLunWenActivity_ViewBinding implements Unbinder {
  private UploadLunWenActivity target;

  private View copyUrlView;

  private View backView;

  @UiThread
  public UploadLunWenActivity_ViewBinding(final UploadLunWenActivity target, View source) {
    this.target = target;

    View view;
    target.url_link = Utils.findRequiredViewAsType(source, R.id.url_link, "field 'url_link'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_url, "field 'copy_url' and method 'onKaoHeBack'");
    target.copy_url = Utils.castView(view, R.id.copy_url, "field 'copy_url'", RelativeLayout.class);
    copyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaoHeBack(v);
      }
    });
    // iv_back is bound for clicks only, so backView is the only reference this class keeps for
    // detaching it later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadLunWenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.url_link = null;
    target.copy_url = null;

    // Detaching releases the listeners, which hold the activity through the captured target.
    copyUrlView.setOnClickListener(null);
    copyUrlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
