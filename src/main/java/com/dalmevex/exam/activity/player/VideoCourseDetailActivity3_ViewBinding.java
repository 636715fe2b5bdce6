/*
 * Connects VideoCourseDetailActivity3's view fields to views in an inflated layout. The
 * constructor looks up each field's view by id and type with ButterKnife's Utils and throws if a
 * view is missing or of the wrong type. unbind releases the activity and nulls every field.
 */
package com.dalmevex.exam.activity.player;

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

import butterknife.internal.Utils;

public class VideoCourseDetailActivity3_ViewBinding implements Unbinder {
    private VideoCourseDetailActivity3 target;

    /**
     * The target is stored before lookup, so unbind can later find and clear the same fields.
     */
    @UiThread
    public VideoCourseDetailActivity3_ViewBinding(VideoCourseDetailActivity3 target, View source) {
        this.target = target;

        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PLVideoTextureView.class);
        target.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", LinearLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", LinearLayout.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", RecyclerView.class);
        target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", Button.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoCourseDetailActivity3 target = this.target;
        // A second unbind call finds target already null and returns without doing anything.
        if (target == null) {
            return;
        }
        this.target = null;

        target.fl_video = null;
        target.mVideoView = null;
        target.LoadingView = null;
        target.lv_content = null;
        target.collect = null;
        target.list_view = null;
        target.collection = null;
        target.logo = null;
    }
}
