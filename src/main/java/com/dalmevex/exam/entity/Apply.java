/*
 * Bundles one application record: ids, linked Major, ExamBeanList and UserBean objects, pass
 * markers and scores, payment details, uploaded file addresses, learning durations and a list of
 * Formals. Each field has a plain getter and setter with no checks, so any value, including null
 * objects or negative numbers, is stored as given. Java serialization of a record also writes its
 * nested objects, so Major, ExamBeanList, UserBean and Formals must be serializable too.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;
import java.util.List;

public class Apply implements Serializable {

    /**
     * Primitive ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int arId;
    private int erId;
    /**
     * Kept as a String, unlike the integer ids around it.
     */
    private String btqfrId;//考评组合ID
    private int userId;
    private int majorId;
    /**
     * The nested Major and the majorId field are set separately; nothing here checks that they
     * match.
     */
    private Major major;
    /**
     * A single ExamBeanList object, not a java.util.List.
     */
    private ExamBeanList exam;
    private UserBean user;
    /**
     * Pass markers here and below are ints, not booleans; this class gives their values no
     * meaning.
     */
    private int isPracticePass;
    private int payQueryTimes;//查询交易信息次数

    private int isPass;
    /**
     * score, answerScore, practiceScore and learnScore are doubles, so fractional marks are kept;
     * no total is computed here.
     */
    private double score;
    private int examType;//考试类型

    private int isCheckPass;
    private double answerScore;
    /**
     * All time fields are plain Strings; no parsing or format check happens here.
     */
    private String createTime;//创建时间
    private int examCount;//考试次数
    private String previousVocatUrl;//岗前实训档案
    private String paperUrl;//简历
    private String rrssrId;//简历/岗前实训资格审核ID
    /**
     * payStatus and payChannel are ints whose values this class does not check or name.
     */
    private int payStatus;//支付状态
    private int payChannel;//支付通道
    private String payTransactionId;//支付流水号
    private String payTime;//支付时间
    private String checkTime;
    private String payOrderId;//支付订单ID
    private String payFinishTime;//交易完结时间
    /**
     * A double, so money amounts carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double realityPayMoney;//支付金额
    private String phoneParam;//手机识别码
    /**
     * Null when never set.
     */
    private List<Formals> formals;
    /**
     * needLearnDuration and yetLearnDuration are separate ints; nothing here limits the second to
     * the first.
     */
    private int needLearnDuration;
    private int yetLearnDuration;
    private double practiceScore;
    private double learnScore;
    /**
     * A primitive boolean, so it reads false unless set; it uses isValidFlag() and setValidFlag().
     */
    private boolean validFlag;
    /**
     * Exposed through isDeleted() and setDeleted(), so JavaBeans introspection sees a property
     * named deleted.
     */
    private boolean isDeleted;

    public double getAnswerScore() {
        return answerScore;
    }

    public int getArId() {
        return arId;
    }

    public String getBtqfrId() {
        return btqfrId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getErId() {
        return erId;
    }

    public ExamBeanList getExam() {
        return exam;
    }

    public int getExamCount() {
        return examCount;
    }

    public int getExamType() {
        return examType;
    }

    /**
     * Returns the stored list itself, so changes by the caller show up in this record.
     */
    public List<Formals> getFormals() {
        return formals;
    }

    public int getIsCheckPass() {
        return isCheckPass;
    }

    public int getIsPass() {
        return isPass;
    }

    public int getIsPracticePass() {
        return isPracticePass;
    }

    public double getLearnScore() {
        return learnScore;
    }

    public Major getMajor() {
        return major;
    }

    public int getMajorId() {
        return majorId;
    }

    public int getNeedLearnDuration() {
        return needLearnDuration;
    }

    public String getPaperUrl() {
        return paperUrl;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getPayFinishTime() {
        return payFinishTime;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public int getPayQueryTimes() {
        return payQueryTimes;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTransactionId() {
        return payTransactionId;
    }

    public String getPhoneParam() {
        return phoneParam;
    }

    public double getPracticeScore() {
        return practiceScore;
    }

    public String getPreviousVocatUrl() {
        return previousVocatUrl;
    }

    public double getRealityPayMoney() {
        return realityPayMoney;
    }

    public String getRrssrId() {
        return rrssrId;
    }

    public double getScore() {
        return score;
    }

    public UserBean getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public int getYetLearnDuration() {
        return yetLearnDuration;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isValidFlag() {
        return validFlag;
    }

    public void setAnswerScore(double answerScore) {
        this.answerScore = answerScore;
    }

    public void setArId(int arId) {
        this.arId = arId;
    }

    public void setBtqfrId(String btqfrId) {
        this.btqfrId = btqfrId;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes isDeleted without "this." because the parameter is named deleted and does not hide
     * the field.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setErId(int erId) {
        this.erId = erId;
    }

    public void setExam(ExamBeanList exam) {
        this.exam = exam;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setFormals(List<Formals> formals) {
        this.formals = formals;
    }

    public void setIsCheckPass(int isCheckPass) {
        this.isCheckPass = isCheckPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public void setIsPracticePass(int isPracticePass) {
        this.isPracticePass = isPracticePass;
    }

    public void setLearnScore(double learnScore) {
        this.learnScore = learnScore;
    }

    public void setMajor(Major major) {
        this.major = major;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setNeedLearnDuration(int needLearnDuration) {
        this.needLearnDuration = needLearnDuration;
    }

    public void setPaperUrl(String paperUrl) {
        this.paperUrl = paperUrl;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayFinishTime(String payFinishTime) {
        this.payFinishTime = payFinishTime;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Overwrites the count; nothing here increments it.
     */
    public void setPayQueryTimes(int payQueryTimes) {
        this.payQueryTimes = payQueryTimes;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayTransactionId(String payTransactionId) {
        this.payTransactionId = payTransactionId;
    }

    public void setPhoneParam(String phoneParam) {
        this.phoneParam = phoneParam;
    }

    public void setPracticeScore(double practiceScore) {
        this.practiceScore = practiceScore;
    }

    public void setPreviousVocatUrl(String previousVocatUrl) {
        this.previousVocatUrl = previousVocatUrl;
    }

    /**
     * Accepts zero or negative amounts without complaint.
     */
    public void setRealityPayMoney(double realityPayMoney) {
        this.realityPayMoney = realityPayMoney;
    }

    public void setRrssrId(String rrssrId) {
        this.rrssrId = rrssrId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setValidFlag(boolean validFlag) {
        this.validFlag = validFlag;
    }

    public void setYetLearnDuration(int yetLearnDuration) {
        this.yetLearnDuration = yetLearnDuration;
    }
}
