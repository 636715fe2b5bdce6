/* Stand-in for the helpdesk chat SDK's logger (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.helpdesk.util;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
