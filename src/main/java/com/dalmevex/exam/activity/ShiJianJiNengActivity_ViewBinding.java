/*
 * Binds ShiJianJiNengActivity's views for Butter Knife. The constructor finds each view in source
 * by id, assigns the annotated fields, and attaches click listeners that forward to the activity's
 * handlers. unbind undoes this by clearing the fields and detaching every listener. The back and
 * zhuanjian_flow views have no field in the activity, but they are held here so their listeners
 * can still be removed.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShiJianJiNengActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails instead of touching a cleared activity.
   */
  private ShiJianJiNengActivity target;

  /**
   * Each view that got a listener is held so that unbind can detach it.
   */
  private View selectExamView;
  private View shiJianShouCeView;
  private View zhuanJiaView;
  private View backView;
  private View kaoHeJiLuView;
  private View zhuanJianFlowView;

  /**
   * Each required lookup fails with the given description if the id is missing from the layout, so
   * layout and annotations must stay in step.
   */
  @UiThread
  public ShiJianJiNengActivity_ViewBinding(ShiJianJiNengActivity target, View source) {
    this.target = target;

    View view;
    // select_exam is both a field and a click target, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.select_exam, "field 'select_exam' and method 'onKaiShiSelector'");
    target.select_exam = Utils.castView(view, R.id.select_exam, "field 'select_exam'", RelativeLayout.class);
    selectExamView = view;
    // The debouncing listener suppresses rapid repeated taps before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaiShiSelector(v);
      }
    });
    target.exam_name = Utils.findRequiredViewAsType(source, R.id.exam_name, "field 'exam_name'", TextView.class);
    target.qrcode_exam = Utils.findRequiredViewAsType(source, R.id.qrcode_exam, "field 'qrcode_exam'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shijianshouce, "field 'shijianshouce' and method 'onShiiansShouCeClick'");
    target.shijianshouce = Utils.castView(view, R.id.shijianshouce, "field 'shijianshouce'", LinearLayout.class);
    shiJianShouCeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShiiansShouCeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanjia, "field 'zhuanjia' and method 'onZhuanJiaClick'");
    target.zhuanjia = Utils.castView(view, R.id.zhuanjia, "field 'zhuanjia'", LinearLayout.class);
    zhuanJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhuanJiaClick(v);
      }
    });
    target.zhuanjian_icon = Utils.findRequiredViewAsType(source, R.id.zhuanjian_icon, "field 'zhuanjian_icon'", ImageView.class);
    target.zhuanjian_text1 = Utils.findRequiredViewAsType(source, R.id.zhuanjian_text1, "field 'zhuanjian_text1'", TextView.class);
    target.zhuanjian_text2 = Utils.findRequiredViewAsType(source, R.id.zhuanjian_text2, "field 'zhuanjian_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kaohejilu, "field 'kaohejilu' and method 'onKaoHeJiLuClick'");
    target.kaohejilu = Utils.castView(view, R.id.kaohejilu, "field 'kaohejilu'", LinearLayout.class);
    kaoHeJiLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaoHeJiLuClick(v);
      }
    });
    target.exam_icon = Utils.findRequiredViewAsType(source, R.id.exam_icon, "field 'exam_icon'", ImageView.class);
    // back only carries a click method, so it is found but assigned to no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onGoBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanjian_flow, "method 'onZhuanjian_flowCeClick'");
    zhuanJianFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhuanjian_flowCeClick(v);
      }
    });
  }

  /**
   * Nulls target first, so a repeated call hits the exception. Then it clears the bound fields and
   * removes each listener so the views no longer reach the activity.
   */
  @Override
  public void unbind() {
    ShiJianJiNengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_exam = null;
    target.exam_name = null;
    target.qrcode_exam = null;
    target.shijianshouce = null;
    target.zhuanjia = null;
    target.zhuanjian_icon = null;
    target.zhuanjian_text1 = null;
    target.zhuanjian_text2 = null;
    target.kaohejilu = null;
    target.exam_icon = null;

    selectExamView.setOnClickListener(null);
    selectExamView = null;
    shiJianShouCeView.setOnClickListener(null);
    shiJianShouCeView = null;
    zhuanJiaView.setOnClickListener(null);
    zhuanJiaView = null;
    backView.setOnClickListener(null);
    backView = null;
    kaoHeJiLuView.setOnClickListener(null);
    kaoHeJiLuView = null;
    zhuanJianFlowView.setOnClickListener(null);
    zhuanJianFlowView = null;
  }
}
