/*
 * Shows toast messages from any thread by posting the Toast to the activity's UI thread.
 */
package playerutils;

import android.app.Activity;
import android.widget.Toast;

public class PlayerTips {
    /** A short toast, shown on the UI thread whichever thread asks. */
    public static void showTips(final Activity activity, final String tips) {
        activity.runOnUiThread(() -> Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show());
    }
}
