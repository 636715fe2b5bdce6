/* Stand-in for the helpdesk chat SDK's call manager (see ChatClient): names the incoming-call broadcast. */
package com.hyphenate.chat;

public class CallManager {
    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.action.incomingcall";
    }
}
