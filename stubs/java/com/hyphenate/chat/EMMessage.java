/* Stand-in for the IM SDK's message (see com.hyphenate.chat.EMClient). */
package com.hyphenate.chat;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    private final Direct direct;
    private final String from;

    public EMMessage(Direct direct, String from) {
        this.direct = direct;
        this.from = from;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }
}
