/*
 * Wires the views of a LogActivity layout into the activity's fields and routes their clicks back
 * to it. The constructor looks up each view by resource id in the given source view, casts it to
 * the field's widget type and stores it on the target. Eleven of those views also get a debouncing
 * click listener that forwards to target.onClick, and each of them is kept in its own field here.
 * unbind reverses both steps and may be called only once; after it, the activity's view fields are
 * null.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private LogActivity target;

    /**
     * Each view field below holds a clicked view so that unbind can detach its listener; they stay
     * non-null until unbind runs.
     */
    private View viewDeletePhone;
    private View viewDeletePassword;
    private View viewHintPassword;
    private View viewSeePassword;
    private View viewUserAgreement;
    private View viewPrivacy;
    private View viewSureRegister;
    private View viewLogin;
    private View viewForgit;
    private View viewWeChat;
    private View viewVisitorRegister;

    /**
     * Must run on the main thread. findRequiredView and findRequiredViewAsType throw if the id is
     * absent from source, and castView throws if the view is not the stated widget type, so a
     * layout missing any of these ids fails here rather than leaving a null field for later. The
     * quoted strings only feed those error messages.
     */
    @UiThread
    public LogActivity_ViewBinding(final LogActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: it is found once, cast into the target field,
        // remembered in the matching field here and given a listener, in that order.
        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.delete_phone, "field 'delete_phone' and method 'onClick'");
        target.delete_phone = Utils.castView(view, R.id.delete_phone, "field 'delete_phone'", ImageView.class);
        viewDeletePhone = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier click has been
        // handled, so a quick double tap reaches onClick once; every listener here calls the same
        // target.onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.delete_password, "field 'delete_password' and method 'onClick'");
        target.delete_password = Utils.castView(view, R.id.delete_password, "field 'delete_password'", ImageView.class);
        viewDeletePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_password, "field 'hint_password' and method 'onClick'");
        target.hint_password = Utils.castView(view, R.id.hint_password, "field 'hint_password'", ImageView.class);
        viewHintPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.see_password, "field 'see_password' and method 'onClick'");
        target.see_password = Utils.castView(view, R.id.see_password, "field 'see_password'", ImageView.class);
        viewSeePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement, "field 'user_agreement' and method 'onClick'");
        target.user_agreement = Utils.castView(view, R.id.user_agreement, "field 'user_agreement'", TextView.class);
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
        target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_register, "field 'sure_register' and method 'onClick'");
        target.sure_register = Utils.castView(view, R.id.sure_register, "field 'sure_register'", TextView.class);
        viewSureRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgit, "field 'forgit' and method 'onClick'");
        target.forgit = Utils.castView(view, R.id.forgit, "field 'forgit'", TextView.class);
        viewForgit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weChat, "field 'weChat' and method 'onClick'");
        target.weChat = Utils.castView(view, R.id.weChat, "field 'weChat'", ImageView.class);
        viewWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.visitor_register, "field 'visitor_register' and method 'onClick'");
        target.visitor_register = Utils.castView(view, R.id.visitor_register, "field 'visitor_register'", TextView.class);
        viewVisitorRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // isread gets no click listener, so the activity has to read its checked state itself; it
        // has no matching view field here, and unbind only nulls it.
        target.isread = Utils.findRequiredViewAsType(source, R.id.is_read, "field 'isread'", CheckBox.class);
    }

  /**
   * Throws IllegalStateException on a second call, because target was already nulled. Clearing
   * target first means a failure later in this method still leaves the binding counted as unbound.
   */
  @Override
  public void unbind() {
    LogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity sees null rather than a stale view.
    target.phone = null;
    target.delete_phone = null;
    target.password = null;
    target.delete_password = null;
    target.hint_password = null;
    target.see_password = null;
    target.user_agreement = null;
    target.privacy = null;
    target.sure_register = null;
    target.login = null;
    target.forgit = null;
    target.weChat = null;
    target.visitor_register = null;
    target.isread = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the activity; the saved view fields exist only for this step.
    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewHintPassword.setOnClickListener(null);
    viewHintPassword = null;
    viewSeePassword.setOnClickListener(null);
    viewSeePassword = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewSureRegister.setOnClickListener(null);
    viewSureRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgit.setOnClickListener(null);
    viewForgit = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewVisitorRegister.setOnClickListener(null);
    viewVisitorRegister = null;
  }
}
