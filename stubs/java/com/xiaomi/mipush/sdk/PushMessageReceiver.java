/*
 * Stand-in for Xiaomi push's receiver base (a push service, not rebuilt here). A notification
 * tap, sent as the action NOTIFICATION_CLICKED with the extras as string extras, reaches
 * onNotificationMessageClicked.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_CLICKED = "com.xiaomi.mipush.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action reaches a callback, unlike the real receiver, which decodes what the
        // push service sends and also calls the arrived and command callbacks.
        if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            Map<String, String> extra = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    extra.put(key, String.valueOf(extras.get(key)));
                }
            }
            onNotificationMessageClicked(context, new MiPushMessage(extra));
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
