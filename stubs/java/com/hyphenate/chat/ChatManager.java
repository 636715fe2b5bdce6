/* Stand-in for the helpdesk chat SDK's message store (see ChatClient). */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatManager {

    private final List<Message> messages = new ArrayList<>();

    /** Keeps a message in the conversation without sending it. */
    public void saveMessage(Message message) {
        messages.add(message);
    }

    /**
     * Only stores it, as saveMessage does; the SDK also delivers it.
     */
    public void sendMessage(Message message) {
        messages.add(message);
    }

    /** The conversation with one service number, oldest first. */
    public List<Message> getMessages(String to) {
        List<Message> conversation = new ArrayList<>();
        for (Message message : messages) {
            if (to == null || to.equals(message.getTo())) {
                conversation.add(message);
            }
        }
        return conversation;
    }

    public interface MessageListener {
    }
}
