/*
 * Carries one unread count, isNotBrowseNum, read through its getter.
 */
package com.dalmevex.exam.entity;

/**
 * Description:未读消息数
 */
public class MessageNUM {

    private int isNotBrowseNum;

    public int getIsNotBrowseNum() {
        return isNotBrowseNum;
    }
}
