/*
 * Connects MainLearningFragment to its inflated layout. For each required view, the constructor
 * finds it in the given root and stores it in the fragment's field. Where the fragment has a
 * handler for that view, it attaches a debouncing click listener that forwards to the handler.
 * Each view given a listener is also kept in a field here so that unbind can detach it. unbind
 * works once only: it nulls the fragment's view fields, removes every listener set here and clears
 * the target, so a second call throws IllegalStateException.
 */
package com.dalmevex.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainLearningFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MainLearningFragment target;

  /**
   * Views kept only so unbind can remove the listeners attached to them; the fragment's own fields
   * are nulled separately.
   */
  private View zkpxView;

  private View zxpxView;

  private View ztpxView;

  private View sjjnView;

  private View zkItemView;

  private View zxItemView;

  private View ztItemView;

  private View shiziItemView;

  private View moreHotZKView;

  private View moreHotZXView;

  private View moreHotZTView;

  private View shizipeixunView;

  private View peixunguanliView;

  private View baomingliuchengView;

  /**
   * Expects source to be the fragment's inflated root. findRequiredView throws if an id is absent,
   * and the description string passed with each lookup names the field or method that needed it.
   */
  @UiThread
  public MainLearningFragment_ViewBinding(final MainLearningFragment target, View source) {
    this.target = target;

    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_learning_banner, "field 'mainBanner'", Banner.class);
    View view;
    // The view is looked up once, then cast and assigned to the fragment field; the cast fails if
    // the layout's view for that id is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.zhuankepeixun, "field 'zkpx' and method 'onZKPXClick'");
    target.zkpx = Utils.castView(view, R.id.zhuankepeixun, "field 'zkpx'", LinearLayout.class);
    zkpxView = view;
    // The debouncing listener drops a click that follows one just handled, so a quick double tap
    // does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZKPXClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanxiangpeixun, "field 'zxpx' and method 'onZXPXClick'");
    target.zxpx = Utils.castView(view, R.id.zhuanxiangpeixun, "field 'zxpx'", LinearLayout.class);
    zxpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZXPXClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuantipeixun, "field 'ztpx' and method 'onZTPXClick'");
    target.ztpx = Utils.castView(view, R.id.zhuantipeixun, "field 'ztpx'", LinearLayout.class);
    ztpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZTPXClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shijianjineng, "field 'sjjn' and method 'onSJJNClick'");
    target.sjjn = Utils.castView(view, R.id.shijianjineng, "field 'sjjn'", LinearLayout.class);
    sjjnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSJJNClick(p0);
      }
    });
    // Sections and lists without a click handler are assigned directly with a typed lookup and get
    // no listener or stored view here.
    target.hotZK = Utils.findRequiredViewAsType(source, R.id.hot_zk, "field 'hotZK'", LinearLayout.class);
    target.hotZX = Utils.findRequiredViewAsType(source, R.id.hot_zx, "field 'hotZX'", LinearLayout.class);
    target.hotZT = Utils.findRequiredViewAsType(source, R.id.hot_zt, "field 'hotZT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zk_item, "field 'zk_item' and method 'onhot_zk_itemClick'");
    target.zk_item = Utils.castView(view, R.id.zk_item, "field 'zk_item'", LinearLayout.class);
    zkItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhot_zk_itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zx_item, "field 'zx_item' and method 'onhot_zx_itemClick'");
    target.zx_item = Utils.castView(view, R.id.zx_item, "field 'zx_item'", LinearLayout.class);
    zxItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhot_zx_itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zt_item, "field 'zt_item' and method 'onhot_zt_itemClick'");
    target.zt_item = Utils.castView(view, R.id.zt_item, "field 'zt_item'", LinearLayout.class);
    ztItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhot_zt_itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shizi_item, "field 'shizi_item' and method 'onhot_shizi_itemClick'");
    target.shizi_item = Utils.castView(view, R.id.shizi_item, "field 'shizi_item'", LinearLayout.class);
    shiziItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhot_shizi_itemClick(p0);
      }
    });
    // The three lists are only assigned; loadHotExams sets their layout managers and adapters
    // later.
    target.hotZKRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotZKRecyclerView, "field 'hotZKRecyclerView'", RecyclerView.class);
    target.hotZXRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotZXRecyclerView, "field 'hotZXRecyclerView'", RecyclerView.class);
    target.hotZTRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotZTRecyclerView, "field 'hotZTRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.moreHotZK, "field 'moreHotZK' and method 'onMoreHotZKClick'");
    target.moreHotZK = Utils.castView(view, R.id.moreHotZK, "field 'moreHotZK'", LinearLayout.class);
    moreHotZKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreHotZKClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreHotZX, "field 'moreHotZX' and method 'onMoreHotZXClick'");
    target.moreHotZX = Utils.castView(view, R.id.moreHotZX, "field 'moreHotZX'", LinearLayout.class);
    moreHotZXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreHotZXClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreHotZT, "field 'moreHotZT' and method 'onMoreHotZTClick'");
    target.moreHotZT = Utils.castView(view, R.id.moreHotZT, "field 'moreHotZT'", LinearLayout.class);
    moreHotZTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreHotZTClick(p0);
      }
    });
    // These three ids have handlers but no field in the fragment, so only the listener is attached
    // and the view is kept here.
    view = Utils.findRequiredView(source, R.id.shizipeixun, "method 'onshizipeixunClick'");
    shizipeixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onshizipeixunClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peixunguanli, "method 'onpeixunguanliClick'");
    peixunguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpeixunguanliClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baomingliucheng, "method 'onbaomingliuchengClick'");
    baomingliuchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbaomingliuchengClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before this.target is cleared, so its fields can still be nulled
    // through the local copy.
    MainLearningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment holds no reference to the
    // old layout after unbind.
    target.mainBanner = null;
    target.zkpx = null;
    target.zxpx = null;
    target.ztpx = null;
    target.sjjn = null;
    target.hotZK = null;
    target.hotZX = null;
    target.hotZT = null;
    target.zk_item = null;
    target.zx_item = null;
    target.zt_item = null;
    target.shizi_item = null;
    target.hotZKRecyclerView = null;
    target.hotZXRecyclerView = null;
    target.hotZTRecyclerView = null;
    target.moreHotZK = null;
    target.moreHotZX = null;
    target.moreHotZT = null;

    // Listeners are removed through the views stored here, because the fragment's fields were just
    // nulled; this also covers the three views the fragment never held.
    zkpxView.setOnClickListener(null);
    zkpxView = null;
    zxpxView.setOnClickListener(null);
    zxpxView = null;
    ztpxView.setOnClickListener(null);
    ztpxView = null;
    sjjnView.setOnClickListener(null);
    sjjnView = null;
    zkItemView.setOnClickListener(null);
    zkItemView = null;
    zxItemView.setOnClickListener(null);
    zxItemView = null;
    ztItemView.setOnClickListener(null);
    ztItemView = null;
    shiziItemView.setOnClickListener(null);
    shiziItemView = null;
    moreHotZKView.setOnClickListener(null);
    moreHotZKView = null;
    moreHotZXView.setOnClickListener(null);
    moreHotZXView = null;
    moreHotZTView.setOnClickListener(null);
    moreHotZTView = null;
    shizipeixunView.setOnClickListener(null);
    shizipeixunView = null;
    peixunguanliView.setOnClickListener(null);
    peixunguanliView = null;
    baomingliuchengView.setOnClickListener(null);
    baomingliuchengView = null;
  }
}
