package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import binding.ClickListener;
import binding.ViewFinder;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds MesssageActivity's views. Only back gets a click listener, which forwards to
 * target.onClick. The other views are plain typed lookups by id.
 */
public class MesssageActivity_ViewBinding implements Unbinder {
    private MesssageActivity target;

    private View viewBack;

    @UiThread
    public MesssageActivity_ViewBinding(final MesssageActivity target, View source) {
        this.target = target;

        View view;
        target.list_view = ViewFinder.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
        target.noting = ViewFinder.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
        target.date = ViewFinder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.image = ViewFinder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = ViewFinder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        viewBack = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ptrframe_layout = ViewFinder.findRequiredViewAsType(source, R.id.noti_ptrframe_layout, "field 'ptrframe_layout'", PtrFrameLayout.class);
    }
}
