/*
 * Binds the list, placeholder, date, image, back and pull-to-refresh views of a MesssageActivity
 * layout into its fields, and construction fails if any id is missing or has another type. Clicks
 * on back go through a debouncing listener to target.onClick. unbind may run once; it nulls those
 * fields and detaches the back listener.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MesssageActivity_ViewBinding implements Unbinder {
    private MesssageActivity target;

    /**
     * Kept only so that unbind can remove the listener from the back view.
     */
    private View viewBack;

    @UiThread
    public MesssageActivity_ViewBinding(final MesssageActivity target, View source) {
        this.target = target;

        View view;
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
        target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All back clicks reach the activity's single onClick, which tells views apart by
                // id.
                target.onClick(v);
            }
        });
        target.ptrframe_layout = Utils.findRequiredViewAsType(source, R.id.noti_ptrframe_layout, "field 'ptrframe_layout'", PtrFrameLayout.class);
    }

  @Override
  public void unbind() {
    MesssageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.list_view = null;
    target.noting = null;
    target.date = null;
    target.image = null;
    target.back = null;
    target.ptrframe_layout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
