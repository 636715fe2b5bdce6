/*
 * Reads and writes booleans, ints and strings in one private SharedPreferences file named SpUtils,
 * cached in a static field by getPrefs, which every other method goes through.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }


    public static int getInt2(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            // Loaded only on the first call, with whichever context is passed then; later contexts
            // are ignored.
            prefs = context.getSharedPreferences("SpUtils", context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return prefs;
    }

    public static String getString2(Context context, String key) {

        // A missing key returns the empty string rather than null.
        return getPrefs(context).getString(key, "");
    }


    public static void putBoolean(Context context, String key, boolean value) {
        // Each put opens a new editor, and commit writes to disk synchronously before returning;
        // its boolean result is dropped.
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putBoolean(key, value);
        prefs.commit();
    }


    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putInt(key, value);
        prefs.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putString(key, value);
        prefs.commit();
    }
}
