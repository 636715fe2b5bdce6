/*
 * Carries ebId, edtBg and a graduation URL string through plain getters and setters, storing
 * whatever values are passed.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class Education implements Serializable {
	private int ebId;
	private int edtBg;
	private String graduationUrl;

	public int getEbId() {
		return ebId;
	}

	public int getEdtBg() {
		return edtBg;
	}

	public String getGraduationUrl() {
		return graduationUrl;
	}

	public void setEbId(int ebId) {
		this.ebId = ebId;
	}

	public void setEdtBg(int edtBg) {
		this.edtBg = edtBg;
	}

	public void setGraduationUrl(String graduationUrl) {
		this.graduationUrl = graduationUrl;
	}

}
