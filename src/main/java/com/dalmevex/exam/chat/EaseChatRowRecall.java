/*
 * Shows a recalled chat message as one line of text in an EaseUI chat list: it inflates its
 * layout, keeps the text view, then fills it with a self-recall or other-user-recall string chosen
 * by the message direction.
 */
package com.dalmevex.exam.chat;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.dalmevex.exam.R;

public class EaseChatRowRecall  extends EaseChatRow {

    private TextView textContent;

    public EaseChatRowRecall(Context context, EMMessage message, int position,
                          BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.em_row_recall_message, this);
    }

    @Override
    protected void onFindViewById() {
        // The field stays null until this runs, and onSetUpView writes to it.
        textContent = findViewById(R.id.text_content);
    }

    @Override
    protected void onSetUpView() {
        String message = "";
        if (this.message.direct() == EMMessage.Direct.SEND){
            message = String.format(context.getString(R.string.msg_recall_by_self));
        }else{
            // The sender id from getFrom fills the format slot of the received-recall string.
            message = String.format(context.getString(R.string.msg_recall_by_user), this.message.getFrom());
        }

        textContent.setText(message);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
