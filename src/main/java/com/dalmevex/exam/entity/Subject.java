/*
 * Wraps a list of SubjectDetail entries, null until filled.
 */
package com.dalmevex.exam.entity;

import java.util.List;

/**
 * Description:收藏试题分页
 */
public class Subject {

    private List<SubjectDetail> list;

    public List<SubjectDetail> getList() {
        return list;
    }
}
