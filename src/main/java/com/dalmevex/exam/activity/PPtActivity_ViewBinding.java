/*
 * Links PPtActivity's annotated fields to views found in source and sends clicks on page, page1
 * and back to the activity's onClick. The constructor looks up each view by id and casts it to the
 * field's type; the Utils lookups throw when a required view is absent. Each clickable view is
 * kept in a field so unbind can later clear the activity's fields, detach the listeners and drop
 * the target, after which a second unbind throws.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PPtActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used there to detect a repeated call.
     */
    private PPtActivity target;

    /**
     * Holds the page view so unbind can remove its listener; the next two fields do the same for
     * page1 and back.
     */
    private View view2131231347;

    private View view2131231348;

    private View view2131230817;

    @UiThread
    public PPtActivity_ViewBinding(PPtActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.page, "field 'page' and method 'onClick'");
        target.page = Utils.castView(view, R.id.page, "field 'page'", TextView.class);
        view2131231347 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.page1, "field 'page1' and method 'onClick'");
        target.page1 = Utils.castView(view, R.id.page1, "field 'page1'", TextView.class);
        view2131231348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131230817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // image and tv_num are only looked up, with no click listener.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    }

  @Override
  public void unbind() {
    PPtActivity target = this.target;
    // target is nulled before anything else, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.page = null;
    target.page1 = null;
    target.back = null;
    target.image = null;
    target.tv_num = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
  }
}
