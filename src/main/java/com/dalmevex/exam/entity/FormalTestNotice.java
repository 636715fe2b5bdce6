/*
 * Read-only notice data for a formal test: major name, question count, test duration, learning
 * score proportion and the attention text; the int fields carry no units of their own.
 */
package com.dalmevex.exam.entity;

/**
 * Description:正式考试须知
 */
public class FormalTestNotice {

    private String majorName;
    private int questionNum;
    private int formalTestDuration;
    private int learnScoreProportion;
    private String testAttention;

    public String getMajorName() {
        return majorName;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public int getFormalTestDuration() {
        return formalTestDuration;
    }

    public int getLearnScoreProportion() {
        return learnScoreProportion;
    }

    public String getTestAttention() {
        return testAttention;
    }
}
