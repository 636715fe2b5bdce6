/*
 * Serializable description of a major: id, name, type code, exam tips text and its Exam, which
 * reads null when none was set.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * Description:专业信息
 */
public class Major implements Serializable {

    private int majorId;
    private String name;
    private int type;
    private String examTips;
    private Exam exam;

    public int getMajorId() {
        return majorId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getExamTips() {
        return examTips;
    }

    public Exam getExam() {
        return exam;
    }
}
