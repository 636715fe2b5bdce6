/*
 * Connects ForgetPasswordActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each field's view by id and casts it to the field's type. For the nine
 * clickable ids it installs a debouncing listener that forwards to target.onClick, and it keeps
 * each of those views here. unbind uses them to detach the listeners, nulls every view field on
 * the activity, and works only once.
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

/**
 * target doubles as the "still bound" marker. unbind sets it to null, and a later call sees that
 * and throws.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These view fields are kept only so that unbind can remove the click listeners. The activity
   * has its own fields for the same views.
   */
  private View verificationView;

  private View hintNewPasswordView;

  private View seeNewPasswordView;

  private View hintNewPasswordsView;

  private View seeNewPasswordsView;

  private View backView;

  private View userAgreementView;

  private View privacyView;

  private View immediateModifyView;

  /**
   * source is the root searched for each id. ButterKnife's findRequired* helpers throw when an id
   * is missing, and the description string names the field in that error.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // phone has no click handler, so it is only looked up and cast.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The view is looked up and cast in two steps because the listener and the stored field need
    // it as a plain View as well.
    view = Utils.findRequiredView(source, R.id.verification, "field 'verification' and method 'onClick'");
    target.verification = Utils.castView(view, R.id.verification, "field 'verification'", TextView.class);
    verificationView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one. A quick double tap therefore reaches onClick once, for example sending one SMS request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sms_code = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    // The same pattern repeats for every id in the activity's @OnClick list: find, cast into the
    // field, store the view, and forward its clicks.
    view = Utils.findRequiredView(source, R.id.hint_new_password, "field 'hint_new_password' and method 'onClick'");
    target.hint_new_password = Utils.castView(view, R.id.hint_new_password, "field 'hint_new_password'", ImageView.class);
    hintNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_new_password, "field 'see_new_password' and method 'onClick'");
    target.see_new_password = Utils.castView(view, R.id.see_new_password, "field 'see_new_password'", ImageView.class);
    seeNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no click handler are only looked up and cast.
    target.new_passwords = Utils.findRequiredViewAsType(source, R.id.new_passwords, "field 'new_passwords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hint_new_passwords, "field 'hint_new_passwords' and method 'onClick'");
    target.hint_new_passwords = Utils.castView(view, R.id.hint_new_passwords, "field 'hint_new_passwords'", ImageView.class);
    hintNewPasswordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_new_passwords, "field 'see_new_passwords' and method 'onClick'");
    target.see_new_passwords = Utils.castView(view, R.id.see_new_passwords, "field 'see_new_passwords'", ImageView.class);
    seeNewPasswordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two rule panels are only ever shown or hidden by the activity, so they get no listener.
    target.password_rule = Utils.findRequiredViewAsType(source, R.id.password_rule, "field 'password_rule'", LinearLayout.class);
    target.login_rule = Utils.findRequiredViewAsType(source, R.id.login_rule, "field 'login_rule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'user_agreement' and method 'onClick'");
    target.user_agreement = Utils.castView(view, R.id.user_agreement, "field 'user_agreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediate_modify, "field 'immediate_modify' and method 'onClick'");
    target.immediate_modify = Utils.castView(view, R.id.immediate_modify, "field 'immediate_modify'", TextView.class);
    immediateModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local first and nulls the field before clearing anything. A second call
   * then finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the activity's fields.
    target.phone = null;
    target.verification = null;
    target.sms_code = null;
    target.new_password = null;
    target.hint_new_password = null;
    target.see_new_password = null;
    target.new_passwords = null;
    target.hint_new_passwords = null;
    target.see_new_passwords = null;
    target.password_rule = null;
    target.login_rule = null;
    target.back = null;
    target.user_agreement = null;
    target.privacy = null;
    target.immediate_modify = null;

    // Detaching each listener removes its reference to the activity, since the listeners call
    // target.onClick. The stored views are nulled next.
    verificationView.setOnClickListener(null);
    verificationView = null;
    hintNewPasswordView.setOnClickListener(null);
    hintNewPasswordView = null;
    seeNewPasswordView.setOnClickListener(null);
    seeNewPasswordView = null;
    hintNewPasswordsView.setOnClickListener(null);
    hintNewPasswordsView = null;
    seeNewPasswordsView.setOnClickListener(null);
    seeNewPasswordsView = null;
    backView.setOnClickListener(null);
    backView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    immediateModifyView.setOnClickListener(null);
    immediateModifyView = null;
  }
}
