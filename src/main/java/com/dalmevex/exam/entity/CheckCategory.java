/*
 * Describes one check category with a name and a full mark, plus creator, updater and their times.
 * Its valid and deleted flags are Boolean wrappers and may be null.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class CheckCategory implements Serializable {
    /**
     * Fixed at 1L so the serialized form stays readable after compatible class changes, instead of
     * depending on a computed default.
     */
    private static final long serialVersionUID = 1L;
    private int ccId;
    private String name;
    /**
     * An int, so a full mark cannot hold fractions, while scores in CheckCategoryCheckRecord are
     * Double.
     */
    private int fullMark;
    private int createrId;
    private String createTime;
    private int updaterId;
    private String updateTime;
    private Boolean validFlag;
    private Boolean isDeleted;

    public int getCcId() {
        return ccId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreaterId() {
        return createrId;
    }

    /**
     * Returns the wrapper as is; unboxing a null result into boolean throws NullPointerException.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public int getFullMark() {
        return fullMark;
    }

    public String getName() {
        return name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdaterId() {
        return updaterId;
    }

    public Boolean getValidFlag() {
        return validFlag;
    }

    public void setCcId(int ccId) {
        this.ccId = ccId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreaterId(int createrId) {
        this.createrId = createrId;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdaterId(int updaterId) {
        this.updaterId = updaterId;
    }

    public void setValidFlag(Boolean validFlag) {
        this.validFlag = validFlag;
    }

    /**
     * Static accessor for the fixed serial version; it does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
