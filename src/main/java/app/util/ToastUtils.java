/*
 * Shows toasts either once, with a short or long duration, or repeatedly using two timers.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    // Re-shows the toast every 3 seconds until the given duration elapses
    public static void showRepeatedly(final Toast toast, int duration) {

        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        };
        // First show is immediate, then every 3000 ms on the timer's thread; with duration 7000
        // the toast shows at 0, 3000 and 6000 ms.
        timer.schedule(task, 0, 3000);
        // A separate one-shot timer cancels the toast and the repeating timer once duration
        // milliseconds have passed.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, duration);
    }
}
