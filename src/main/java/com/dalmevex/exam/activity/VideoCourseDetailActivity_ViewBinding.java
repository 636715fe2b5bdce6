/*
 * Connects the activity's fields to the views in its layout by id, and sends clicks on the back
 * row, the back icon and the favourite button to onBackClick and onCollectClick. The constructor
 * does every lookup at once, and unbind reverses it by clearing each field and listener; a second
 * unbind throws.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the three clickable views so that unbind can remove their listeners after the fields are
 * cleared.
 */
public class VideoCourseDetailActivity_ViewBinding implements Unbinder {
    private VideoCourseDetailActivity target;
    private View backView;
    private View collectionView;
    private View ivBackView;

    /**
     * findRequiredView throws with the quoted field description when an id is missing from source,
     * so the layout must contain every bound view.
     */
    @UiThread
    public VideoCourseDetailActivity_ViewBinding(final VideoCourseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one
        // before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PLVideoTextureView.class);
        target.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", LinearLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", LinearLayout.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onCollectClick'");
        target.collection = Utils.castView(view, R.id.collection, "field 'collection'", Button.class);
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollectClick(p0);
            }
        });
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        // The iv_back icon and the back row both go to onBackClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

  @Override
  public void unbind() {
    VideoCourseDetailActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.back = null;
    target.navTitle = null;
    target.fl_video = null;
    target.mVideoView = null;
    target.LoadingView = null;
    target.lv_content = null;
    target.collect = null;
    target.list_view = null;
    target.collection = null;
    target.logo = null;
    target.ivBack = null;

    // Removing the listeners stops the views from holding on to the activity.
    backView.setOnClickListener(null);
    backView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
