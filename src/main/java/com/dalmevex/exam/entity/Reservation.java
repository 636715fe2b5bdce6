/*
 * Holds ids, a creation time string and a cancellation flag in one serializable object; each value
 * is stored and returned through plain accessors with no checks.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class Reservation implements Serializable{

	/**
	 * A Boolean wrapper, so an unset record reads as null rather than false; getCancelled and
	 * setCancelled expose it as the JavaBeans property cancelled.
	 */
	private Boolean isCancelled;
	private String createTime;
	private int createrId;
	private int lcId;
	private int lrrId;
	private int userId;
	
	public Boolean getCancelled() {
		return isCancelled;
	}
	public String getCreateTime() {
		return createTime;
	}
	public int getCreaterId() {
		return createrId;
	}
	public int getLcId() {
		return lcId;
	}
	public int getLrrId() {
		return lrrId;
	}
	public int getUserId() {
		return userId;
	}
	
	public void setCancelled(Boolean isCancelled) {
		this.isCancelled = isCancelled;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreaterId(int createrId) {
		this.createrId = createrId;
	}
	public void setLcId(int lcId) {
		this.lcId = lcId;
	}
	public void setLrrId(int lrrId) {
		this.lrrId = lrrId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
