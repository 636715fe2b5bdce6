/* Stand-in for the helpdesk UI kit's helpers (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;
import android.content.Context;

public class CommonUtils {
    /** Whether this screen is the only one in its task. */
    public static boolean isSingleActivity(Context context) {
        return context instanceof Activity && ((Activity) context).isTaskRoot();
    }
}
