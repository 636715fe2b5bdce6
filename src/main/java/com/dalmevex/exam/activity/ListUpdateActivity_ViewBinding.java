/*
 * Links the bound fields of ListUpdateActivity to views in the given source view and routes clicks
 * on edit_view and back to its onClick. The constructor fills every field and attaches debouncing
 * click listeners. unbind reverses that once, clearing the fields and listeners.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fields. It is null after unbinding, which marks the bindings
   * as cleared.
   */
  private ListUpdateActivity target;

  /**
   * Kept so that unbind can detach the click listener even after the target's field is nulled.
   */
  private View editView;

  private View backView;

  @UiThread
  public ListUpdateActivity_ViewBinding(final ListUpdateActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails at once, with the description naming the field and method.
    view = Utils.findRequiredView(source, R.id.edit_view, "field 'edit_view' and method 'onClick'");
    target.edit_view = Utils.castView(view, R.id.edit_view, "field 'edit_view'", TextView.class);
    editView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, then
    // forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
    target.major_list_view = Utils.findRequiredViewAsType(source, R.id.major_list, "field 'major_list_view'", RecyclerView.class);
    target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.horizontalscrollview = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalscrollview'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ListUpdateActivity target = this.target;
    // A second unbind fails here, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_view = null;
    target.list_view = null;
    target.major_list_view = null;
    target.noting = null;
    target.date = null;
    target.navTitle = null;
    target.image = null;
    target.back = null;
    target.horizontalscrollview = null;

    // Removes the listeners so the views no longer hold references back to the activity.
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
