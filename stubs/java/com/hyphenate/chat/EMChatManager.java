/* Stand-in for the IM SDK's chat manager (see EMClient): conversations kept in memory by chat id. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {

    private final List<EMMessage> messages = new ArrayList<>();

    /** Conversations live in memory here, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /**
     * Only stores the message in memory; the IM SDK also delivers it to the server.
     */
    public void sendMessage(EMMessage message) {
        messages.add(message);
    }

    /** Replaces the message with a notice that it was recalled, as the SDK does. */
    public void recallMessage(EMMessage message) {
        EMMessage notice = new EMMessage(message.direct(), message.getFrom(), message.getTo(), "");
        notice.setAttribute("message_recall", true);
        messages.set(messages.indexOf(message), notice);
    }

    /** The messages of one conversation, oldest first. */
    public List<EMMessage> getMessages(String chatId) {
        List<EMMessage> conversation = new ArrayList<>();
        for (EMMessage message : messages) {
            if (chatId.equals(message.getTo())) {
                conversation.add(message);
            }
        }
        return conversation;
    }
}
