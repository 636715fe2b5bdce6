/* Stand-in for the helpdesk chat SDK's message content (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.helpdesk.model;

public interface Content {
}
