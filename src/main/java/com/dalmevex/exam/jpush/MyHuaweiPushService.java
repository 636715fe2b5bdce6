/*
 * Handles Huawei push callbacks for incoming messages and new tokens, passing each to the base
 * HmsMessageService handling.
 */
package com.dalmevex.exam.jpush;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class MyHuaweiPushService extends HmsMessageService {
    public MyHuaweiPushService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String data = remoteMessage.getData();
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

}
