/* Stand-in for the helpdesk UI kit's voice player (see com.hyphenate.chat.ChatClient); it plays nothing. */
package com.hyphenate.helpdesk.easeui.recorder;

public class MediaManager {
    public static void release() {
    }
}
