/*
 * Both factories wrap the index in a Card tagged with a kind: "order" for saved content and
 * "track" for sent content.
 */
package app.util;

import android.content.Context;

import com.hyphenate.helpdesk.model.Content;

/**
 * The cards a customer-service chat opens with: an order card kept in the conversation, or a
 * visit track sent to the agent, picked by the index the caller was started with.
 */
public class ChatMessageBuilder {

    public static Content createSaveContent(Context context, int index) {
        return new Card("order", index);
    }

    public static Content createSendContent(Context context, int index) {
        return new Card("track", index);
    }

    /**
     * An immutable value: kind and index are final and set only by the constructor.
     */
    static class Card implements Content {
        final String kind;
        final int index;

        Card(String kind, int index) {
            this.kind = kind;
            this.index = index;
        }
    }
}
