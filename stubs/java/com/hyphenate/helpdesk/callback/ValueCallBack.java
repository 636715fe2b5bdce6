/* Stand-in for the helpdesk chat SDK's value callback (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
