/* Stand-in for Xiaomi push's message (see PushMessageReceiver). */
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class MiPushMessage {

    private final Map<String, String> extra;

    public MiPushMessage(Map<String, String> extra) {
        this.extra = extra;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{extra=" + extra + "}";
    }
}
