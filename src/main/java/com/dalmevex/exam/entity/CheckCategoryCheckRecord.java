/*
 * Records one check of a category: the ids involved, the nested CheckCategory, a Double score, a
 * check count, a finish flag, a submit time and an ArrayList of question check records.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckCategoryCheckRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    private int cccrId;
    private int erId;
    private int arId;
    private int userId;
    private int checkerId;
    /**
     * ccId and category are set independently; nothing here keeps ccId equal to the nested
     * category's own id.
     */
    private int ccId;
    /**
     * An int count stored as given; nothing here increments it.
     */
    private int checkCount;
    private CheckCategory category;
    /**
     * A Double, so null stays distinct from 0.0; unboxing a null score into double throws
     * NullPointerException.
     */
    private Double score;
    private int pcrId;
    /**
     * Declared as ArrayList, which is Serializable itself, so the list survives Java serialization
     * when its elements are serializable too.
     */
    private ArrayList<CheckQuestionCheckRecord> questions;
    /**
     * A Boolean wrapper, so it may be null as well as true or false.
     */
    private Boolean isFinish;
    private String submitTime;

    public int getArId() {
        return arId;
    }

    public CheckCategory getCategory() {
        return category;
    }

    public int getCcId() {
        return ccId;
    }

    public int getCccrId() {
        return cccrId;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public int getCheckerId() {
        return checkerId;
    }

    public int getErId() {
        return erId;
    }

    public Boolean getFinish() {
        return isFinish;
    }

    public int getPcrId() {
        return pcrId;
    }

    /**
     * Returns the stored list, not a copy, so callers that add or remove items change this record.
     */
    public ArrayList<CheckQuestionCheckRecord> getQuestions() {
        return questions;
    }

    public Double getScore() {
        return score;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setArId(int arId) {
        this.arId = arId;
    }

    public void setCategory(CheckCategory category) {
        this.category = category;
    }

    public void setCcId(int ccId) {
        this.ccId = ccId;
    }

    public void setCccrId(int cccrId) {
        this.cccrId = cccrId;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setCheckerId(int checkerId) {
        this.checkerId = checkerId;
    }

    public void setErId(int erId) {
        this.erId = erId;
    }

    public void setFinish(Boolean finish) {
        isFinish = finish;
    }

    public void setPcrId(int pcrId) {
        this.pcrId = pcrId;
    }

    public void setQuestions(ArrayList<CheckQuestionCheckRecord> questions) {
        this.questions = questions;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
