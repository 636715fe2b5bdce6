/*
 * Connects RegistActivity's annotated fields to views under the given root and sends eight of
 * those views' clicks to its onClick. The constructor finds each required view by id and casts it
 * to the field's type. For clickable views it also keeps the view in a private field and installs
 * a DebouncingOnClickListener that forwards to target.onClick. unbind undoes all of this once: it
 * nulls every target field, detaches each listener and drops the stored views.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private RegistActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners after the target's own
   * fields have been cleared.
   */
  private View verificationView;

  private View privacyView;

  private View seePasswordView;

  private View weChatView;

  private View loginInView;

  private View userAgreementView;

  private View hintPasswordView;

  private View hadCodeView;

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws an error naming the field if the id is missing from the layout or the
    // view is of another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // For a view that is both a field and a click source, it is found once and then cast, so the
    // field and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.verification, "field 'verification' and method 'onClick'");
    target.verification = Utils.castView(view, R.id.verification, "field 'verification'", TextView.class);
    verificationView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sms_code = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password_rule = Utils.findRequiredViewAsType(source, R.id.password_rule, "field 'password_rule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.had_code, "field 'had_code' and method 'onClick'");
    target.had_code = Utils.castView(view, R.id.had_code, "field 'had_code'", TextView.class);
    hadCodeView = view;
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
    view = Utils.findRequiredView(source, R.id.login_in, "field 'login_in' and method 'onClick'");
    target.login_in = Utils.castView(view, R.id.login_in, "field 'login_in'", TextView.class);
    loginInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat, "field 'weChat' and method 'onClick'");
    target.weChat = Utils.castView(view, R.id.weChat, "field 'weChat'", ImageView.class);
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_password, "field 'hint_password' and method 'onClick'");
    target.hint_password = Utils.castView(view, R.id.hint_password, "field 'hint_password'", ImageView.class);
    hintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_password, "field 'see_password' and method 'onClick'");
    target.see_password = Utils.castView(view, R.id.see_password, "field 'see_password'", ImageView.class);
    seePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // isread is bound as a field only, with no click handler, so no view is stored for it.
    target.isread = Utils.findRequiredViewAsType(source, R.id.is_read_reg, "field 'isread'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.verification = null;
    target.sms_code = null;
    target.password = null;
    target.password_rule = null;
    target.had_code = null;
    target.user_agreement = null;
    target.privacy = null;
    target.login_in = null;
    target.weChat = null;
    target.hint_password = null;
    target.see_password = null;
    target.isread = null;

    // Removing each listener ends the view's reference to the anonymous class, which holds the
    // activity.
    verificationView.setOnClickListener(null);
    verificationView = null;
    hadCodeView.setOnClickListener(null);
    hadCodeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    loginInView.setOnClickListener(null);
    loginInView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    hintPasswordView.setOnClickListener(null);
    hintPasswordView = null;
    seePasswordView.setOnClickListener(null);
    seePasswordView = null;
  }
}
