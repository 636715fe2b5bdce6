/*
 * Shows a dialog that sends the user to this app's system settings page, and offers a one-second
 * click throttle backed by a static timestamp.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalmevex.exam.R;

public class PermissionUtils {

    /**
     * Shared by every caller of isFastClick, so one throttle window covers all buttons using it.
     */
    private static long lastClickTime = 0;

    public static void showPermissionDialog(final Activity activity,String msg) {

        // A null message falls back to a built-in default text.
        if (msg == null) {
            msg = "获取有权限未获取，有的功能可能无法使用";
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_dialog)
                .setMessage(msg)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Opens the app details settings screen for this package, where
                        // permissions can be granted.
                        Intent intent = new Intent(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package",
                                activity.getPackageName(), null));
                        // Request code 1315 comes back in the activity's onActivityResult when the
                        // user returns from settings.
                        activity
                                .startActivityForResult(intent,1315);

                    }
                })
                .setNegativeButton(R.string.btn_dialog_no_permission,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        }).show();
    }


    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: a call at 5000 ms returns false and records it; one at 5600 ms returns true
        // without updating; one at 6100 ms is 1100 ms later and returns false.
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
