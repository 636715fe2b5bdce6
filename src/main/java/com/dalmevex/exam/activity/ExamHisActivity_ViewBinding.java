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

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds the activity's views by id and wires the submit and back clicks. Every lookup is required,
 * so a layout that lacks one of these ids fails at bind time instead of leaving a null field.
 */
public class ExamHisActivity_ViewBinding implements Unbinder {
  private ExamHisActivity target;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public ExamHisActivity_ViewBinding(final ExamHisActivity target, View source) {
    this.target = target;

    View view;
    target.exam_status = ViewFinder.findRequiredViewAsType(source, R.id.exam_status, "field 'exam_status'", FrameLayout.class);
    target.exam_score = ViewFinder.findRequiredViewAsType(source, R.id.exam_score, "field 'exam_score'", TextView.class);
    target.exam_user = ViewFinder.findRequiredViewAsType(source, R.id.exam_user, "field 'exam_user'", TextView.class);
    target.exam_name = ViewFinder.findRequiredViewAsType(source, R.id.exam_name, "field 'exam_name'", TextView.class);
    target.exam_tips = ViewFinder.findRequiredViewAsType(source, R.id.exam_tips, "field 'exam_tips'", TextView.class);
    target.kaoShiRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.kaoShiRecyclerView, "field 'kaoShiRecyclerView'", RecyclerView.class);
    target.kaoshi_status = ViewFinder.findRequiredViewAsType(source, R.id.kaoshi_status, "field 'kaoshi_status'", ImageView.class);
    target.noting = ViewFinder.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
    target.title_name = ViewFinder.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // The submit view is looked up once and used both as the field and as the click source. The
    // description names both uses so that a failure points at either one.
    view = ViewFinder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'ontv_submitClick'");
    target.tv_submit = ViewFinder.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.ontv_submitClick(view);
      }
    });
    // The back view is not stored on the activity; only its click is wired.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onBack(view);
      }
    });
  }
}
