/*
 * Wires NumberSecurityActivity's views to its fields and its click handler. The constructor looks
 * up four required views, casts each one into the matching activity field, and gives it a
 * debouncing listener that calls target.onClick. unbind reverses this and can run only once.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumberSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private NumberSecurityActivity target;

  /**
   * The bound views are kept here so unbind can detach their listeners after the activity's fields
   * have been cleared.
   */
  private View viewModifyPhone;

  private View viewModifyPasswords;

  private View viewModifyStatus;

  private View viewBack;

  @UiThread
  public NumberSecurityActivity_ViewBinding(final NumberSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.modify_phone, "field 'modify_phone' and method 'onClick'");
    target.modify_phone = Utils.castView(view, R.id.modify_phone, "field 'modify_phone'", FrameLayout.class);
    viewModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_passwords, "field 'modify_passwords' and method 'onClick'");
    target.modify_passwords = Utils.castView(view, R.id.modify_passwords, "field 'modify_passwords'", FrameLayout.class);
    viewModifyPasswords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_status, "field 'modify_status' and method 'onClick'");
    target.modify_status = Utils.castView(view, R.id.modify_status, "field 'modify_status'", FrameLayout.class);
    viewModifyStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NumberSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modify_phone = null;
    target.modify_passwords = null;
    target.modify_status = null;
    target.back = null;

    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
    viewModifyPasswords.setOnClickListener(null);
    viewModifyPasswords = null;
    viewModifyStatus.setOnClickListener(null);
    viewModifyStatus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
