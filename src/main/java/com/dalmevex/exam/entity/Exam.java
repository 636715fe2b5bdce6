/*
 * Gathers one exam's schedule, prices and type codes together with nested objects for apply data,
 * enrollment check, flow status, major and the list of formal sessions. Setters store references
 * as given and getters return them, so a nested object or list fetched here is the same instance
 * that is held, and edits through it change this exam. Times are plain strings, with no parsing
 * and no order check between start and end. ExamBeanList carries many of the same fields without
 * the nested objects.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Exam implements Serializable {

	/**
	 * Nested objects stay null until set. majorId and major are separate fields, and nothing here
	 * keeps them in step.
	 */
	private Apply apply;// 报名信息
	private String backUrl;
	/**
	 * All time fields are strings. The class never compares them, so an end time earlier than its
	 * start is kept as it is.
	 */
	private String choiceEndTime;
	private String content;
	private String createTime;
	private EnrollCheck enrollCheck;// 可受检材料
	/**
	 * The enroll count is only stored; it is not counted from any list here.
	 */
	private int enrollCount;
	private String enrollEndTime;// 报名结束日期
	private String enrollStartTime;// 报名起始日期
	private int erId;
	private String examEndTime;
	private String examStartTime;
	/**
	 * examType, majorType and willExamType are bare int codes that read 0 when unset.
	 */
	private int examType;
	/**
	 * Both prices are doubles, and neither is derived from the other.
	 */
	private double firstTimePrice;
	private FlowStatus flowStatus;//流程状态
	/**
	 * The concrete ArrayList type is exposed directly, and getFormals returns the held list, not a
	 * copy, so adding to it alters this exam.
	 */
	private ArrayList<Formal> formals;// 正式考试/补考时间
	/**
	 * Boolean, so this reads null when unset; the getHot/setHot pair names the bean property
	 * "hot".
	 */
	private Boolean isHot;
	private Major major;//专业信息
	private int majorId;// 专业ID
	private int majorType;
	private String name;
	private String paperEndTime;
	private String practiceEndTime;// 练习考试结束时间
	private String practiceStartTime;// 练习考试开始时间
	private double renewalPrice;
	private String testEndTime;
	private String testStartTime;
	private String trainEndTime;// 培训结束日期
	private String trainStartTime;// 培训起始日期
	private int willExamType;

	public Apply getApply() {
		return apply;
	}

	public String getBackUrl() {
		return backUrl;
	}

	public String getChoiceEndTime() {
		return choiceEndTime;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public EnrollCheck getEnrollCheck() {
		return enrollCheck;
	}

	public int getEnrollCount() {
		return enrollCount;
	}

	public String getEnrollEndTime() {
		return enrollEndTime;
	}

	public String getEnrollStartTime() {
		return enrollStartTime;
	}

	public int getErId() {
		return erId;
	}

	public String getExamEndTime() {
		return examEndTime;
	}

	public String getExamStartTime() {
		return examStartTime;
	}

	public int getExamType() {
		return examType;
	}

	public double getFirstTimePrice() {
		return firstTimePrice;
	}

	public FlowStatus getFlowStatus() {
		return flowStatus;
	}

	public ArrayList<Formal> getFormals() {
		return formals;
	}

	public Boolean getHot() {
		return isHot;
	}

	public Major getMajor() {
		return major;
	}

	public int getMajorId() {
		return majorId;
	}

	public int getMajorType() {
		return majorType;
	}

	public String getName() {
		return name;
	}

	public String getPaperEndTime() {
		return paperEndTime;
	}

	public String getPracticeEndTime() {
		return practiceEndTime;
	}

	public String getPracticeStartTime() {
		return practiceStartTime;
	}

	public double getRenewalPrice() {
		return renewalPrice;
	}

	public String getTestEndTime() {
		return testEndTime;
	}

	public String getTestStartTime() {
		return testStartTime;
	}

	public String getTrainEndTime() {
		return trainEndTime;
	}

	public String getTrainStartTime() {
		return trainStartTime;
	}

	public int getWillExamType() {
		return willExamType;
	}

	public void setApply(Apply apply) {
		this.apply = apply;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public void setChoiceEndTime(String choiceEndTime) {
		this.choiceEndTime = choiceEndTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEnrollCheck(EnrollCheck enrollCheck) {
		this.enrollCheck = enrollCheck;
	}

	public void setEnrollCount(int enrollCount) {
		this.enrollCount = enrollCount;
	}

	public void setEnrollEndTime(String enrollEndTime) {
		this.enrollEndTime = enrollEndTime;
	}

	public void setEnrollStartTime(String enrollStartTime) {
		this.enrollStartTime = enrollStartTime;
	}

	public void setErId(int erId) {
		this.erId = erId;
	}

	public void setExamEndTime(String examEndTime) {
		this.examEndTime = examEndTime;
	}

	public void setExamStartTime(String examStartTime) {
		this.examStartTime = examStartTime;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public void setFirstTimePrice(double firstTimePrice) {
		this.firstTimePrice = firstTimePrice;
	}

	public void setFlowStatus(FlowStatus flowStatus) {
		this.flowStatus = flowStatus;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list are seen
	 * here.
	 */
	public void setFormals(ArrayList<Formal> formals) {
		this.formals = formals;
	}

	public void setHot(Boolean isHot) {
		this.isHot = isHot;
	}

	public void setMajor(Major major) {
		this.major = major;
	}

	public void setMajorId(int majorId) {
		this.majorId = majorId;
	}

	public void setMajorType(int majorType) {
		this.majorType = majorType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPaperEndTime(String paperEndTime) {
		this.paperEndTime = paperEndTime;
	}

	public void setPracticeEndTime(String practiceEndTime) {
		this.practiceEndTime = practiceEndTime;
	}

	public void setPracticeStartTime(String practiceStartTime) {
		this.practiceStartTime = practiceStartTime;
	}

	public void setRenewalPrice(double renewalPrice) {
		this.renewalPrice = renewalPrice;
	}

	public void setTestEndTime(String testEndTime) {
		this.testEndTime = testEndTime;
	}

	public void setTestStartTime(String testStartTime) {
		this.testStartTime = testStartTime;
	}

	public void setTrainEndTime(String trainEndTime) {
		this.trainEndTime = trainEndTime;
	}

	public void setTrainStartTime(String trainStartTime) {
		this.trainStartTime = trainStartTime;
	}

	public void setWillExamType(int willExamType) {
		this.willExamType = willExamType;
	}

}
