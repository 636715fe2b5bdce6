/*
 * Carries a user's profile in one serializable object: identity and contact strings, login data,
 * status ints and flags, and nested ChatRoom, Education, Major, Workexp and Cr objects. Every
 * accessor stores or returns the value as given, with no checks. Cr is an inner class holding a
 * failure reason text. No field is transient, so Java serialization writes every field, the
 * password, hxPassword and token strings included.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * authStatus and expertStatus are plain ints that start at 0; this class defines no named
     * values for them and accepts any int.
     */
    private int authStatus;
    private String avatarUrl;
    /**
     * Dates and times here, such as birthday, createTime, lastLoginTime and updateTime, are plain
     * Strings that nothing in this class parses or validates.
     */
    private String birthday;
    private String certificateNumber;
    /**
     * Null until setChatRoom is called; this class never creates one.
     */
    private ChatRoom chatRoom;
    private String completeCourseUrl;
    /**
     * Holds a Cr, the inner class below; code outside a UserBean instance method must create one
     * as userBean.new Cr().
     */
    private Cr cr;
    private String createTime;
    private Education eb;
    /**
     * Kept as a String, so leading zeros and non-digit characters survive as stored.
     */
    private String examNum;
    private int expertStatus;
    private String hxPassword;
    private String hxUsername;
    private String hxUuid;
    private Major major;
    private String identity;
    private String identityUrl;
    /**
     * Exposed through isExpert() and setExpert, so JavaBeans sees a property named expert.
     */
    private boolean isExpert;
    private int lastLoginTerminal;
    private String lastLoginTime;
    /**
     * majorId and major are set independently; setMajor does not update majorId, so code reading
     * one cannot assume the other matches.
     */
    private int majorId;
    private String nickname;
    private String openid;
    private String password;
    private String phone;
    public String pictureUrl;
    private String realName;
    private String searchText;
    /**
     * A primitive boolean read through isStatus(); an unset user reads as false.
     */
    private boolean status;
    private String updateTime;
    /**
     * Reads 0 until setUserId is called.
     */
    private int userId;
    private String vocatCertiUrl;
    /**
     * A Workexp, declared in this package, with hospital and position texts and several URL
     * strings.
     */
    private Workexp we;
    private String token;
    /**
     * A non-static inner class: each Cr holds a hidden reference to the UserBean that created it,
     * so serializing a Cr also serializes that UserBean, and a Cr cannot be built without one.
     */
    public class Cr implements Serializable {
        String failReason; //认证失败原因
        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    /**
     * Returns null until setCr is called, so a caller reading getCr().getFailReason() needs that
     * check first.
     */
    public Cr getCr() {
        return cr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Education getEb() {
        return eb;
    }

    public String getExamNum() {
        return examNum;
    }

    public int getExpertStatus() {
        return expertStatus;
    }

    public String getHxPassword() {
        return hxPassword;
    }

    public String getHxUsername() {
        return hxUsername;
    }

    public String getHxUuid() {
        return hxUuid;
    }

    public Major getMajor() {
        return major;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIdentityUrl() {
        return identityUrl;
    }

    public int getLastLoginTerminal() {
        return lastLoginTerminal;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public int getMajorId() {
        return majorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getVocatCertiUrl() {
        return vocatCertiUrl;
    }

    public Workexp getWe() {
        return we;
    }

    public boolean isExpert() {
        return isExpert;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setChatRoom(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setCompleteCourseUrl(String completeCourseUrl) {
        this.completeCourseUrl = completeCourseUrl;
    }

    public void setCr(Cr cr) {
        this.cr = cr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEb(Education eb) {
        this.eb = eb;
    }

    public void setExamNum(String examNum) {
        this.examNum = examNum;
    }

    /**
     * Assigns directly because the parameter expert does not shadow the field isExpert.
     */
    public void setExpert(boolean expert) {
        isExpert = expert;
    }

    public void setExpertStatus(int expertStatus) {
        this.expertStatus = expertStatus;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPassword = hxPassword;
    }

    public void setHxUsername(String hxUsername) {
        this.hxUsername = hxUsername;
    }

    public void setHxUuid(String hxUuid) {
        this.hxUuid = hxUuid;
    }

    public void setMajor(Major major) {
        this.major = major;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIdentityUrl(String identityUrl) {
        this.identityUrl = identityUrl;
    }

    public void setLastLoginTerminal(int lastLoginTerminal) {
        this.lastLoginTerminal = lastLoginTerminal;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVocatCertiUrl(String vocatCertiUrl) {
        this.vocatCertiUrl = vocatCertiUrl;
    }

    public void setWe(Workexp we) {
        this.we = we;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    
    public String getCompleteCourseUrl() {
        return completeCourseUrl;
    }

}
