/*
 * Holds one certificate record: the certificate number and URL, the creation time, and the integer
 * ids for user, major, erId and ncId, all behind plain getters and setters.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * Description:证书信息实体类
 */
public class Certificate implements Serializable {

    /**
     * Kept as a String, so leading zeros or letters in the number survive.
     */
    private String certificateNumber;
    private String certificateUrl;
    /**
     * Stored as text without parsing.
     */
    private String createTime;
    /**
     * Integer ids default to 0 when a value is never set, so 0 cannot be told from missing.
     */
    private int erId;
    private int majorId;//专业ID
    private int ncId;
    private int userId;

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getErId() {
        return erId;
    }

    public int getMajorId() {
        return majorId;
    }

    public int getNcId() {
        return ncId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErId(int erId) {
        this.erId = erId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setNcId(int ncId) {
        this.ncId = ncId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
