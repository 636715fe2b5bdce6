/*
 * Turns connectivity-change broadcasts into EventBus posts, sending a ValueHolder holding "wifi"
 * or "mobile" to subscribers of the default bus.
 */
package com.dalmevex.exam.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;
import app.util.AppUtils;
import app.util.ValueHolder;

public class NetChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Each branch queries the network type again; any type other than wifi, cellular or mobile
        // posts nothing, so subscribers get no event for those types.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (AppUtils.getNetworkType(context) == AppUtils.NETWORK_WIFI) {
                EventBus.getDefault().post(new ValueHolder("wifi"));
            } else if (AppUtils.getNetworkType(context) == AppUtils.NETWORK_CELLULAR
                    || AppUtils.getNetworkType(context) == AppUtils.NETWORK_MOBILE) {
                EventBus.getDefault().post(new ValueHolder("mobile"));
            }
        }
    }
}
