/*
 * Describes which enrollment materials are required for one erId and major, as primitive boolean
 * flags read through is-prefixed getters. The flag names match EnrollCheck fields such as the
 * application form, primary certificate and the two count values.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class EnrollMaterialRequirement implements Serializable {
	private int erId;
	/**
	 * Primitive booleans default to false, so a newly built object requires nothing and is not
	 * marked as a first apply.
	 */
	private boolean firstApplyInMajorType;
	private int majorId;
	private int majorType;
	private boolean requireApplicationForm;
	private boolean requireMonthPiccNum;
	private boolean requirePiccWorkYear;
	private boolean requirePrimaryCerti;

	public int getErId() {
		return erId;
	}

	public int getMajorId() {
		return majorId;
	}

	public int getMajorType() {
		return majorType;
	}

	/**
	 * The is-prefixed getters make the bean properties "firstApplyInMajorType",
	 * "requireApplicationForm" and so on.
	 */
	public boolean isFirstApplyInMajorType() {
		return firstApplyInMajorType;
	}

	public boolean isRequireApplicationForm() {
		return requireApplicationForm;
	}

	public boolean isRequireMonthPiccNum() {
		return requireMonthPiccNum;
	}

	public boolean isRequirePiccWorkYear() {
		return requirePiccWorkYear;
	}

	public boolean isRequirePrimaryCerti() {
		return requirePrimaryCerti;
	}

	public void setErId(int erId) {
		this.erId = erId;
	}

	public void setFirstApplyInMajorType(boolean firstApplyInMajorType) {
		this.firstApplyInMajorType = firstApplyInMajorType;
	}

	public void setMajorId(int majorId) {
		this.majorId = majorId;
	}

	public void setMajorType(int majorType) {
		this.majorType = majorType;
	}

	public void setRequireApplicationForm(boolean requireApplicationForm) {
		this.requireApplicationForm = requireApplicationForm;
	}

	public void setRequireMonthPiccNum(boolean requireMonthPiccNum) {
		this.requireMonthPiccNum = requireMonthPiccNum;
	}

	public void setRequirePiccWorkYear(boolean requirePiccWorkYear) {
		this.requirePiccWorkYear = requirePiccWorkYear;
	}

	public void setRequirePrimaryCerti(boolean requirePrimaryCerti) {
		this.requirePrimaryCerti = requirePrimaryCerti;
	}

}
