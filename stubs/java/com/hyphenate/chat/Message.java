/* Stand-in for the helpdesk chat SDK's message (see ChatClient). */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.Content;

import java.util.ArrayList;
import java.util.List;

public class Message {

    private final String text;
    private final String to;
    private final List<Content> contents = new ArrayList<>();

    private Message(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static Message createTxtSendMessage(String content, String to) {
        return new Message(content, to);
    }

    public void addContent(Content content) {
        contents.add(content);
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }
}
