/*
 * Stand-in for the helpdesk UI kit's chat screen (see com.hyphenate.chat.ChatClient): lists the
 * conversation with the service number in the arguments and sends what is typed.
 */
package com.hyphenate.helpdesk.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment {

    private ArrayAdapter<String> adapter;
    private String to;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        to = getArguments() == null ? null : getArguments().getString("extra_service_im_number");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final EditText input = new EditText(getContext());
        root.addView(input);
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (input.getText().length() > 0) {
                // The text only goes into the in-memory ChatManager, so no agent receives it,
                // unlike the helpdesk UI kit.
                ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(input.getText().toString(), to));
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

    private void refresh() {
        List<String> texts = new ArrayList<>();
        for (Message message : ChatClient.getInstance().chatManager().getMessages(to)) {
            texts.add(message.getText());
        }
        adapter.clear();
        adapter.addAll(texts);
    }

    public void onBackPressed() {
    }
}
