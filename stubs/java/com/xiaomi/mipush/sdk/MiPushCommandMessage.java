/* Stand-in for Xiaomi push's command result (see PushMessageReceiver). */
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
