/*
 * Sets the status bar colour; before API 21 the call returns without any change, because
 * Window.setStatusBarColor does not exist there.
 */
package statusbar;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtils {
    /** Paints the window's status bar in this colour (API 21 and later). */
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
