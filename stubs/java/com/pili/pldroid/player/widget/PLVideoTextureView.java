/*
 * Stand-in for the PLDroid player's video view (a renderer, not rebuilt here). It decodes and
 * draws nothing: it keeps the path, play state, position and settings it is given, reports
 * "prepared" after a path is set and lets the position run on while playing.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.HashMap;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AVOptions options = new AVOptions();
    private IMediaController controller;
    private PLOnPreparedListener onPreparedListener;
    private View bufferingIndicator;
    private String videoPath;
    private boolean playing;
    private long position;
    private long playingSince;
    private int playSpeed = 0x10001;
    private int displayOrientation;
    private int displayAspectRatio;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setMediaController(IMediaController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /**
     * This and the next four setters ignore their listener, so none of these events fires here,
     * while the PLDroid view calls them.
     */
    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    /**
     * Ignored: the stub never completes a clip, whereas PLDroid replays it when looping is on.
     */
    public void setLooping(boolean looping) {
    }

    public void setVideoPath(String path) {
        videoPath = path;
        playing = false;
        position = options.getInteger("start-position", 0);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        handler.post(() -> {
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(GONE);
            }
            if (onPreparedListener != null && path.equals(videoPath)) {
                // Always reports 0 as the prepared time; PLDroid passes how long preparing took.
                onPreparedListener.onPrepared(0);
            }
        });
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public void start() {
        if (videoPath != null && !playing) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public void stop() {
        pause();
    }

    public void stopPlayback() {
        pause();
        videoPath = null;
        position = 0;
    }

    @Override
    public void seekTo(long millis) {
        position = millis;
        playingSince = SystemClock.uptimeMillis();
    }

    @Override
    public long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - playingSince : position;
    }

    @Override
    public long getDuration() {
        // Always 0, while PLDroid returns the clip's length.
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getBufferPercentage() {
        // Fixed at 100, unlike PLDroid, which reports how much is buffered.
        return 100;
    }

    public HashMap<String, String> getMetadata() {
        return new HashMap<>();
    }

    public long getVideoBitrate() {
        return 0;
    }

    public int getVideoFps() {
        return 0;
    }

    public void setPlaySpeed(int speed) {
        playSpeed = speed;
    }

    public void setDisplayOrientation(int degree) {
        displayOrientation = degree;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }
}
