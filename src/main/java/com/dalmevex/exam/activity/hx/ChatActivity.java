/*
 * Hosts a CustomChatFragment for one IM service number taken from the launch extras. On start it
 * may save or send one text message, depending on an optional "extra_bundle". A static instance
 * field points to the live activity from onCreate until onDestroy. A new intent for the same
 * service number keeps this activity, while a different number finishes it and starts a fresh one
 * with that intent.
 */
package com.dalmevex.exam.activity.hx;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.BaseActivity;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.MainActivity;

import app.ui.CustomChatFragment;
import app.util.ChatMessageBuilder;

import statusbar.StatusBarUtils;

public class ChatActivity extends BaseActivity {
    /**
     * Null whenever no ChatActivity is between onCreate and onDestroy.
     */
    public static ChatActivity instance;
    private ChatFragment chatFragment;
    String serviceImNumber;//im服务号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_chat);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        instance = this;
        //获取im服务号并创建fragment
        Bundle bundle = getIntent().getExtras();
        // Precondition: the intent must carry extras. This number addresses outgoing messages and
        // is compared in onNewIntent.
        serviceImNumber = bundle.getString("extra_service_im_number");
        chatFragment = new CustomChatFragment();
        //传入参数
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        handleExtraBundle();
    }

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
        // When CommonUtils reports this as the only activity, MainActivity is started so backing
        // out does not leave the app with nothing open.
        if (CommonUtils.isSingleActivity(this)) {
            Intent intent = new Intent(ChatActivity.this, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        instance = null;
    }

    private String buildMessageText(int index) {
        return "";
    }

    /**
     * Builds a text message to serviceImNumber, adds content from ChatMessageBuilder for this
     * index, and stores it with saveMessage, whereas sendTxtMessage below calls sendMessage
     * instead.
     */
    private void saveTxtMessage(int index) {
        Message message = Message.createTxtSendMessage(buildMessageText(index), serviceImNumber);
        message.addContent(ChatMessageBuilder.createSaveContent(this, index));
        ChatClient.getInstance().chatManager().saveMessage(message);
    }

    private void sendTxtMessage(int index) {
        Message message = Message.createTxtSendMessage(buildMessageText(index), serviceImNumber);
        message.addContent(ChatMessageBuilder.createSendContent(this, index));
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    private void handleExtraBundle() {
        Bundle bundle = getIntent().getBundleExtra("extra_bundle");
        if (bundle != null) {
            int index = bundle.getInt("img_selected", 0);
            // img_selected picks the action: 1 or 2 saves a message, 3 or 4 sends one, and 0 (the
            // default when absent) or any other value does nothing.
            switch (index) {
                case 1:
                case 2:
                    saveTxtMessage(index);
                    break;
                case 3:
                case 4:
                    sendTxtMessage(index);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String serviceIMNumber = intent.getStringExtra("extra_service_im_number");
        //same service number keeps this activity, otherwise restart with the new intent
        if (serviceImNumber.equals(serviceIMNumber)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
