/* Stand-in for the helpdesk chat SDK's leave-message store (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.helpdesk.manager;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TicketManager {

    private static final TicketManager INSTANCE = new TicketManager();

    private final List<String> tickets = new ArrayList<>();

    public static TicketManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the ticket JSON and answers its number, or an error when nobody is signed in. */
    public void createLeaveMessage(String json, String projectId, String imServiceNumber, ValueCallBack<String> callback) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            callback.onError(201, "not logged in");
            return;
        }
        tickets.add(json);
        callback.onSuccess(String.valueOf(tickets.size()));
    }

    public List<String> getTickets() {
        return tickets;
    }
}
