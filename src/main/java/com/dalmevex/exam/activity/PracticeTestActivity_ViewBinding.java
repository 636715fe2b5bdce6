/*
 * Binds PracticeTestActivity's fields to its layout. Each field is looked up by id and cast to its
 * declared type, and binding fails at once if a view is missing or has another type. The back view
 * is both a field and the click target routed to onClick through a debounced listener. unbind
 * clears the target and all nine fields, detaches that listener, and throws if called twice.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PracticeTestActivity_ViewBinding implements Unbinder {
  private PracticeTestActivity target;

  private View backView;

  @UiThread
  public PracticeTestActivity_ViewBinding(final PracticeTestActivity target, View source) {
    this.target = target;

    View view;
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
    // The view is found once and then cast, because it serves both the back field and the click
    // binding; the description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept only so unbind can detach its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are plain lookups with no listeners, so unbind only nulls them.
    target.title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'title'", TextView.class);
    target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracy'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.back = null;
    target.title = null;
    target.accuracy = null;
    target.name1 = null;
    target.name2 = null;
    target.view1 = null;
    target.view2 = null;
    target.name3 = null;

    // Detaching the listener drops the anonymous listener that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
