/*
 * Builds its screen in code: a message list above a text field and a send button. The list shows a
 * local copy of the chat manager's messages for chatId, rebuilt by refresh on each resume and
 * after each send, so messages that arrive in between appear only at the next refresh.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalmevex.exam.chat.EaseChatRowRecall;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation named by the "userId" argument: its messages (a recalled one as
 * EaseChatRowRecall), and a box to send a text.
 */
public class ChatFragment2 extends Fragment {

    private final List<EMMessage> messages = new ArrayList<>();
    /**
     * Inside this anonymous adapter, this is the adapter itself, which getView passes on to
     * EaseChatRowRecall.
     */
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            // Messages with the message_recall attribute set get the recall row; a missing
            // attribute counts as false, so the plain text row is the default.
            if (message.getBooleanAttribute("message_recall", false)) {
                return new EaseChatRowRecall(getContext(), message, position, this);
            }
            TextView row = new TextView(getContext());
            row.setPadding(24, 16, 24, 16);
            // Each row is built new on every call, showing sender and text joined by a full-width
            // colon.
            row.setText(message.getFrom() + "：" + message.getText());
            return row;
        }
    };
    private String chatId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments or a userId key, chatId becomes the empty string.
        chatId = getArguments() == null ? "" : getArguments().getString("userId", "");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        // Zero height with weight 1 gives the list all the height left over by the input and
        // button.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        EditText input = new EditText(getContext());
        root.addView(input);
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            // An empty box sends nothing; clearing and refreshing happen only after an actual
            // send.
            if (input.getText().length() > 0) {
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(input.getText().toString(), chatId));
                input.setText("");
                refresh();
            }
        });
        root.addView(send);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Shows the conversation as it now stands. */
    public void refresh() {
        messages.clear();
        // Clearing before addAll replaces the copy outright, so repeated refreshes never duplicate
        // rows.
        messages.addAll(EMClient.getInstance().chatManager().getMessages(chatId));
        adapter.notifyDataSetChanged();
    }
}
