/*
 * Stand-in for the JPush client's receiver base (a push service, not rebuilt here). It hands a
 * notification tap, sent as the action NOTIFICATION_OPENED with the JSON extras under
 * EXTRA_EXTRA, to onNotifyMessageOpened; the other callbacks are there to be overridden.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action is handled. JPush's own receiver also calls onRegister,
        // onNotifyMessageArrived and the operator-result methods, which never run here.
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
            onNotifyMessageOpened(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
