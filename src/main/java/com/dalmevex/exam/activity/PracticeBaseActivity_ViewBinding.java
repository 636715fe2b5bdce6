/*
 * Wires PracticeBaseActivity's layout. The constructor stores the recycler view in the activity's
 * field and sets debounced click listeners on the back icon and the submit button, which call
 * onBack and onPracticeBaseSubmitClick. Both clickable views are kept so unbind can detach their
 * listeners. unbind works once, and a second call throws.
 */
package com.dalmevex.exam.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PracticeBaseActivity_ViewBinding implements Unbinder {
  private PracticeBaseActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public PracticeBaseActivity_ViewBinding(final PracticeBaseActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    target.baseRecyclerView = Utils.findRequiredViewAsType(source, R.id.baseRecyclerView, "field 'baseRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_base_submit, "method 'onPracticeBaseSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPracticeBaseSubmitClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeBaseActivity target = this.target;
    // this.target is cleared right after, so this check rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
