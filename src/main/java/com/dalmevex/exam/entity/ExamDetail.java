/*
 * Holds exam-wide settings: question counts and durations for practice and formal tests, learning
 * time and score proportion, a pass score, and long texts for notes, user protocol and privacy
 * policy, plus audit fields. Values pass straight through the accessors with no range, unit or
 * format checks, and the class derives no value from another.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class ExamDetail implements Serializable {
	private String createTime;
	private String durationDescription;
	/**
	 * Question counts are ints that default to 0; nothing here ties them to any question pool.
	 */
	private int formalQustNum;
	/**
	 * The durations are ints with no unit recorded in this class; durationDescription is separate
	 * text and is not built from them.
	 */
	private int formalTestDuration;
	private String learnDiscription;
	private int learnDuration;
	/**
	 * learnScoreProportion is an int and passScore a double; nothing here combines them or checks
	 * their range.
	 */
	private int learnScoreProportion;
	private double passScore;
	private int practicTestDuration;
	private int practiceQustNum;
	/**
	 * practiceTime is kept apart from practicTestDuration and practiceQustNum; no relation between
	 * them is enforced here.
	 */
	private int practiceTime;
	/**
	 * The policy, protocol, notes and description texts are plain strings stored in whatever
	 * format the caller supplies.
	 */
	private String pricacyPolicy;
	private String regarding;
	private int ssId;
	private String testAttention;
	private String updateTime;
	private int updaterId;
	private String userProtocol;
	/**
	 * wxExamNum and wxQustNum are ints stored and returned unchanged, and they read 0 when unset.
	 */
	private int wxExamNum;
	private int wxQustNum;

	public String getCreateTime() {
		return createTime;
	}

	public String getDurationDescription() {
		return durationDescription;
	}

	public int getFormalQustNum() {
		return formalQustNum;
	}

	public int getFormalTestDuration() {
		return formalTestDuration;
	}

	public String getLearnDiscription() {
		return learnDiscription;
	}

	public int getLearnDuration() {
		return learnDuration;
	}

	public int getLearnScoreProportion() {
		return learnScoreProportion;
	}

	public double getPassScore() {
		return passScore;
	}

	public int getPracticTestDuration() {
		return practicTestDuration;
	}

	public int getPracticeQustNum() {
		return practiceQustNum;
	}

	public int getPracticeTime() {
		return practiceTime;
	}

	public String getPricacyPolicy() {
		return pricacyPolicy;
	}

	public String getRegarding() {
		return regarding;
	}

	public int getSsId() {
		return ssId;
	}

	public String getTestAttention() {
		return testAttention;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public int getUpdaterId() {
		return updaterId;
	}

	public String getUserProtocol() {
		return userProtocol;
	}

	public int getWxExamNum() {
		return wxExamNum;
	}

	public int getWxQustNum() {
		return wxQustNum;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDurationDescription(String durationDescription) {
		this.durationDescription = durationDescription;
	}

	public void setFormalQustNum(int formalQustNum) {
		this.formalQustNum = formalQustNum;
	}

	public void setFormalTestDuration(int formalTestDuration) {
		this.formalTestDuration = formalTestDuration;
	}

	public void setLearnDiscription(String learnDiscription) {
		this.learnDiscription = learnDiscription;
	}

	public void setLearnDuration(int learnDuration) {
		this.learnDuration = learnDuration;
	}

	public void setLearnScoreProportion(int learnScoreProportion) {
		this.learnScoreProportion = learnScoreProportion;
	}

	/**
	 * Accepts any double, including negative values or NaN, because no check is made.
	 */
	public void setPassScore(double passScore) {
		this.passScore = passScore;
	}

	public void setPracticTestDuration(int practicTestDuration) {
		this.practicTestDuration = practicTestDuration;
	}

	public void setPracticeQustNum(int practiceQustNum) {
		this.practiceQustNum = practiceQustNum;
	}

	public void setPracticeTime(int practiceTime) {
		this.practiceTime = practiceTime;
	}

	public void setPricacyPolicy(String pricacyPolicy) {
		this.pricacyPolicy = pricacyPolicy;
	}

	public void setRegarding(String regarding) {
		this.regarding = regarding;
	}

	public void setSsId(int ssId) {
		this.ssId = ssId;
	}

	public void setTestAttention(String testAttention) {
		this.testAttention = testAttention;
	}

	/**
	 * The update time is a string and the updater id an int; neither is set automatically when
	 * other fields change.
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdaterId(int updaterId) {
		this.updaterId = updaterId;
	}

	public void setUserProtocol(String userProtocol) {
		this.userProtocol = userProtocol;
	}

	public void setWxExamNum(int wxExamNum) {
		this.wxExamNum = wxExamNum;
	}

	public void setWxQustNum(int wxQustNum) {
		this.wxQustNum = wxQustNum;
	}
	

}
