package fragment;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;

/**
 * A chat with the conversation named by the "userId" argument.
 */
public class ChatFragment2 extends ChatFragment {
}
