/*
 * Binds the views of ShiMingRzActivity's layout to its fields and sends clicks on seven views to
 * its handler methods, then undoes all of it in unbind. The constructor looks up each id under the
 * source view and stores typed references on the target. It also keeps its own reference to every
 * clickable view, which unbind uses to detach the listeners after clearing the target's fields.
 * The binding works once: after unbind runs, a second call throws.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShiMingRzActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null marks the binding as released.
   */
  private ShiMingRzActivity target;

  /**
   * These view fields are held apart from the target's fields so unbind can still detach
   * listeners. tv_next and iv_back have no field on the target, so nextView and backView are the
   * only references to them.
   */
  private View zipaiView;

  private View shenfenzView;

  private View zhiyezsView;

  private View jieyezsView;

  private View majorSelectorView;

  private View nextView;

  private View backView;

  @UiThread
  public ShiMingRzActivity_ViewBinding(final ShiMingRzActivity target, View source) {
    this.target = target;

    View view;
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", EditText.class);
    target.ev_identity = Utils.findRequiredViewAsType(source, R.id.ev_identity, "field 'ev_identity'", EditText.class);
    // The view is looked up as a plain View first because it serves both as a field, cast to
    // ImageView, and as a click target. The listener captures the final target parameter, so a
    // click calls the activity's handler directly.
    view = Utils.findRequiredView(source, R.id.iv_zipai, "field 'iv_zipai' and method 'onZipaiClick'");
    target.iv_zipai = Utils.castView(view, R.id.iv_zipai, "field 'iv_zipai'", ImageView.class);
    zipaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZipaiClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shenfenz, "field 'iv_shenfenz' and method 'onShenfenzClick'");
    target.iv_shenfenz = Utils.castView(view, R.id.iv_shenfenz, "field 'iv_shenfenz'", ImageView.class);
    shenfenzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShenfenzClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhiyezs, "field 'iv_zhiyezs' and method 'onZhiyeClick'");
    target.iv_zhiyezs = Utils.castView(view, R.id.iv_zhiyezs, "field 'iv_zhiyezs'", ImageView.class);
    zhiyezsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhiyeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jieyezs, "field 'iv_jieyezs' and method 'onJieyClick'");
    target.iv_jieyezs = Utils.castView(view, R.id.iv_jieyezs, "field 'iv_jieyezs'", ImageView.class);
    jieyezsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJieyClick(v);
      }
    });
    // These three are fields only; no listener is attached, so unbind just nulls them.
    target.tv_certificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_certificateNumber, "field 'tv_certificateNumber'", EditText.class);
    target.lv_zhiyezs = Utils.findRequiredViewAsType(source, R.id.lv_zhiyezs, "field 'lv_zhiyezs'", LinearLayout.class);
    target.lv_wangqi = Utils.findRequiredViewAsType(source, R.id.lv_wangqi, "field 'lv_wangqi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.major_selector, "field 'major_selector' and method 'onMajorSelectorClick'");
    target.major_selector = Utils.castView(view, R.id.major_selector, "field 'major_selector'", TextView.class);
    majorSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMajorSelectorClick(v);
      }
    });
    // tv_next and iv_back are bound only for clicks and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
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
    // Checking this.target and then nulling it makes a repeat unbind fail with
    // IllegalStateException. The local copy is what lets the following lines still clear the
    // activity's fields.
    ShiMingRzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_realName = null;
    target.ev_identity = null;
    target.iv_zipai = null;
    target.iv_shenfenz = null;
    target.iv_zhiyezs = null;
    target.iv_jieyezs = null;
    target.tv_certificateNumber = null;
    target.lv_zhiyezs = null;
    target.lv_wangqi = null;
    target.major_selector = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners stops the views from keeping it reachable.
    zipaiView.setOnClickListener(null);
    zipaiView = null;
    shenfenzView.setOnClickListener(null);
    shenfenzView = null;
    zhiyezsView.setOnClickListener(null);
    zhiyezsView = null;
    jieyezsView.setOnClickListener(null);
    jieyezsView = null;
    majorSelectorView.setOnClickListener(null);
    majorSelectorView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
