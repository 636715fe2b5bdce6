/*
 * Holds work details as text (hospital, hospitalLevel, position, officePhone and three URL
 * strings) plus an int weId; UserBean refers to one through its we field. Every accessor stores or
 * returns the value unchanged.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class Workexp implements Serializable {

	private String applicationUrl;
	private String hospital;
	/**
	 * Free text rather than an enum or number, so nothing here limits which values are allowed.
	 */
	private String hospitalLevel;
	private String licenseUrl;
	/**
	 * A String with no format check.
	 */
	private String officePhone;
	private String position;
	private String practiceSurveyUrl;
	/**
	 * Starts at 0 until setWeId is called.
	 */
	private int weId;

	public String getApplicationUrl() {
		return applicationUrl;
	}

	public String getHospital() {
		return hospital;
	}

	public String getHospitalLevel() {
		return hospitalLevel;
	}

	public String getLicenseUrl() {
		return licenseUrl;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public String getPosition() {
		return position;
	}

	public String getPracticeSurveyUrl() {
		return practiceSurveyUrl;
	}

	public int getWeId() {
		return weId;
	}

	public void setApplicationUrl(String applicationUrl) {
		this.applicationUrl = applicationUrl;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setHospitalLevel(String hospitalLevel) {
		this.hospitalLevel = hospitalLevel;
	}

	public void setLicenseUrl(String licenseUrl) {
		this.licenseUrl = licenseUrl;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPracticeSurveyUrl(String practiceSurveyUrl) {
		this.practiceSurveyUrl = practiceSurveyUrl;
	}

	public void setWeId(int weId) {
		this.weId = weId;
	}

}
