/*
 * Binds PayHisActivity's views when the binding is constructed. The constructor looks up the
 * recycler view and the empty-state layout by id, stores them in the activity's fields, and sets a
 * debounced click listener on the back icon that calls onBack. unbind reverses this once: it nulls
 * the fields and detaches the listener, and a second call throws.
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

public class PayHisActivity_ViewBinding implements Unbinder {
    private PayHisActivity target;
    /**
     * Kept only so unbind can detach the click listener set on it.
     */
    private View backView;

    @UiThread
    public PayHisActivity_ViewBinding(PayHisActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws at bind time if the id is absent or the view has another
        // type, so a layout change fails here rather than later.
        target.payHisRecyclerView = Utils.findRequiredViewAsType(source, R.id.payHisRecyclerView, "field 'payHisRecyclerView'", RecyclerView.class);
        target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayHisActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's own target is cleared first, so the null check above is what rejects a
        // repeat unbind.
        this.target = null;
        target.payHisRecyclerView = null;
        target.noting = null;
        // Removing the listener drops the anonymous DebouncingOnClickListener, which holds the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
