/*
 * Describes one named entry with total and remaining counts, create and update audit fields, a
 * validity flag and the two values checked and checkedIndex. Setters store any int, so nothing
 * here keeps residueNum at or below totalNum or stops either going negative.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class TrainBase implements Serializable{
    /**
     * A fixed serialVersionUID, so adding or removing fields does not by itself change the stream
     * ID, unlike the entities here that rely on a computed one.
     */
    private static final long serialVersionUID = 1L;

    private String createTime;
    private int createrId;
    /**
     * isDeleted and validFlag are Boolean wrappers that start as null; getDeleted and setDeleted
     * expose the first as the JavaBeans property deleted.
     */
    private Boolean isDeleted;
    private String name;
    private int residueNum; // 剩余名额
    private int tbId;
    private int totalNum; // 总名额
    private String updateTime;
    private int updaterId;
    private Boolean validFlag;
    private int checkedIndex; // 默认为0
    private boolean checked =false;
    public int getCheckedIndex() {
        return checkedIndex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreaterId() {
        return createrId;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public String getName() {
        return name;
    }

    public int getResidueNum() {
        return residueNum;
    }

    public int getTbId() {
        return tbId;
    }

    public int getTotalNum() {
        return totalNum;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreaterId(int createrId) {
        this.createrId = createrId;
    }

    /**
     * Assigns directly because the parameter deleted does not shadow the field isDeleted.
     */
    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResidueNum(int residueNum) {
        this.residueNum = residueNum;
    }

    public void setTbId(int tbId) {
        this.tbId = tbId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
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


}
