/*
 * Attaches click listeners to four views of ShiMingRzChoActivity's layout so taps reach
 * onFirstClick, onChangeClick, ontv_shiziClick and onBack, and removes them again in unbind. No
 * view is stored on the activity; this class keeps its own references only so it can detach the
 * listeners later.
 */
package com.dalmevex.exam.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShiMingRzChoActivity_ViewBinding implements Unbinder {
  private ShiMingRzChoActivity target;

  private View firstView;

  private View changeView;

  private View shiziView;

  private View backView;

  @UiThread
  public ShiMingRzChoActivity_ViewBinding(final ShiMingRzChoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_first is missing from source; the quoted text names the handler that needed it.
    view = Utils.findRequiredView(source, R.id.tv_first, "method 'onFirstClick'");
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onChangeClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shizi, "method 'ontv_shiziClick'");
    shiziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_shiziClick(v);
      }
    });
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
    ShiMingRzChoActivity target = this.target;
    // A second unbind finds target already null and throws here instead of reaching the listener
    // fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    firstView.setOnClickListener(null);
    firstView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    shiziView.setOnClickListener(null);
    shiziView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
