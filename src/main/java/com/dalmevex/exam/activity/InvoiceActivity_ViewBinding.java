/*
 * Fills InvoiceActivity's view fields from the inflated layout and sends clicks on the submit and
 * back views, through debounced listeners, to its single onClick handler. The constructor looks up
 * each view by id and fails if one is missing or of the wrong type. unbind nulls every bound field
 * and both listeners, and can run only once because it also nulls target.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * submitView and backView hold the clickable views so unbind can remove their listeners.
   */
  private View submitView;

  private View backView;

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.invoice_money = Utils.findRequiredViewAsType(source, R.id.invoice_money, "field 'invoice_money'", TextView.class);
    target.job_list = Utils.findRequiredViewAsType(source, R.id.job_list, "field 'job_list'", RadioGroup.class);
    target.radio_button1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
    target.radio_button2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
    target.invoice_unit_title = Utils.findRequiredViewAsType(source, R.id.invoice_unit_title, "field 'invoice_unit_title'", TextView.class);
    target.invoice_unit = Utils.findRequiredViewAsType(source, R.id.invoice_unit, "field 'invoice_unit'", EditText.class);
    target.invoice_num = Utils.findRequiredViewAsType(source, R.id.invoice_num, "field 'invoice_num'", EditText.class);
    target.invoice_ele = Utils.findRequiredViewAsType(source, R.id.invoice_ele, "field 'invoice_ele'", EditText.class);
    target.invoice_address = Utils.findRequiredViewAsType(source, R.id.invoice_address, "field 'invoice_address'", EditText.class);
    target.invoice_phone = Utils.findRequiredViewAsType(source, R.id.invoice_phone, "field 'invoice_phone'", EditText.class);
    target.invoice_account = Utils.findRequiredViewAsType(source, R.id.invoice_account, "field 'invoice_account'", EditText.class);
    target.invoice_bank = Utils.findRequiredViewAsType(source, R.id.invoice_bank, "field 'invoice_bank'", EditText.class);
    // Submit is needed both as a field and as a click source, so it is found once as a plain View,
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.invoice_submit, "field 'invoice_submit' and method 'onClick'");
    target.invoice_submit = Utils.castView(view, R.id.invoice_submit, "field 'invoice_submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so very rapid repeat taps on submit reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invoice_more_layout = Utils.findRequiredViewAsType(source, R.id.invoice_more_layout, "field 'invoice_more_layout'", LinearLayout.class);
    target.invoice_more_content = Utils.findRequiredViewAsType(source, R.id.invoice_more_content, "field 'invoice_more_content'", LinearLayout.class);
    target.invoice_num_layout = Utils.findRequiredViewAsType(source, R.id.invoice_num_layout, "field 'invoice_num_layout'", LinearLayout.class);
    // The divider is bound as a plain View with no cast, since the activity uses only its
    // visibility.
    target.invoice_num_line = Utils.findRequiredView(source, R.id.invoice_num_line, "field 'invoice_num_line'");
    // The back view has no field on the activity, so it is held only in backView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // The check fails on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoice_money = null;
    target.job_list = null;
    target.radio_button1 = null;
    target.radio_button2 = null;
    target.invoice_unit_title = null;
    target.invoice_unit = null;
    target.invoice_num = null;
    target.invoice_ele = null;
    target.invoice_address = null;
    target.invoice_phone = null;
    target.invoice_account = null;
    target.invoice_bank = null;
    target.invoice_submit = null;
    target.invoice_more_layout = null;
    target.invoice_more_content = null;
    target.invoice_num_layout = null;
    target.invoice_num_line = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
