/*
 * Connects ExamHisActivity's annotated fields to their views in the given source view. It wires
 * the submit and back views to ontv_submitClick and onBack through debouncing click listeners,
 * which ignore rapid repeat taps. unbind reverses this by clearing the fields and listeners. The
 * constructor must run after the activity's layout is set.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExamHisActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the bindings as already cleared.
   */
  private ExamHisActivity target;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public ExamHisActivity_ViewBinding(final ExamHisActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has a different type,
    // naming the field in the message.
    target.exam_status = Utils.findRequiredViewAsType(source, R.id.exam_status, "field 'exam_status'", FrameLayout.class);
    target.exam_score = Utils.findRequiredViewAsType(source, R.id.exam_score, "field 'exam_score'", TextView.class);
    target.exam_user = Utils.findRequiredViewAsType(source, R.id.exam_user, "field 'exam_user'", TextView.class);
    target.exam_name = Utils.findRequiredViewAsType(source, R.id.exam_name, "field 'exam_name'", TextView.class);
    target.exam_tips = Utils.findRequiredViewAsType(source, R.id.exam_tips, "field 'exam_tips'", TextView.class);
    target.kaoShiRecyclerView = Utils.findRequiredViewAsType(source, R.id.kaoShiRecyclerView, "field 'kaoShiRecyclerView'", RecyclerView.class);
    target.kaoshi_status = Utils.findRequiredViewAsType(source, R.id.kaoshi_status, "field 'kaoshi_status'", ImageView.class);
    target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // tv_submit is both a field and a click target, so it is looked up once as a plain view and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'ontv_submitClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ontv_submitClick(view);
      }
    });
    // The back view only has a click handler and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBack(view);
      }
    });
  }

  @Override
  public void unbind() {
    ExamHisActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exam_status = null;
    target.exam_score = null;
    target.exam_user = null;
    target.exam_name = null;
    target.exam_tips = null;
    target.kaoShiRecyclerView = null;
    target.kaoshi_status = null;
    target.noting = null;
    target.title_name = null;
    target.tv_submit = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
