/*
 * Static helpers for connectivity, dp conversion and sign-out. The network checks look up the
 * system ConnectivityManager on each call. Sign-out clears the in-memory session and the stored
 * token before launching the sign-in screen, so that screen starts with no user or exam in the
 * session.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.dalmevex.exam.activity.LogActivity;

import data.UserSession;

public class AppUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_CELLULAR = 2;
    /**
     * Returned only below API 23; newer devices report cellular data as NETWORK_CELLULAR instead.
     */
    public static final int NETWORK_MOBILE = 3;

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = connectivity(context).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** WIFI or CELLULAR from the active network's transport; MOBILE from the legacy type. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = connectivity(context);
        if (Build.VERSION.SDK_INT >= 23) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // No active network, or one without capabilities, counts as no connection.
            if (capabilities == null) {
                return NETWORK_NONE;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NETWORK_WIFI;
            }
            // Other transports, such as Ethernet, fall to NETWORK_NONE even when connected.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? NETWORK_CELLULAR : NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_NONE;
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 3 dp at 2.75 gives 8
        // (from 8.25).
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Signs out: drops the token and the session, then opens the sign-in screen on a new task. */
    public static void logout(Activity activity) {
        handleTokenExpired(activity);
    }

    /** Code 2001: the token is no longer valid, so the user signs in again. */
    public static void handleTokenExpired(Context context) {
        UserSession.currentUser = null;
        UserSession.instance.setCurrentExam(null);
        SpUtils.putString(context, "token", null);
        Intent intent = new Intent(context, LogActivity.class);
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TASK drops the existing
        // back stack, so back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
