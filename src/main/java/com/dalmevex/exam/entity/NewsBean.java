/*
 * One page of NewsDetail entries; unlike the other page types, pageSize here is kept as a String.
 */
package com.dalmevex.exam.entity;

import java.util.List;

/**
 * Description:资讯分页
 */
public class NewsBean {

    private String pageSize;
    private List<NewsDetail> list;

    public String getPageSize() {
        return pageSize;
    }

    public List<NewsDetail> getList() {
        return list;
    }
}
