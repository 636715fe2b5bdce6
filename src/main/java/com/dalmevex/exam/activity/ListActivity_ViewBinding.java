/*
 * Binds ListActivity's six view fields from source and forwards debounced clicks on the back view
 * to the activity's onClick; unbind clears those fields and the listener, and throws on a second
 * call.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.exam.R;

public class ListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ListActivity target;

  /**
   * The back view is the only one with a listener, so it is the only view kept here.
   */
  private View backView;

  @UiThread
  public ListActivity_ViewBinding(final ListActivity target, View source) {
    this.target = target;

    target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
    // back is both assigned to the activity field and wired to onClick, so a missing id or a
    // non-LinearLayout view throws here.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.back = null;
    target.noting = null;
    target.title = null;
    target.date = null;
    target.image = null;

    // Removing the listener drops the back view's path to this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
