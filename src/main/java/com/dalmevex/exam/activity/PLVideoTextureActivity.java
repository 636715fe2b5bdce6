/*
 * playVideo binds a PLVideoTextureView to shared state: the view is kept for pause, stop and speed
 * changes, and one MediaController is reused across calls. Taps on the video flip isFullScreen and
 * call onScreenModeChanged, which subclasses can override for layout work. The base class only
 * switches orientation.
 */
package com.dalmevex.exam.activity;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevex.exam.activity.widget.MediaController;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Base of the video screens: plays a path in a PLVideoTextureView with a MediaController, moves on
 * to playNext when a video ends, and switches between the normal layout and the video filling the
 * screen when the video is tapped.
 */
public class PLVideoTextureActivity extends AppCompatActivity {

    /** true: the normal layout with the list; false: the video fills the screen. */
    protected boolean isFullScreen = true;
    /**
     * The last view passed to playVideo; it stays null until then, which onPause and onDestroy
     * check for.
     */
    private PLVideoTextureView videoView;
    /** Made once, so switching videos keeps one bar; its speeds are those of the second player. */
    private MediaController mediaController;

    public void playVideo(PLVideoTextureView view, String videoPath) {
        videoView = view;
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10000);
        options.setInteger("live-streaming", 0);
        view.setAVOptions(options);
        if (mediaController == null) {
            mediaController = new MediaController(this, true, false);
            // The speed listener reads the videoView field at tap time, so after playVideo is
            // called with another view, the buttons act on the newest one.
            mediaController.setOnClickSpeedAdjustListener(new MediaController.SpeedAdjustListener() {
                @Override
                public void onSpeedSlow() {
                    videoView.setPlaySpeed(65538);
                }

                @Override
                public void onSpeedNormal() {
                    videoView.setPlaySpeed(65537);
                }

                @Override
                public void onSpeedFast() {
                    videoView.setPlaySpeed(131073);
                }
            });
        }
        view.setMediaController(mediaController);
        // Every completion calls playNext; the base version is empty, so playback just ends unless
        // a subclass overrides it.
        view.setOnCompletionListener(this::playNext);
        view.setOnClickListener(v -> {
            // Each tap flips the mode, from the normal layout to the video filling the screen and
            // back.
            isFullScreen = !isFullScreen;
            onScreenModeChanged(isFullScreen);
        });
        view.setVideoPath(videoPath);
        view.start();
    }

    /** Called when a video ends; the screen picks what plays next. */
    public void playNext() {
    }

    public void exitFullScreen() {
        // Does nothing when already in the normal layout, so onScreenModeChanged is not called
        // twice.
        if (!isFullScreen) {
            isFullScreen = true;
            onScreenModeChanged(true);
        }
    }

    /** The layout changes; landscape while the video fills the screen. */
    public void onScreenModeChanged(boolean isFullScreen) {
        // true keeps portrait and false turns to landscape; an override that skips super loses
        // this.
        setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
