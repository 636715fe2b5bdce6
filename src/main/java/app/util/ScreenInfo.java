/*
 * Measures the default display's width and height in pixels once, in the private constructor
 * reached through getInstance, and stores them in static fields.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenInfo {

    private Context context;

    private static ScreenInfo instance;

    /**
     * Static and written by the constructor, so both read 0 until getInstance has run once.
     */
    public static int screenWidth;
    public static int screenHeight;

    private ScreenInfo(Context context) {
        this.context = context;

        final WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

    }

    /**
     * Only the first call's context is used; later calls return the same instance and do not
     * measure again.
     */
    public static ScreenInfo getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenInfo(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }
}
