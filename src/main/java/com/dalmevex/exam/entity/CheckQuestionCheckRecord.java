/*
 * Holds one check record for a CheckQuestion, linking it to other records through int ids and
 * embedding the question object itself. The ids are stored as int but read back as Integer. Each
 * id has both an int and an Integer setter, so callers holding either type can fill it.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class CheckQuestionCheckRecord implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int arId;// 申请ID
	private int cccrId;
	private int checkerId;// 质控员ID
	private int cqId;
	private int cqcrId;// 质控细则监察记录ID
	private int erId;
	/**
	 * Boolean, so null until set, unlike the int ids, which start at 0.
	 */
	private Boolean isFinish;
	private int pcrId;
	/**
	 * The setter stores the reference as given, so later changes to that CheckQuestion show
	 * through this record.
	 */
	private CheckQuestion question;
	/**
	 * The score is kept as text; no numeric parsing or range check happens here.
	 */
	private String score;
	private String submitTime;
	private int userId;
	/**
	 * Each Integer getter autoboxes its int field, so it never returns null; an id that was never
	 * set reads as 0.
	 */
	public Integer getArId() {
		return arId;
	}
	public Integer getCccrId() {
		return cccrId;
	}
	public Integer getCheckerId() {
		return checkerId;
	}
	public Integer getCqId() {
		return cqId;
	}
	public Integer getCqcrId() {
		return cqcrId;
	}
	 
	public Integer getErId() {
		return erId;
	}
	
	public Boolean getFinish() {
		return isFinish;
	}
	public Integer getPcrId() {
		return pcrId;
	}
	public CheckQuestion getQuestion() {
		return question;
	}
	public String getScore() {
		return score;
	}
	public String getSubmitTime() {
		return submitTime;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setArId(int arId) {
		this.arId = arId;
	}
	public void setCccrId(int cccrId) {
		this.cccrId = cccrId;
	}
	public void setCheckerId(int checkerId) {
		this.checkerId = checkerId;
	}
	public void setCqId(int cqId) {
		this.cqId = cqId;
	}
	public void setCqcrId(int cqcrId) {
		this.cqcrId = cqcrId;
	}
	public void setErId(int erId) {
		this.erId = erId;
	}
	public void setFinish(Boolean isFinish) {
		this.isFinish = isFinish;
	}
	public void setPcrId(int pcrId) {
		this.pcrId = pcrId;
	}
	public void setQuestion(CheckQuestion question) {
		this.question = question;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	/**
	 * These Integer overloads unbox on assignment, so passing null throws NullPointerException. A
	 * plain int argument matches the int overload above instead.
	 */
	public void setArId(Integer arId) {
		this.arId = arId;
	}
	public void setCccrId(Integer cccrId) {
		this.cccrId = cccrId;
	}
	public void setCheckerId(Integer checkerId) {
		this.checkerId = checkerId;
	}
	public void setCqId(Integer cqId) {
		this.cqId = cqId;
	}
	public void setCqcrId(Integer cqcrId) {
		this.cqcrId = cqcrId;
	}
	public void setErId(Integer erId) {
		this.erId = erId;
	}
	public void setPcrId(Integer pcrId) {
		this.pcrId = pcrId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	
}
