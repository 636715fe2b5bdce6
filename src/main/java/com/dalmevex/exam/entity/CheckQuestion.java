/*
 * Carries one check question between layers as a serializable bean whose getters and setters pass
 * values straight through with no checks; CheckQuestionCheckRecord embeds it as its question
 * field.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class CheckQuestion implements Serializable{
	/**
	 * Fixed version id, so serialized copies still deserialize after compatible field edits
	 * instead of failing on a recomputed id.
	 */
	private static final long serialVersionUID = 1L;
	private int ccId;//分类ID
	private String content;//题目内容
	private int cqId;//题目ID
	private String createTime;//创建时间
	private int createrId;//创建者ID
	private int fullMark;//本题分数
	/**
	 * Boolean wrapper, so this reads null until set, while the int fields read 0 when unset.
	 */
	private Boolean isDeleted;//是否删除
	/**
	 * All options travel as one string; nothing in this class splits it into separate choices.
	 */
	private String options;//选项A,选项B,
	private String projectName;//细则项目名称
	private String updateTime;//更新时间
	private int updaterId;//更新者ID
	private Boolean validFlag;//1-可用，0-禁用
	public int getCcId() {
		return ccId;
	}
	public String getContent() {
		return content;
	}
	public int getCqId() {
		return cqId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public int getCreaterId() {
		return createrId;
	}
	/**
	 * The getDeleted/setDeleted pair names the bean property "deleted", not "isDeleted"; it
	 * returns null if the flag was never set.
	 */
	public Boolean getDeleted() {
		return isDeleted;
	}
	public int getFullMark() {
		return fullMark;
	}
	public String getOptions() {
		return options;
	}
	public String getProjectName() {
		return projectName;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public int getUpdaterId() {
		return updaterId;
	}
	public Boolean getValidFlag() {
		return validFlag;
	}
	public void setCcId(int ccId) {
		this.ccId = ccId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCqId(int cqId) {
		this.cqId = cqId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreaterId(int createrId) {
		this.createrId = createrId;
	}
	public void setDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
	public void setFullMark(int fullMark) {
		this.fullMark = fullMark;
	}
	public void setOptions(String options) {
		this.options = options;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUpdaterId(int updaterId) {
		this.updaterId = updaterId;
	}
	public void setValidFlag(Boolean validFlag) {
		this.validFlag = validFlag;
	}
	
	
	
	
}
