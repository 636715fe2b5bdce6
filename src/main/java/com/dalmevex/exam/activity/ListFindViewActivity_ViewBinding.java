/*
 * Binds ListFindViewActivity's view fields from the given layout and routes taps on edit_view and
 * back to its onClick through debouncing listeners. Each lookup is required, so a layout missing
 * any of these ids fails at construction. unbind nulls every field, detaches the two click
 * listeners, and throws if called a second time.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListFindViewActivity_ViewBinding implements Unbinder {
  private ListFindViewActivity target;

  /**
   * edit_view is a TextView that acts as a button opening the search screen. This reference lets
   * unbind detach its listener.
   */
  private View viewEditView;

  private View viewBack;

  @UiThread
  public ListFindViewActivity_ViewBinding(final ListFindViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_view, "field 'edit_view' and method 'onClick'");
    // The same view serves as a field and as a click source, so it is looked up once and then
    // cast.
    target.edit_view = Utils.castView(view, R.id.edit_view, "field 'edit_view'", TextView.class);
    viewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
    target.major_list_view = Utils.findRequiredViewAsType(source, R.id.major_list, "field 'major_list_view'", RecyclerView.class);
    target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab RadioGroup is not bound here because the activity inflates it separately.
    target.horizontalscrollview = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalscrollview'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFindViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_view = null;
    target.title = null;
    target.list_view = null;
    target.major_list_view = null;
    target.noting = null;
    target.date = null;
    target.image = null;
    target.back = null;
    target.horizontalscrollview = null;

    // Only these two views were given listeners, so only they need detaching.
    viewEditView.setOnClickListener(null);
    viewEditView = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
