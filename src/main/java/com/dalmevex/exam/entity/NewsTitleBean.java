/*
 * A news category: its ncId and display name, both read-only.
 */
package com.dalmevex.exam.entity;

/**
 * Description:资讯分类
 */
public class NewsTitleBean {

    private int ncId;
    private String name;

    public int getNcId() {
        return ncId;
    }

    public String getName() {
        return name;
    }
}
