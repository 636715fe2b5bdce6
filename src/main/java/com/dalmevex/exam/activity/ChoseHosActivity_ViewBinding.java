/*
 * Binds a ChoseHosActivity to its layout: every listed view must exist with the matching id and
 * type, and is stored in the activity's fields. hos_search and shouDongShuRu also get click
 * listeners routed to onHosSearchClick and onShouDongShuRuClick. Both views are kept so unbind can
 * detach their listeners. unbind nulls the fields and listeners and throws if it is called a
 * second time.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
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

public class ChoseHosActivity_ViewBinding implements Unbinder {
  private ChoseHosActivity target;

  /**
   * Held so unbind can remove the search click listener; hos_search's activity field is nulled
   * separately.
   */
  private View hosSearchView;

  private View shouDongShuRuView;

  @UiThread
  public ChoseHosActivity_ViewBinding(final ChoseHosActivity target, View source) {
    this.target = target;

    View view;
    target.nothing = Utils.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", LinearLayout.class);
    target.hospital_list = Utils.findRequiredViewAsType(source, R.id.hospital_list, "field 'hospital_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hos_search, "field 'hos_search' and method 'onHosSearchClick'");
    target.hos_search = Utils.castView(view, R.id.hos_search, "field 'hos_search'", TextView.class);
    hosSearchView = view;
    // Debounced, so a rapid double tap on hos_search starts one search rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHosSearchClick(clicked);
      }
    });
    target.nurseName = Utils.findRequiredViewAsType(source, R.id.nurseName, "field 'nurseName'", EditText.class);
    // back gets no listener here; the activity attaches its own finishing listener to it in
    // initListeners.
    target.back = Utils.findRequiredViewAsType(source, R.id.hos_search_back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouDongShuRu, "field 'shouDongShuRu' and method 'onShouDongShuRuClick'");
    target.shouDongShuRu = Utils.castView(view, R.id.shouDongShuRu, "field 'shouDongShuRu'", TextView.class);
    shouDongShuRuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShouDongShuRuClick(clicked);
      }
    });
    target.hos_backg = Utils.findRequiredViewAsType(source, R.id.hos_backg, "field 'hos_backg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseHosActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nothing = null;
    target.hospital_list = null;
    target.hos_search = null;
    target.nurseName = null;
    target.back = null;
    target.shouDongShuRu = null;
    target.hos_backg = null;

    hosSearchView.setOnClickListener(null);
    hosSearchView = null;
    shouDongShuRuView.setOnClickListener(null);
    shouDongShuRuView = null;
  }
}
