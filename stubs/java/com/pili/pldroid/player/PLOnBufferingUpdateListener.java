/* Stand-in for the PLDroid player's listener (see widget.PLVideoTextureView). */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
