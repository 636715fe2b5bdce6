/*
 * Pairs a Video with ids, time strings, a validFlag and an error text in one serializable object.
 * Accessors store and return each value as given, and getVideo returns the same Video object that
 * was set.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class VideoBean implements Serializable{

	private String createTime;
	String error;
	private String updateTime;
	private Video video;
	private int userId;
	/**
	 * A Boolean wrapper starting as null, so unboxing it without a check throws
	 * NullPointerException.
	 */
	private Boolean validFlag;
	private int vcId;
	private int vcrId;
	
	public String getCreateTime(){
		return createTime;
	}
	public String getError(){
		return error;
	}
	public String getUpdateTime(){
		return updateTime;
	}
	public int getUserId(){
		return userId;
	}
	public Boolean getValidFlag(){
		return validFlag;
	}
	public int getVcId(){
		return vcId;
	}
	public int getVcrId(){
		return vcrId;
	}
	public Video getVideo(){
		return video;
	}
	
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	public void setError(String error){
		this.error = error;
	}
	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}
	public void setUserId(int userId){
		this.userId = userId;
	}
	public void setValidFlag(Boolean validFlag){
		this.validFlag = validFlag;
	}
	public void setVcId(int vcId){
		this.vcId = vcId;
	}
	public void setVcrId(int vcrId){
		this.vcrId = vcrId;
	}
	public void setVideo(Video video){
		this.video = video;
	}
	
}
