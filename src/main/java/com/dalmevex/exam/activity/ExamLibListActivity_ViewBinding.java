/*
 * Connects ExamLibListActivity's grid, back view and empty view to its fields and routes back taps
 * to onClick through a debouncing listener. unbind clears the fields and that listener, and throws
 * if it is called twice.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExamLibListActivity_ViewBinding implements Unbinder {
  private ExamLibListActivity target;

  private View viewBack;

  @UiThread
  public ExamLibListActivity_ViewBinding(final ExamLibListActivity target, View source) {
    this.target = target;

    View view;
    target.examLibRV = Utils.findRequiredViewAsType(source, R.id.exam_lib_rv, "field 'examLibRV'", RecyclerView.class);
    // The back view serves both as the back field and as the click target, so it is found once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamLibListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examLibRV = null;
    target.back = null;
    target.noting = null;

    // Clearing the listener stops the back view from keeping the activity reachable once the
    // bindings are released.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
