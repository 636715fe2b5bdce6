/* Stand-in for the PLDroid player's listener (see widget.PLVideoTextureView). */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra, Object info);
}
