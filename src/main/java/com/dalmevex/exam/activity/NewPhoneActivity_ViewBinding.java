/*
 * Binds a NewPhoneActivity to its layout. Six views are found by id and stored in the activity's
 * fields, and four of them also get a listener that forwards taps to the activity's onClick. Those
 * four are kept here so unbind(), which may run only once, can remove the listeners and null every
 * field.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPhoneActivity_ViewBinding implements Unbinder {
  private NewPhoneActivity target;

  private View verificationCodeView;
  private View sureView;
  private View backView;
  private View deleteView;

  /**
   * Needs the main thread. A missing id, or a view of another type, throws IllegalStateException
   * mentioning the field name.
   */
  @UiThread
  public NewPhoneActivity_ViewBinding(NewPhoneActivity target, View source) {
    this.target = target;

    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_new_code = Utils.findRequiredViewAsType(source, R.id.input_new_code, "field 'input_new_code'", EditText.class);
    View view;
    // For each clickable view the order is find, cast into the field, remember, then attach, so
    // the field is set before any tap can reach onClick.
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verification_code' and method 'onClick'");
    target.verification_code = Utils.castView(view, R.id.verification_code, "field 'verification_code'", TextView.class);
    verificationCodeView = view;
    // The debounce flag is shared by all such listeners, so a second tap on any of these views is
    // dropped until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_phone = null;
    target.input_new_code = null;
    target.verification_code = null;
    target.sure = null;
    target.back = null;
    target.delete = null;

    // Clearing each listener releases the activity reference it captured.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
