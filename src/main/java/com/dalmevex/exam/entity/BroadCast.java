/*
 * Describes one live broadcast: counts of learners and reservations, a linked Major and
 * Reservation, live and playback addresses, teacher, times and status, plus the strings queryType,
 * nameParam and majorParam. Every member is a plain getter or setter. The three flags are Boolean
 * wrappers, so each can be true, false or null. Java serialization also writes Major and
 * Reservation, which must be serializable for it to succeed.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * Description 直播信息实体类
 */
public class BroadCast implements Serializable {

    /**
     * Primitive ids default to 0 when unset.
     */
    private int lcId;
    private int majorId;

    /**
     * learnNum and reservateNum are only stored; nothing here updates them when a reservation
     * changes.
     */
    private int learnNum;//学习人数
    private int reservateNum;//预约人数
    private Major major;
    private String name;
    private String nameParam;
    /**
     * liveUrl and videoUrl are separate fields; this class does not decide which one applies.
     */
    private String liveUrl;//直播地址
    private String thumbUrl;
    /**
     * Kept as a String, so no unit or numeric value is enforced.
     */
    private String duration;
    private String teacher;
    private int updaterId;
    private String updateTime;
    private String videoUrl;//回放地址
    private int createrId;
    /**
     * An int whose values this class does not name or check; isFinish is a separate flag that
     * nothing here ties to it.
     */
    private int status;//状态
    /**
     * startTime, endTime and the other times are plain Strings; no order between start and end is
     * checked.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    /**
     * A null Boolean throws NullPointerException when unboxed into boolean, for example in if
     * (bc.getFinish()), so test for null first.
     */
    private Boolean isFinish;
    private Boolean validFlag;
    private Boolean isDeleted;
    private Reservation reservation;
    private String queryType;
    /**
     * liveType is an int while queryType is a String; both are stored without validation.
     */
    private int liveType;
    private String majorParam;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreaterId() {
        return createrId;
    }

    /**
     * Named getDeleted rather than isDeleted because the type is Boolean; JavaBeans introspection
     * accepts the is-prefix only for primitive boolean.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public Boolean getFinish() {
        return isFinish;
    }

    public int getLcId() {
        return lcId;
    }

    public int getLearnNum() {
        return learnNum;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public Major getMajor() {
        return major;
    }

    public int getMajorId() {
        return majorId;
    }

    public String getMajorParam() {
        return majorParam;
    }

    public String getName() {
        return name;
    }

    public String getNameParam() {
        return nameParam;
    }

    public String getQueryType() {
        return queryType;
    }

    public int getReservateNum() {
        return reservateNum;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getThumbUrl() {
        return thumbUrl;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreaterId(int createrId) {
        this.createrId = createrId;
    }

    /**
     * Assigns without "this." because the parameter name differs from the field.
     */
    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinish(Boolean finish) {
        isFinish = finish;
    }

    public void setLcId(int lcId) {
        this.lcId = lcId;
    }

    public void setLearnNum(int learnNum) {
        this.learnNum = learnNum;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setMajor(Major major) {
        this.major = major;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setMajorParam(String majorParam) {
        this.majorParam = majorParam;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameParam(String nameParam) {
        this.nameParam = nameParam;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setReservateNum(int reservateNum) {
        this.reservateNum = reservateNum;
    }

    /**
     * Stores the reference, so later changes to that Reservation object show through this
     * broadcast.
     */
    public void setReservation(Reservation reservation) {
        this.reservation = reservation;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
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

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
