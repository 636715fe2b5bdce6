/*
 * Read-only summary of answering across the ExamLib list it carries: overall accuracy, answer
 * count, total question count and total answer duration, all left at their defaults (null or 0)
 * unless filled reflectively.
 */
package com.dalmevex.exam.entity;

import java.util.List;

/**
 * Description:答题汇总及题库
 */
public class ExamLibTotal {

    private List<ExamLib> examLibs;
    private double accuracy;
    private int answerCount;
    private int totalQuestionCount;
    private int totalAnswerDuration;

    public List<ExamLib> getExamLibs() {
        return examLibs;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public int getTotalAnswerDuration() {
        return totalAnswerDuration;
    }
}
