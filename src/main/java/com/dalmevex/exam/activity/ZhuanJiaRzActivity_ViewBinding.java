/*
 * Binds the five text fields of a ZhuanJiaRzActivity to views looked up by id in a source view,
 * and wires two clickable views to the activity's submit and back handlers through ButterKnife's
 * debouncing listeners. The constructor fills the target's fields. unbind() reverses this by
 * nulling those fields and detaching both listeners, and a second unbind() throws because the
 * target reference is already gone.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhuanJiaRzActivity_ViewBinding implements Unbinder {
  private ZhuanJiaRzActivity target;

  /**
   * Kept only so unbind() can detach the submit listener; viewBack below serves the same purpose
   * for the back listener.
   */
  private View viewSubmit;

  private View viewBack;

  @UiThread
  public ZhuanJiaRzActivity_ViewBinding(final ZhuanJiaRzActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from source or the view is not an EditText,
    // so a layout mismatch surfaces at bind time.
    target.zhuanjia_realname = Utils.findRequiredViewAsType(source, R.id.zhuanjia_realname, "field 'zhuanjia_realname'", EditText.class);
    target.zhuanjia_telephone = Utils.findRequiredViewAsType(source, R.id.zhuanjia_telephone, "field 'zhuanjia_telephone'", EditText.class);
    target.zhuanjia_unit = Utils.findRequiredViewAsType(source, R.id.zhuanjia_unit, "field 'zhuanjia_unit'", EditText.class);
    target.zhuanjia_office = Utils.findRequiredViewAsType(source, R.id.zhuanjia_office, "field 'zhuanjia_office'", EditText.class);
    target.zhuanjia_zhicheng = Utils.findRequiredViewAsType(source, R.id.zhuanjia_zhicheng, "field 'zhuanjia_zhicheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zhuajia_submit, "method 'onSubmitClick'");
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
    ZhuanJiaRzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuanjia_realname = null;
    target.zhuanjia_telephone = null;
    target.zhuanjia_unit = null;
    target.zhuanjia_office = null;
    target.zhuanjia_zhicheng = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
