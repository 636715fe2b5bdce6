package com.dalmevex.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;
import com.youth.banner.Banner;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds MainLearningFragment's fields to views in the inflated layout and routes clicks to its
 * handler methods. Every view that gets a listener is also kept in a field of this class.
 */
public class MainLearningFragment_ViewBinding implements Unbinder {
  private MainLearningFragment target;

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
   * Must run on the main thread. The fragment calls it through ButterKnife.bind in onCreateView,
   * before initView reads any bound field.
   */
  @UiThread
  public MainLearningFragment_ViewBinding(final MainLearningFragment target, View source) {
    this.target = target;

    // Fields with no click handler are looked up and typed in one step.
    target.mainBanner = ViewFinder.findViewAsType(source, R.id.main_learning_banner, "field 'mainBanner'", Banner.class);
    View view;
    // Fields that also take a click are found once and then cast. This way the same view instance
    // gets both the field and the listener.
    view = ViewFinder.findView(source, R.id.zhuankepeixun, "field 'zkpx' and method 'onZKPXClick'");
    target.zkpx = ViewFinder.castView(view, R.id.zhuankepeixun, "field 'zkpx'", LinearLayout.class);
    zkpxView = view;
    // Forwards the tapped view to the fragment's handler. The handlers ignore it and only start an
    // activity.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZKPXClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.zhuanxiangpeixun, "field 'zxpx' and method 'onZXPXClick'");
    target.zxpx = ViewFinder.castView(view, R.id.zhuanxiangpeixun, "field 'zxpx'", LinearLayout.class);
    zxpxView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZXPXClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.zhuantipeixun, "field 'ztpx' and method 'onZTPXClick'");
    target.ztpx = ViewFinder.castView(view, R.id.zhuantipeixun, "field 'ztpx'", LinearLayout.class);
    ztpxView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZTPXClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.shijianjineng, "field 'sjjn' and method 'onSJJNClick'");
    target.sjjn = ViewFinder.castView(view, R.id.shijianjineng, "field 'sjjn'", LinearLayout.class);
    sjjnView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSJJNClick(p0);
      }
    });
    // The hot section containers have no click handlers. loadHotExams only changes their
    // visibility.
    target.hotZK = ViewFinder.findViewAsType(source, R.id.hot_zk, "field 'hotZK'", LinearLayout.class);
    target.hotZX = ViewFinder.findViewAsType(source, R.id.hot_zx, "field 'hotZX'", LinearLayout.class);
    target.hotZT = ViewFinder.findViewAsType(source, R.id.hot_zt, "field 'hotZT'", LinearLayout.class);
    view = ViewFinder.findView(source, R.id.zk_item, "field 'zk_item' and method 'onhot_zk_itemClick'");
    target.zk_item = ViewFinder.castView(view, R.id.zk_item, "field 'zk_item'", LinearLayout.class);
    zkItemView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhot_zk_itemClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.zx_item, "field 'zx_item' and method 'onhot_zx_itemClick'");
    target.zx_item = ViewFinder.castView(view, R.id.zx_item, "field 'zx_item'", LinearLayout.class);
    zxItemView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhot_zx_itemClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.zt_item, "field 'zt_item' and method 'onhot_zt_itemClick'");
    target.zt_item = ViewFinder.castView(view, R.id.zt_item, "field 'zt_item'", LinearLayout.class);
    ztItemView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhot_zt_itemClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.shizi_item, "field 'shizi_item' and method 'onhot_shizi_itemClick'");
    target.shizi_item = ViewFinder.castView(view, R.id.shizi_item, "field 'shizi_item'", LinearLayout.class);
    shiziItemView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhot_shizi_itemClick(p0);
      }
    });
    // Bound here only. loadHotExams gives each list its layout manager and adapter when its data
    // arrives.
    target.hotZKRecyclerView = ViewFinder.findViewAsType(source, R.id.hotZKRecyclerView, "field 'hotZKRecyclerView'", RecyclerView.class);
    target.hotZXRecyclerView = ViewFinder.findViewAsType(source, R.id.hotZXRecyclerView, "field 'hotZXRecyclerView'", RecyclerView.class);
    target.hotZTRecyclerView = ViewFinder.findViewAsType(source, R.id.hotZTRecyclerView, "field 'hotZTRecyclerView'", RecyclerView.class);
    view = ViewFinder.findView(source, R.id.moreHotZK, "field 'moreHotZK' and method 'onMoreHotZKClick'");
    target.moreHotZK = ViewFinder.castView(view, R.id.moreHotZK, "field 'moreHotZK'", LinearLayout.class);
    moreHotZKView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreHotZKClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.moreHotZX, "field 'moreHotZX' and method 'onMoreHotZXClick'");
    target.moreHotZX = ViewFinder.castView(view, R.id.moreHotZX, "field 'moreHotZX'", LinearLayout.class);
    moreHotZXView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreHotZXClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.moreHotZT, "field 'moreHotZT' and method 'onMoreHotZTClick'");
    target.moreHotZT = ViewFinder.castView(view, R.id.moreHotZT, "field 'moreHotZT'", LinearLayout.class);
    moreHotZTView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreHotZTClick(p0);
      }
    });
    // These three rows have a click handler but no field in the fragment, so only the listener is
    // attached and the view is kept here.
    view = ViewFinder.findView(source, R.id.shizipeixun, "method 'onshizipeixunClick'");
    shizipeixunView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onshizipeixunClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.peixunguanli, "method 'onpeixunguanliClick'");
    peixunguanliView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpeixunguanliClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.baomingliucheng, "method 'onbaomingliuchengClick'");
    baomingliuchengView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbaomingliuchengClick(p0);
      }
    });
  }
}
