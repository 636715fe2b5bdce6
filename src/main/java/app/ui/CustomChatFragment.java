package app.ui;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;

/**
 * The customer-service chat screen.
 */
public class CustomChatFragment extends ChatFragment {
}
