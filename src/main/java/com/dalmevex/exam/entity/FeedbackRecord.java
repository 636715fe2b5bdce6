/*
 * One feedback entry: its text and its creation time, both kept as strings.
 */
package com.dalmevex.exam.entity;

/**
 * Description:反馈记录
 */
public class FeedbackRecord {

    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
