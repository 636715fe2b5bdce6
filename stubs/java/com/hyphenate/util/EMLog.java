/* Stand-in for the IM SDK's logger (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.util;

public class EMLog {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
