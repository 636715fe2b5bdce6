/*
 * Connects ListsActivity's @BindView fields to views in its inflated layout and routes clicks on
 * back, shipin and timu to its single onClick. ButterKnife.bind in onCreate creates it. unbind
 * reverses everything exactly once, nulling the fields and detaching the listeners.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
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

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Keeps the target and the three clickable views so unbind can detach their listeners later.
 */
public class ListsActivity_ViewBinding implements Unbinder {
  private ListsActivity target;

  private View backView;

  private View shipinView;

  private View timuView;

  @UiThread
  public ListsActivity_ViewBinding(final ListsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or has
    // another type, so a layout mismatch fails at bind time rather than later.
    target.lists_view = Utils.findRequiredViewAsType(source, R.id.lists, "field 'lists_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // on a tab triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.shipin_line = Utils.findRequiredViewAsType(source, R.id.shipin_line, "field 'shipin_line'", TextView.class);
    target.timu_line = Utils.findRequiredViewAsType(source, R.id.timu_line, "field 'timu_line'", TextView.class);
    // The shipin and timu frames are both field and click source, so each is looked up once, cast,
    // stored, and given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.shipin, "field 'shipin' and method 'onClick'");
    target.shipin = Utils.castView(view, R.id.shipin, "field 'shipin'", FrameLayout.class);
    shipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.timu, "field 'timu' and method 'onClick'");
    target.timu = Utils.castView(view, R.id.timu, "field 'timu'", FrameLayout.class);
    timuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ptrframe_layout = Utils.findRequiredViewAsType(source, R.id.noti_ptrframe_layout, "field 'ptrframe_layout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lists_view = null;
    target.back = null;
    target.shipin_line = null;
    target.timu_line = null;
    target.shipin = null;
    target.timu = null;
    target.noting = null;
    target.date = null;
    target.image = null;
    target.ptrframe_layout = null;

    // Removing the listeners drops their references to target, so the activity is not kept
    // reachable through its views.
    backView.setOnClickListener(null);
    backView = null;
    shipinView.setOnClickListener(null);
    shipinView = null;
    timuView.setOnClickListener(null);
    timuView = null;
  }
}
