/*
 * Holds the submitted materials and review outcome of one enrollment check as a serializable bean:
 * document URLs, contact fields, work-year and count values, a status code and a fail reason.
 * Every accessor passes its value straight through, so neither codes nor URLs are checked here.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class EnrollCheck implements Serializable {
	/**
	 * URLs are plain strings and are not parsed or checked.
	 */
	private String applicationFormUrl;
	/**
	 * An int, so an unset clinic work year reads as 0, while the two Integer fields below read as
	 * null.
	 */
	private int clinicWorkYear;
	private int ecrId;
	private String email;
	private int erId;
	private String failReason;
	/**
	 * The Integer wrappers let these two values be absent (null) rather than 0;
	 * EnrollMaterialRequirement has flags named for the same values.
	 */
	private Integer monthPiccNum;
	private Integer piccWorkYear;
	private int position;
	private String postcode;
	private String primaryCertiUrl;
	/**
	 * The status is a bare int code; failReason is a separate string, and nothing here ties the
	 * two together.
	 */
	private int status;
	private int userId;
	public String getApplicationFormUrl() {
		return applicationFormUrl;
	}
	public int getClinicWorkYear() {
		return clinicWorkYear;
	}
	public int getEcrId() {
		return ecrId;
	}
	public String getEmail() {
		return email;
	}
	public int getErId() {
		return erId;
	}
	public String getFailReason() {
		return failReason;
	}
	public Integer getMonthPiccNum() {
		return monthPiccNum;
	}
	public Integer getPiccWorkYear() {
		return piccWorkYear;
	}
	public int getPosition() {
		return position;
	}
	public String getPostcode() {
		return postcode;
	}
	public String getPrimaryCertiUrl() {
		return primaryCertiUrl;
	}
	public int getStatus() {
		return status;
	}
	public int getUserId() {
		return userId;
	}
	public void setApplicationFormUrl(String applicationFormUrl) {
		this.applicationFormUrl = applicationFormUrl;
	}
	public void setClinicWorkYear(int clinicWorkYear) {
		this.clinicWorkYear = clinicWorkYear;
	}
	public void setEcrId(int ecrId) {
		this.ecrId = ecrId;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setErId(int erId) {
		this.erId = erId;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	public void setMonthPiccNum(Integer monthPiccNum) {
		this.monthPiccNum = monthPiccNum;
	}
	public void setPiccWorkYear(Integer piccWorkYear) {
		this.piccWorkYear = piccWorkYear;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public void setPrimaryCertiUrl(String primaryCertiUrl) {
		this.primaryCertiUrl = primaryCertiUrl;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
}
