/*
 * Acts on call broadcasts only when a chat user has logged in before and the intent's "to" extra
 * matches the current user name. In that case it logs; otherwise it returns without doing
 * anything.
 */
package com.dalmevex.exam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.util.EMLog;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            return;
        }

        // All three values are string extras, and only "to" and "type" are checked below.
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        String to = intent.getStringExtra("to");

        if (to.equals(ChatClient.getInstance().getCurrentUserName())) {
            if ("video".equals(type)) {

            }
        } else {
            return;
        }
        EMLog.d("callreceiver", "app receiver");
    }
}
