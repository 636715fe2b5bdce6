/*
 * Holds a chat count and the two strings hxId and hxName behind plain getters and setters; the
 * count defaults to 0 and the strings to null.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class ChatRoom implements Serializable {

    private int chatCount;
    private String hxId;
    private String hxName;

    public int getChatCount() {
        return chatCount;
    }

    public String getHxId() {
        return hxId;
    }

    public String getHxName() {
        return hxName;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public void setHxName(String hxName) {
        this.hxName = hxName;
    }
}
