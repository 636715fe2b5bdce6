/* Stand-in for the JPush client's operation result (see JPushMessageReceiver). */
package cn.jpush.android.api;

public class JPushMessage {

    /**
     * Never set here, so always 0; JPush fills in the operation's code.
     */
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
