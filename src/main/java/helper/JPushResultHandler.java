/*
 * Turns JPush operation callbacks into log lines: each of the four callback methods tags the
 * result with its operation name and passes it to log, which reports success or the error code.
 * One shared instance is kept, and the Context argument is not used.
 */
package helper;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Logs the outcome of JPush alias, tag and mobile-number operations.
 */
public class JPushResultHandler {

    private static final String TAG = "JPushResult";
    private static final JPushResultHandler INSTANCE = new JPushResultHandler();

    public static JPushResultHandler getInstance() {
        return INSTANCE;
    }

    public void onAliasResult(Context context, JPushMessage message) {
        log("alias", message);
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        log("check tag", message);
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        log("mobile number", message);
    }

    public void onTagResult(Context context, JPushMessage message) {
        log("tag", message);
    }

    private void log(String operation, JPushMessage message) {
        // Zero is the only success value; for example, a tag call with code 5 logs "tag failed,
        // errorCode 5" at error level.
        if (message.getErrorCode() == 0) {
            Log.i(TAG, operation + " succeeded");
        } else {
            Log.e(TAG, operation + " failed, errorCode " + message.getErrorCode());
        }
    }
}
