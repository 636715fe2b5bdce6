/*
 * Stand-in for the helpdesk chat SDK (com.hyphenate.*), a chat service that is not rebuilt here:
 * it keeps the sign-in state and the messages in memory, and its chat fragment shows them.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private Options options;
    private String currentUserName;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public boolean isLoggedInBefore() {
        return currentUserName != null;
    }

    /**
     * The callback runs at once on the calling thread and no server is asked, whereas the SDK
     * signs in over the network and answers later.
     */
    public void login(String userName, String password, Callback callback) {
        if (options == null) {
            callback.onError(1, "ChatClient is not initialised");
        } else if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(202, "invalid user name or password");
        } else {
            currentUserName = userName;
            callback.onSuccess();
        }
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public CallManager callManager() {
        return new CallManager();
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }
}
