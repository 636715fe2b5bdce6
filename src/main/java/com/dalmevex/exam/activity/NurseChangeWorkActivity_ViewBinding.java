/*
 * Binds NurseChangeWorkActivity's views and click handlers. Four text fields are bound without
 * listeners. The license image and the major selector are bound both to a field and to a click
 * method. The hospital chooser, submit and back views get click methods only and are kept here so
 * their listeners can be removed. unbind clears it all and throws if it is called again.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NurseChangeWorkActivity_ViewBinding implements Unbinder {
  private NurseChangeWorkActivity target;

  /**
   * The views that carry listeners are held here so unbind can detach them; views bound with no
   * click method are not stored.
   */
  private View viewLicense;

  private View viewChooseHos;

  private View viewMajorSelector;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public NurseChangeWorkActivity_ViewBinding(final NurseChangeWorkActivity target, View source) {
    this.target = target;

    View view;
    // These four views are only typed and stored, since they have no click method.
    target.ev_hospital = Utils.findRequiredViewAsType(source, R.id.ev_hospital, "field 'ev_hospital'", TextView.class);
    target.ev_position = Utils.findRequiredViewAsType(source, R.id.ev_position, "field 'ev_position'", EditText.class);
    target.ev_hospitalLevel = Utils.findRequiredViewAsType(source, R.id.ev_hospitalLevel, "field 'ev_hospitalLevel'", EditText.class);
    target.ev_officePhone = Utils.findRequiredViewAsType(source, R.id.ev_officePhone, "field 'ev_officePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'iv_license' and method 'onLicClick'");
    target.iv_license = Utils.castView(view, R.id.iv_license, "field 'iv_license'", ImageView.class);
    viewLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLicClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.major_selector, "field 'major_selector' and method 'onMajorSelectorClick'");
    target.major_selector = Utils.castView(view, R.id.major_selector, "field 'major_selector'", TextView.class);
    viewMajorSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMajorSelectorClick(v);
      }
    });
    // chooseHos, tv_submit and iv_back have no activity field; the binding keeps the only
    // reference to them.
    view = Utils.findRequiredView(source, R.id.chooseHos, "method 'onHospitalClick'");
    viewChooseHos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHospitalClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    NurseChangeWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ev_hospital = null;
    target.ev_position = null;
    target.ev_hospitalLevel = null;
    target.ev_officePhone = null;
    target.iv_license = null;
    target.major_selector = null;

    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewChooseHos.setOnClickListener(null);
    viewChooseHos = null;
    viewMajorSelector.setOnClickListener(null);
    viewMajorSelector = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
