/*
 * Binds ShiMingRz2Activity's views for Butter Knife. The constructor finds views by id, assigns
 * the annotated fields, and attaches click listeners that forward to the activity's handlers.
 * unbind clears the fields and detaches each listener. lv_biye is bound as a field only and gets
 * no listener. lv_edu, tv_back, tv_next and iv_back only carry click methods, so they are held
 * here rather than in the activity.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShiMingRz2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind call throw.
   */
  private ShiMingRz2Activity target;

  private View biyeView;
  private View eduView;
  private View backTextView;
  private View nextView;
  private View backIconView;

  @UiThread
  public ShiMingRz2Activity_ViewBinding(ShiMingRz2Activity target, View source) {
    this.target = target;

    View view;
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    // iv_biye is both a field and the tap target that opens the photo dialog, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.iv_biye, "field 'iv_biye' and method 'onBiyeClick'");
    target.iv_biye = Utils.castView(view, R.id.iv_biye, "field 'iv_biye'", ImageView.class);
    biyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBiyeClick(v);
      }
    });
    target.lv_biye = Utils.findRequiredViewAsType(source, R.id.lv_biye, "field 'lv_biye'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_edu, "method 'onEduClick'");
    eduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEduClick(v);
      }
    });
    // tv_back and iv_back both lead to finish through separate handlers.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  /**
   * Clears target first so repeated calls throw, then nulls the three fields and removes the five
   * listeners.
   */
  @Override
  public void unbind() {
    ShiMingRz2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_edu = null;
    target.iv_biye = null;
    target.lv_biye = null;

    biyeView.setOnClickListener(null);
    biyeView = null;
    eduView.setOnClickListener(null);
    eduView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
