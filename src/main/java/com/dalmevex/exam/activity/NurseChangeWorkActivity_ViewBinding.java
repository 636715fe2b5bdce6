package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import g0.b_2;
import g0.c_2;

/**
 * Binds the work-change form. Four inputs are fields only. The licence image and major selector
 * are fields and click targets. chooseHos, tv_submit and iv_back are click targets with no field.
 */
public class NurseChangeWorkActivity_ViewBinding implements Unbinder {
  private NurseChangeWorkActivity target;

  private View viewLicense;

  private View viewChooseHos;

  private View viewMajorSelector;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public NurseChangeWorkActivity_ViewBinding(final NurseChangeWorkActivity target, View source) {
    this.target = target;

    View view;
    // These four views get no listener; they are read only when the form is submitted.
    target.ev_hospital = c_2.c(source, R.id.ev_hospital, "field 'ev_hospital'", TextView.class);
    target.ev_position = c_2.c(source, R.id.ev_position, "field 'ev_position'", EditText.class);
    target.ev_hospitalLevel = c_2.c(source, R.id.ev_hospitalLevel, "field 'ev_hospitalLevel'", EditText.class);
    target.ev_officePhone = c_2.c(source, R.id.ev_officePhone, "field 'ev_officePhone'", EditText.class);
    // The licence image and major selector are both assigned to the activity and wired to their
    // handlers, so one lookup serves both.
    view = c_2.b(source, R.id.iv_license, "field 'iv_license' and method 'onLicClick'");
    target.iv_license = c_2.a(view, R.id.iv_license, "field 'iv_license'", ImageView.class);
    viewLicense = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onLicClick(v);
      }
    });
    view = c_2.b(source, R.id.major_selector, "field 'major_selector' and method 'onMajorSelectorClick'");
    target.major_selector = c_2.a(view, R.id.major_selector, "field 'major_selector'", TextView.class);
    viewMajorSelector = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onMajorSelectorClick(v);
      }
    });
    // chooseHos, tv_submit and iv_back are never stored on the activity; only their clicks are
    // wired, each to its own handler.
    view = c_2.b(source, R.id.chooseHos, "method 'onHospitalClick'");
    viewChooseHos = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onHospitalClick(v);
      }
    });
    view = c_2.b(source, R.id.tv_submit, "method 'onSubmitClick'");
    viewSubmit = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onSubmitClick(v);
      }
    });
    view = c_2.b(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onBack(v);
      }
    });
  }
}
