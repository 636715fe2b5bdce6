/* Stand-in for the JPush client's notification (see JPushMessageReceiver). */
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras as JSON text. */
    public String notificationExtras;
}
