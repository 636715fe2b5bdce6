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
 * Binds the new-phone screen. Its four clickable views all forward to NewPhoneActivity.onClick,
 * which branches on the view id.
 */
public class NewPhoneActivity_ViewBinding implements Unbinder {
  private NewPhoneActivity target;

  private View verificationCodeView;
  private View sureView;
  private View backView;
  private View deleteView;

  @UiThread
  public NewPhoneActivity_ViewBinding(NewPhoneActivity target, View source) {
    this.target = target;

    // The inputs get fields only, with no listener.
    target.input_phone = ViewFinder.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_new_code = ViewFinder.findRequiredViewAsType(source, R.id.input_new_code, "field 'input_new_code'", EditText.class);
    View view;
    // One lookup feeds both the cast field and the listener. The binding also keeps the view for
    // itself.
    view = ViewFinder.findRequiredView(source, R.id.verification_code, "field 'verification_code' and method 'onClick'");
    target.verification_code = ViewFinder.castView(view, R.id.verification_code, "field 'verification_code'", TextView.class);
    verificationCodeView = view;
    // The clicked view is passed through unchanged, so the activity can switch on its id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = ViewFinder.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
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
    view = ViewFinder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = ViewFinder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
