/*
 * Links PayActivity's annotated fields to views found in source: texts, image markers and
 * clickable layouts. back, weChat, paid and to_pay get debounced listeners that all forward to the
 * same target.onClick, which tells them apart by view. The clickable views are kept in fields so
 * unbind can detach their listeners. unbind clears the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value marks the binding as cleared.
     */
    private PayActivity target;

    /**
     * Holds the back view so unbind can remove its listener.
     */
    private View view2131230817;

    /**
     * viewWeChat, viewPaid and viewToPay keep the other three clickable views for the same reason.
     */
    private View viewWeChat;

    private View viewPaid;

    private View viewToPay;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, so every listed view must
        // exist in the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131230817 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // pay_money and title are only looked up and get no listener.
        target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'title'", TextView.class);
        // weChat and paid share target.onClick with back and to_pay; the handler decides which one
        // was tapped.
        view = Utils.findRequiredView(source, R.id.weChat, "field 'weChat' and method 'onClick'");
        target.weChat = Utils.castView(view, R.id.weChat, "field 'weChat'", LinearLayout.class);
        viewWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paid, "field 'paid' and method 'onClick'");
        target.paid = Utils.castView(view, R.id.paid, "field 'paid'", LinearLayout.class);
        viewPaid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_pay, "field 'to_pay' and method 'onClick'");
        target.to_pay = Utils.castView(view, R.id.to_pay, "field 'to_pay'", TextView.class);
        viewToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two point images are bound without listeners.
        target.weChat_point = Utils.findRequiredViewAsType(source, R.id.weChat_point, "field 'weChat_point'", ImageView.class);
        target.paid_point = Utils.findRequiredViewAsType(source, R.id.paid_point, "field 'paid_point'", ImageView.class);
    }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind fail before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pay_money = null;
    target.title = null;
    target.weChat = null;
    target.paid = null;
    target.to_pay = null;
    target.weChat_point = null;
    target.paid_point = null;

    // Removing each listener drops the anonymous classes' reference to the activity so it can be
    // released.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewPaid.setOnClickListener(null);
    viewPaid = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
  }
}
