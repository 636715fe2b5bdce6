/* Stand-in for the PLDroid player's listener (see widget.PLVideoTextureView). */
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
