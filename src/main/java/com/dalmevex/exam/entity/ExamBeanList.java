/*
 * Flat serializable row describing one exam for listings: ids, schedule strings, prices, counts
 * and audit fields, with no nested objects, unlike Exam. Because the numbers and flags are
 * primitives, an unset value reads as 0 or false rather than null. Every accessor passes its value
 * through unchanged.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class ExamBeanList implements Serializable {

	private String content;
	private String createTime;
	/**
	 * The creator and updater ids, along with createTime and updateTime, are only carried here;
	 * nothing in this class fills them in.
	 */
	private int createrId;
	private int enrollCount;
	/**
	 * Enroll, exam, test and train times are strings with no format check and no ordering check.
	 */
	private String enrollEndTime;
	private String enrollStartTime;
	private int erId;
	private String examEndTime;
	private String examStartTime;
	/**
	 * examType is a bare int code that reads 0 when unset.
	 */
	private int examType;
	/**
	 * firstTimePrice and renewalPrice are separate doubles; neither is computed from the other
	 * here.
	 */
	private double firstTimePrice;
	/**
	 * A primitive boolean, so an unset row reads as not deleted; the isDeleted/setDeleted pair
	 * names the bean property "deleted".
	 */
	private boolean isDeleted;
	private int majorId;
	private String name;
	/**
	 * passCount and enrollCount are stored separately, and neither is computed from the other in
	 * this class.
	 */
	private int passCount;
	private double renewalPrice;
	private String testEndTime;
	private String testStartTime;
	private String trainEndTime;
	private String trainStartTime;
	private String updateTime;
	private int updaterId;
	/**
	 * A primitive boolean that reads false until set, read through isValidFlag.
	 */
	private boolean validFlag;

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getCreaterId() {
		return createrId;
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

	public int getMajorId() {
		return majorId;
	}

	public String getName() {
		return name;
	}

	public int getPassCount() {
		return passCount;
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

	public String getUpdateTime() {
		return updateTime;
	}

	public int getUpdaterId() {
		return updaterId;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public boolean isValidFlag() {
		return validFlag;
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

	/**
	 * Takes a primitive boolean, so passing a null Boolean unboxes and throws NullPointerException
	 * before the field changes.
	 */
	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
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

	public void setMajorId(int majorId) {
		this.majorId = majorId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassCount(int passCount) {
		this.passCount = passCount;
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

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdaterId(int updaterId) {
		this.updaterId = updaterId;
	}

	/**
	 * As with setDeleted, a null Boolean argument throws NullPointerException on unboxing.
	 */
	public void setValidFlag(boolean validFlag) {
		this.validFlag = validFlag;
	}

}
