/*
 * Carries one banner: title, carousel image address, content, type, browse count, a linked Exam
 * object and related ids, plus a validity flag. Each is behind a plain getter and setter with no
 * checks.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private int bannerId;
    private int createrId;
    private String title;
    private String slideshowUrl;//轮播图
    /**
     * majorId and erId are Strings here, while Apply and Certificate hold them as ints, so values
     * need conversion when moving between these types.
     */
    private String majorId;
    private String erId;
    /**
     * Stored separately from erId; nothing keeps them consistent.
     */
    private Exam exam;
    private String modelType;
    /**
     * An int counter stored as given; nothing here increments it.
     */
    private int browseNum;
    private String content;
    /**
     * type and modelType are separate fields, an int and a String, and this class links neither to
     * the other.
     */
    private int type;//类型
    private String majorType;//班型ID
    /**
     * Kept as a String with no parsing.
     */
    private String createTime;

    /**
     * A primitive boolean, so a banner reads as not valid unless the flag is set to true.
     */
    private boolean validFlag;//是否有效

    public int getBannerId() {
        return bannerId;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreaterId() {
        return createrId;
    }

    public String getErId() {
        return erId;
    }

    public Exam getExam() {
        return exam;
    }

    public String getMajorId() {
        return majorId;
    }

    public String getMajorType() {
        return majorType;
    }

    public String getModelType() {
        return modelType;
    }

    public String getSlideshowUrl() {
        return slideshowUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isValidFlag() {
        return validFlag;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreaterId(int createrId) {
        this.createrId = createrId;
    }

    public void setErId(String erId) {
        this.erId = erId;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setSlideshowUrl(String slideshowUrl) {
        this.slideshowUrl = slideshowUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValidFlag(boolean validFlag) {
        this.validFlag = validFlag;
    }
}
