package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import g0.b_2;
import g0.c_2;

/**
 * Binds the security screen's four views and routes each of their clicks to the activity's single
 * onClick.
 */
public class NumberSecurityActivity_ViewBinding implements Unbinder {
  private NumberSecurityActivity target;

  private View viewModifyPhone;

  private View viewModifyPasswords;

  private View viewModifyStatus;

  private View viewBack;

  @UiThread
  public NumberSecurityActivity_ViewBinding(final NumberSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.modify_phone, "field 'modify_phone' and method 'onClick'");
    target.modify_phone = c_2.a(view, R.id.modify_phone, "field 'modify_phone'", FrameLayout.class);
    viewModifyPhone = view;
    // All four listeners call the same onClick, and the id switch there decides what happens.
    // Changing an id in the layout means changing both this class and that switch.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.modify_passwords, "field 'modify_passwords' and method 'onClick'");
    target.modify_passwords = c_2.a(view, R.id.modify_passwords, "field 'modify_passwords'", FrameLayout.class);
    viewModifyPasswords = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.modify_status, "field 'modify_status' and method 'onClick'");
    target.modify_status = c_2.a(view, R.id.modify_status, "field 'modify_status'", FrameLayout.class);
    viewModifyStatus = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = c_2.a(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }
}
