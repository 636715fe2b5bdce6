/*
 * Gathers one test's result fields in a flat serializable object: linked Major, Apply, Exam and
 * Certificate objects, answer and learning scores, counts, a pass score and status values. All
 * numeric fields and isFinish are primitives, so an object never filled reads as unfinished with
 * zeros rather than nulls. Accessors only store and return; no score is computed here and no field
 * is checked against another.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the fields, and adding, removing or
 * renaming a field changes it.
 */
public class Tests implements Serializable {
    private Major major;
    private Apply apply;
    private Exam exam;
    private Certificate certificate;
    /**
     * answerScore, score and learnScore are doubles while passScore is an int, so comparing them
     * in Java promotes passScore to double.
     */
    private double answerScore;
    private int answerNum;
    private double score;
    /**
     * The pair isFinish() and setFinish(boolean) names the JavaBeans property finish, although the
     * field is called isFinish.
     */
    private boolean isFinish;
    private int flowStatus;
    private int ftId;
    private double learnScore;
    /**
     * Stored as an int with no range check, unlike learnScore, which is a double.
     */
    private int learnScoreProportion;
    private int correctNum;
    private int passScore;
    private int questionNum;
    private String name;
    private int sort;
    private int erId;
    private int userId;
    /**
     * 已经学习的课程时长
     * */
    private String yetLearnDuration;

    public int getAnswerNum() {
        return answerNum;
    }

    public double getAnswerScore() {
        return answerScore;
    }

    public Apply getApply() {
        return apply;
    }

    public Certificate getCertificate() {
        return certificate;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public int getErId() {
        return erId;
    }

    public Exam getExam() {
        return exam;
    }

    public int getFlowStatus() {
        return flowStatus;
    }

    public int getFtId() {
        return ftId;
    }

    public double getLearnScore() {
        return learnScore;
    }

    public int getLearnScoreProportion() {
        return learnScoreProportion;
    }

    public Major getMajor() {
        return major;
    }

    public String getName() {
        return name;
    }

    public int getPassScore() {
        return passScore;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public double getScore() {
        return score;
    }

    public int getSort() {
        return sort;
    }

    public int getUserId() {
        return userId;
    }

    public String getYetLearnDuration() {
        return yetLearnDuration;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setAnswerScore(double answerScore) {
        this.answerScore = answerScore;
    }

    public void setApply(Apply apply) {
        this.apply = apply;
    }

    public void setCertificate(Certificate certificate) {
        this.certificate = certificate;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setErId(int erId) {
        this.erId = erId;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }

    /**
     * Assigns directly because the parameter finish does not shadow the field isFinish.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setFlowStatus(int flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setFtId(int ftId) {
        this.ftId = ftId;
    }

    public void setLearnScore(double learnScore) {
        this.learnScore = learnScore;
    }

    public void setLearnScoreProportion(int learnScoreProportion) {
        this.learnScoreProportion = learnScoreProportion;
    }

    public void setMajor(Major major) {
        this.major = major;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setYetLearnDuration(String yetLearnDuration) {
        this.yetLearnDuration = yetLearnDuration;
    }
}
