/*
 * One page of FeedbackRecord entries together with the current page number and the total number of
 * pages, all read-only.
 */
package com.dalmevex.exam.entity;

import java.util.List;

/**
 * Description:反馈记录分页
 */
public class FeedbackRecordPage {

    private int currentPage;
    private int totalPage;
    private List<FeedbackRecord> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<FeedbackRecord> getList() {
        return list;
    }
}
