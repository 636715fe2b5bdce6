/*
 * Holds one question library's answering statistics, the library name, total, unanswered, answered
 * and correct counts and an accuracy value; with no setters or constructor, each stays at its
 * default unless filled reflectively.
 */
package com.dalmevex.exam.entity;

/**
 * Description:题库答题统计
 */
public class ExamLibSta {

    private String examLibName;
    private int totalQuestionCount;
    private int notAnswerCount;
    private int correctCount;
    private int answerCount;
    private double accuracy;

    public String getExamLibName() {
        return examLibName;
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public int getNotAnswerCount() {
        return notAnswerCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public double getAccuracy() {
        return accuracy;
    }
}
