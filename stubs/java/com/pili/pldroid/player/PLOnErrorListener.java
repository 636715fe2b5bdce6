/* Stand-in for the PLDroid player's listener (see widget.PLVideoTextureView). */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode, Object extra);
}
