/* Stand-in for the IM SDK's error (see com.hyphenate.chat.EMClient). */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
