/*
 * Connects MineFragemnt's annotated fields to views in its layout and routes clicks on thirteen
 * views to target.onClick. The constructor follows the same pattern for each view: find it, cast
 * and assign it when it is also a field, keep it in a private reference, then attach a debouncing
 * listener. unbind reverses all of this exactly once: it nulls the fragment's fields and detaches
 * every listener through the kept references. A second call throws.
 */
package com.dalmevex.exam.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The Unbinder returned when MineFragemnt calls ButterKnife.bind.
 */
public class MineFragemnt_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, and doubles as the flag that detects a repeated unbind.
   */
  private MineFragemnt target;

  /**
   * These view references exist so unbind can remove each click listener. The fragment has no
   * field for several of these views.
   */
  private View userMessageView;

  private View nurseChangeWorkView;

  private View feedbackView;

  private View kefuView;

  private View examRecordView;

  private View questionsView;

  private View setView;

  private View collectionView;

  private View messageView;

  private View workView;

  private View invoiceView;

  private View nursePayHisView;

  private View authRealView;

  /**
   * Must run on the UI thread with the fragment's inflated root as source.
   */
  @UiThread
  public MineFragemnt_ViewBinding(final MineFragemnt target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong class fails here with an exception whose message names
    // the field given in the description string.
    target.user_picture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'user_picture'", ImageView.class);
    // Views that are both a field and a click target are looked up once and then cast, so the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.user_message, "field 'user_message' and method 'onClick'");
    target.user_message = Utils.castView(view, R.id.user_message, "field 'user_message'", TextView.class);
    userMessageView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_hospital = Utils.findRequiredViewAsType(source, R.id.user_hospital, "field 'user_hospital'", TextView.class);
    target.message_num = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'message_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nurse_change_work, "field 'nurse_change_work' and method 'onClick'");
    target.nurse_change_work = Utils.castView(view, R.id.nurse_change_work, "field 'nurse_change_work'", FrameLayout.class);
    nurseChangeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.auth_status = Utils.findRequiredViewAsType(source, R.id.auth_status, "field 'auth_status'", TextView.class);
    target.anth_next = Utils.findRequiredViewAsType(source, R.id.anth_next, "field 'anth_next'", ImageView.class);
    target.auth_success = Utils.findRequiredViewAsType(source, R.id.auth_success, "field 'auth_success'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", FrameLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onClick'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", FrameLayout.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on the views have only a click binding: no fragment field is assigned, and the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.exam_record_view, "method 'onClick'");
    examRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.questions_view, "method 'onClick'");
    questionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_view, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_view, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_view, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_view, "method 'onClick'");
    workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_view, "method 'onClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_pay_his, "method 'onClick'");
    nursePayHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The verification row's listener hands the view to onClick, which branches on the fragment's
    // current userBean.
    view = Utils.findRequiredView(source, R.id.auth_real, "method 'onClick'");
    authRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragemnt target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.user_picture = null;
    target.user_message = null;
    target.user_name = null;
    target.user_hospital = null;
    target.message_num = null;
    target.nurse_change_work = null;
    target.auth_status = null;
    target.anth_next = null;
    target.auth_success = null;
    target.feedback = null;
    target.kefu = null;

    // Each listener captures target, so removing it lets the fragment be released even if the view
    // outlives it.
    userMessageView.setOnClickListener(null);
    userMessageView = null;
    nurseChangeWorkView.setOnClickListener(null);
    nurseChangeWorkView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    examRecordView.setOnClickListener(null);
    examRecordView = null;
    questionsView.setOnClickListener(null);
    questionsView = null;
    setView.setOnClickListener(null);
    setView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    workView.setOnClickListener(null);
    workView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    nursePayHisView.setOnClickListener(null);
    nursePayHisView = null;
    authRealView.setOnClickListener(null);
    authRealView = null;
  }
}
