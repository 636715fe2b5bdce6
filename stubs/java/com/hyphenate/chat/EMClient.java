/*
 * Stand-in for the IM SDK's client (a chat service, not rebuilt here; see ChatClient): it keeps
 * the signed-in user and the conversations in memory.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only rejects null arguments and signs no device out, unlike the IM SDK, which signs the user
     * out of other devices.
     */
    public void kickAllDevices(String userName, String password) throws HyphenateException {
        if (userName == null || password == null) {
            throw new HyphenateException("invalid user name or password");
        }
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(202, "invalid user name or password");
        } else {
            currentUser = userName;
            callback.onSuccess();
        }
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public GroupManager groupManager() {
        return new GroupManager();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Groups live in memory here, so there is nothing to load. */
    public static class GroupManager {
        public void loadAllGroups() {
        }
    }
}
