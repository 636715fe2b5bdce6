/* Stand-in for the IM SDK's callback (see com.hyphenate.chat.EMClient). */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
