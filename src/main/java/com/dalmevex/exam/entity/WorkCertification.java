/*
 * Holds one certificate entry: its number and URL as strings, a creation time string, and int ids
 * including userId and majorId. Each field is stored and returned unchanged.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one and any field change alters it.
 */
public class WorkCertification implements Serializable{

	/**
	 * A String, so leading zeros and letters are kept exactly as stored.
	 */
	private String certificateNumber;
	private String certificateUrl;
	private String createTime;
	private int erId;
	private int majorId;
	private int ncId;
	private int userId;
	
	public String getCertificateNumber(){
		return certificateNumber;
	}
	public String getCertificateUrl(){
		return certificateUrl;
	}
	public String getCreateTime(){
		return createTime;
	}
	public int getErId(){
		return erId;
	}
	public int getMajorId(){
		return majorId;
	}
	public int getNcId(){
		return ncId;
	}
	public int getUserId(){
		return userId;
	}
	
	public void setCertificateNumber(String certificateNumber){
		this.certificateNumber = certificateNumber;
	}
	public void setCertificateUrl(String certificateUrl){
		this.certificateUrl = certificateUrl;
	}
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	public void setErId(int erId){
		this.erId = erId;
	}
	public void setMajorId(int majorId){
		this.majorId = majorId;
	}
	public void setNcId(int ncId){
		this.ncId = ncId;
	}
	public void setUserId(int userId){
		this.userId = userId;
	}
}
