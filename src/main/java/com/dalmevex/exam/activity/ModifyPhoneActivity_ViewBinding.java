package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import binder.ClickListener;
import binder.ViewFinder;

/**
 * Binds the old-phone screen. The four clickable views all forward to ModifyPhoneActivity.onClick,
 * which branches on the view id.
 */
public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View verificationCodeView;
  private View nextView;
  private View deleteView;
  private View backView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    // The inputs are bound as fields only, with no listener.
    target.input_phone = ViewFinder.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_code = ViewFinder.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    View view;
    // One lookup serves both the field and the listener. The binding also keeps the view in its
    // own field.
    view = ViewFinder.findRequiredView(source, R.id.verification_code, "field 'verification_code' and method 'onClick'");
    target.verification_code = ViewFinder.castView(view, R.id.verification_code, "field 'verification_code'", TextView.class);
    verificationCodeView = view;
    // Every listener passes the clicked view through unchanged. This is what lets onClick tell the
    // four views apart.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = ViewFinder.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = ViewFinder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = ViewFinder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
