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

import g0.b_2;
import g0.c_2;

/**
 * Binds the activity's views by id. It keeps the clicked views so their listeners can be reached
 * later.
 */
public class VideoCourseDetailActivity_ViewBinding implements Unbinder {
    private VideoCourseDetailActivity target;
    private View backView;
    private View collectionView;
    private View ivBackView;

    @UiThread
    public VideoCourseDetailActivity_ViewBinding(final VideoCourseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = c_2.c(source, R.id.top_bar, "field 'topBar'", FrameLayout.class);
        view = c_2.b(source, R.id.back, "field 'back' and method 'onBackClick'");
        target.back = c_2.a(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // Both back and iv_back route to onBackClick, so either one follows the same full-screen
        // rule.
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onBackClick(p0);
            }
        });
        target.navTitle = c_2.c(source, R.id.nav_title, "field 'navTitle'", TextView.class);
        target.fl_video = c_2.c(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        target.mVideoView = c_2.c(source, R.id.video_view, "field 'mVideoView'", PLVideoTextureView.class);
        target.LoadingView = c_2.c(source, R.id.LoadingView, "field 'LoadingView'", LinearLayout.class);
        target.lv_content = c_2.c(source, R.id.lv_content, "field 'lv_content'", LinearLayout.class);
        target.collect = c_2.c(source, R.id.collect, "field 'collect'", TextView.class);
        target.list_view = c_2.c(source, R.id.list, "field 'list_view'", RecyclerView.class);
        // The collection button forwards to onCollectClick, which reads currentVideo. Clicks
        // therefore rely on a video having loaded.
        view = c_2.b(source, R.id.collection, "field 'collection' and method 'onCollectClick'");
        target.collection = c_2.a(view, R.id.collection, "field 'collection'", Button.class);
        collectionView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onCollectClick(p0);
            }
        });
        target.logo = c_2.c(source, R.id.logo, "field 'logo'", ImageView.class);
        view = c_2.b(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = c_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onBackClick(p0);
            }
        });
    }
}
