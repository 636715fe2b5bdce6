package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import g0.b_2;
import g0.c_2;

/**
 * ButterKnife.bind finds this class by the activity's name plus "_ViewBinding" and calls this
 * (target, View) constructor. The class name and constructor signature must stay in step with
 * ShiMingRzActivity.
 */
public class ShiMingRzActivity_ViewBinding implements Unbinder {
  private ShiMingRzActivity target;

  private View zipaiView;

  private View shenfenzView;

  private View zhiyezsView;

  private View jieyezsView;

  private View majorSelectorView;

  private View nextView;

  private View backView;

  /**
   * Call only on the main thread. target is final because every anonymous listener below captures
   * it.
   */
  @UiThread
  public ShiMingRzActivity_ViewBinding(final ShiMingRzActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. Each one is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.tv_realName = c_2.c(source, R.id.tv_realName, "field 'tv_realName'", EditText.class);
    target.ev_identity = c_2.c(source, R.id.ev_identity, "field 'ev_identity'", EditText.class);
    view = c_2.b(source, R.id.iv_zipai, "field 'iv_zipai' and method 'onZipaiClick'");
    target.iv_zipai = c_2.a(view, R.id.iv_zipai, "field 'iv_zipai'", ImageView.class);
    zipaiView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onZipaiClick(v);
      }
    });
    view = c_2.b(source, R.id.iv_shenfenz, "field 'iv_shenfenz' and method 'onShenfenzClick'");
    target.iv_shenfenz = c_2.a(view, R.id.iv_shenfenz, "field 'iv_shenfenz'", ImageView.class);
    shenfenzView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onShenfenzClick(v);
      }
    });
    view = c_2.b(source, R.id.iv_zhiyezs, "field 'iv_zhiyezs' and method 'onZhiyeClick'");
    target.iv_zhiyezs = c_2.a(view, R.id.iv_zhiyezs, "field 'iv_zhiyezs'", ImageView.class);
    zhiyezsView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onZhiyeClick(v);
      }
    });
    view = c_2.b(source, R.id.iv_jieyezs, "field 'iv_jieyezs' and method 'onJieyClick'");
    target.iv_jieyezs = c_2.a(view, R.id.iv_jieyezs, "field 'iv_jieyezs'", ImageView.class);
    jieyezsView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onJieyClick(v);
      }
    });
    target.tv_certificateNumber = c_2.c(source, R.id.tv_certificateNumber, "field 'tv_certificateNumber'", EditText.class);
    target.lv_zhiyezs = c_2.c(source, R.id.lv_zhiyezs, "field 'lv_zhiyezs'", LinearLayout.class);
    target.lv_wangqi = c_2.c(source, R.id.lv_wangqi, "field 'lv_wangqi'", LinearLayout.class);
    view = c_2.b(source, R.id.major_selector, "field 'major_selector' and method 'onMajorSelectorClick'");
    target.major_selector = c_2.a(view, R.id.major_selector, "field 'major_selector'", TextView.class);
    majorSelectorView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onMajorSelectorClick(v);
      }
    });
    // tv_next and iv_back have no field on the activity, so only their View is kept here.
    view = c_2.b(source, R.id.tv_next, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onNextClick(v);
      }
    });
    view = c_2.b(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onBack(v);
      }
    });
  }
}
