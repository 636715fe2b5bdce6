package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Connects layout views to ShiJianJiNengActivity's fields and click handlers. Every view looked up
 * here must exist in activity_shijianjineng.
 */
public class ShiJianJiNengActivity_ViewBinding implements Unbinder {
  private ShiJianJiNengActivity target;

  /**
   * Views that received click listeners are kept here alongside the target.
   */
  private View selectExamView;
  private View shiJianShouCeView;
  private View zhuanJiaView;
  private View backView;
  private View kaoHeJiLuView;
  private View zhuanJianFlowView;

  /**
   * Runs inside ButterKnife.bind on the UI thread. onCreate binds before any request starts, so
   * all fields are set before callbacks use them.
   */
  @UiThread
  public ShiJianJiNengActivity_ViewBinding(ShiJianJiNengActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that depend on this view.
    view = ViewFinder.findRequiredView(source, R.id.select_exam, "field 'select_exam' and method 'onKaiShiSelector'");
    // The same view fills the field and receives the click listener.
    target.select_exam = ViewFinder.castView(view, R.id.select_exam, "field 'select_exam'", RelativeLayout.class);
    selectExamView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaiShiSelector(v);
      }
    });
    target.exam_name = ViewFinder.findRequiredViewAsType(source, R.id.exam_name, "field 'exam_name'", TextView.class);
    target.qrcode_exam = ViewFinder.findRequiredViewAsType(source, R.id.qrcode_exam, "field 'qrcode_exam'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.shijianshouce, "field 'shijianshouce' and method 'onShiiansShouCeClick'");
    target.shijianshouce = ViewFinder.castView(view, R.id.shijianshouce, "field 'shijianshouce'", LinearLayout.class);
    shiJianShouCeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onShiiansShouCeClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.zhuanjia, "field 'zhuanjia' and method 'onZhuanJiaClick'");
    target.zhuanjia = ViewFinder.castView(view, R.id.zhuanjia, "field 'zhuanjia'", LinearLayout.class);
    zhuanJiaView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhuanJiaClick(v);
      }
    });
    target.zhuanjian_icon = ViewFinder.findRequiredViewAsType(source, R.id.zhuanjian_icon, "field 'zhuanjian_icon'", ImageView.class);
    target.zhuanjian_text1 = ViewFinder.findRequiredViewAsType(source, R.id.zhuanjian_text1, "field 'zhuanjian_text1'", TextView.class);
    target.zhuanjian_text2 = ViewFinder.findRequiredViewAsType(source, R.id.zhuanjian_text2, "field 'zhuanjian_text2'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.kaohejilu, "field 'kaohejilu' and method 'onKaoHeJiLuClick'");
    target.kaohejilu = ViewFinder.castView(view, R.id.kaohejilu, "field 'kaohejilu'", LinearLayout.class);
    kaoHeJiLuView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaoHeJiLuClick(v);
      }
    });
    target.exam_icon = ViewFinder.findRequiredViewAsType(source, R.id.exam_icon, "field 'exam_icon'", ImageView.class);
    // back and zhuanjian_flow have click handlers but no field in the activity.
    view = ViewFinder.findRequiredView(source, R.id.back, "method 'onGoBackClick'");
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoBackClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.zhuanjian_flow, "method 'onZhuanjian_flowCeClick'");
    zhuanJianFlowView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhuanjian_flowCeClick(v);
      }
    });
  }
}
