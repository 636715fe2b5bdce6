/*
 * Connects WordShowActivity's title, back button and list to the inflated layout, and sends
 * debounced back taps to onClick. unbind clears them, and throws if called a second time.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordShowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private WordShowActivity target;

  /**
   * Stored so unbind can detach the listener from the same back view.
   */
  private View backView;

  @UiThread
  public WordShowActivity_ViewBinding(final WordShowActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or wrong view type throws while binding, not later.
    target.title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so onClick
    // runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WordShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.list_view = null;

    // Dropping the listener releases the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
