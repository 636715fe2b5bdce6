/*
 * One page of Message entries with the current page number and total page count, all read-only.
 */
package com.dalmevex.exam.entity;

import java.util.List;

/**
 * Description:消息分页
 */
public class MessageBean {

    private int currentPage;
    private int totalPage;
    private List<Message> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Message> getList() {
        return list;
    }
}
