/*
 * Builds a bottom control bar in code and drives whatever PLDroid player it is given.
 * setMediaPlayer must come before any button is used, since every click handler calls the player
 * directly. Buttons toggle play, seek by 15 s or pass a speed choice to the SpeedAdjustListener,
 * and each player change calls show to refresh the play label and the progress position. The
 * progress bar maps the player's duration onto a fixed 0 to 1000 scale in both directions.
 */
package com.dalmevex.exam.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

/**
 * A bar over the bottom of the video: play/pause, 15 s back and forward, a progress bar and the
 * three play speeds.
 */
public class MediaController implements IMediaController {

    /**
     * Receives the three speed buttons' clicks; changing the playback rate is up to the
     * implementer.
     */
    public interface SpeedAdjustListener {
        void onSpeedSlow();

        void onSpeedNormal();

        void onSpeedFast();
    }

    private final LinearLayout bar;
    private final TextView playButton;
    /**
     * Stays null when the constructor is told to disable the progress bar, which is why show
     * checks it.
     */
    private SeekBar progress;
    private MediaPlayerControl player;
    private SpeedAdjustListener speedListener;

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        // The label starts as pause and is set from the player's real state by the next call to
        // show.
        playButton = button(context, "暂停", v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            show();
        });
        if (useFastForward) {
            button(context, "-15s", v -> seekBy(-15000));
            button(context, "+15s", v -> seekBy(15000));
        }
        if (!disableProgressBar) {
            progress = new SeekBar(context);
            // 1000 steps over the whole video: with a 90000 ms duration, value 500 seeks to 90000
            // * 500 / 1000 = 45000 ms.
            progress.setMax(1000);
            progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    // Only user drags seek; setProgress calls from show also arrive here but with
                    // fromUser false, and a zero duration would put every value at position 0.
                    if (fromUser && player.getDuration() > 0) {
                        player.seekTo(player.getDuration() * value / 1000);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Zero width with weight 1 gives the progress bar all the width left between the
            // buttons.
            bar.addView(progress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        button(context, "0.5x", v -> speedListener.onSpeedSlow());
        button(context, "1x", v -> speedListener.onSpeedNormal());
        button(context, "2x", v -> speedListener.onSpeedFast());
    }

    private TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(16, 16, 16, 16);
        button.setOnClickListener(listener);
        bar.addView(button);
        return button;
    }

    private void seekBy(long millis) {
        // Clamped at 0, so a 15 s step back from 8000 ms lands on 0 instead of -7000.
        player.seekTo(Math.max(0, player.getCurrentPosition() + millis));
        show();
    }

    public void setOnClickSpeedAdjustListener(SpeedAdjustListener listener) {
        speedListener = listener;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    @Override
    public void setAnchorView(View view) {
        // The bar is added only once and only to a ViewGroup; bottom gravity in FrameLayout params
        // pins it to the foot of the anchor.
        if (bar.getParent() == null && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    public void show() {
        playButton.setText(player != null && player.isPlaying() ? "暂停" : "播放");
        if (progress != null && player != null && player.getDuration() > 0) {
            // Position scaled to the 0 to 1000 range: 30000 ms of 120000 ms gives 250.
            progress.setProgress((int) (player.getCurrentPosition() * 1000 / player.getDuration()));
        }
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void show(int timeout) {
        show();
        if (timeout > 0) {
            // A timeout of zero or less leaves the bar visible until hide is called.
            bar.postDelayed(this::hide, timeout);
        }
    }

    @Override
    public void hide() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowing() {
        return bar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Applies to every child alike, buttons and progress bar included.
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).setEnabled(enabled);
        }
    }
}
