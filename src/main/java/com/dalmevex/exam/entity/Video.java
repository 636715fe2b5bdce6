/*
 * Holds one video item's stored fields (ids, name, teacher, URLs, duration, counts and audit
 * fields) together with linked Apply, Collect, Learn and Schedule objects and a canBrowse flag.
 * Accessors only store and return: collectNum and learnNum are not derived from collect or learn,
 * and canBrowse is not computed from apply, so each must be set by whoever fills the object.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the fields, and any field change
 * alters it.
 */
public class Video implements Serializable{

	private Apply apply;
	private int arId;
	/**
	 * A primitive boolean, so a video never given a value reads as not browsable.
	 */
	private boolean canBrowse;
	private Collect collect;
	private int collectNum;
	private int csId;
	private String createTime;
	/**
	 * A Schedule wraps one int, lastSchedule; this field is null until setSchedule, so reading
	 * getSchedule().getLastSchedule() needs a null check.
	 */
	private Schedule schedule;
	private int createrId;
	/**
	 * A whole int with no unit fixed by this class; it is stored as given.
	 */
	private int duration;
	/**
	 * isDeleted and validFlag are Boolean wrappers that start as null; getDeleted and setDeleted
	 * expose the first as the JavaBeans property deleted.
	 */
	private Boolean isDeleted;
	private Learn learn;
	private int learnNum;
	private int majorId;
	private String name;
	private String teacher;
	private String thumbUrl;
	private String updateTime;
	private int updaterId;
	private String videoUrl;
	private Boolean validFlag;
	private int vcId;
	
	public Apply getApply(){
		return apply;
	}
	public int getArId(){
		return arId;
	}
	public Collect getCollect(){
		return collect;
	}
	public int getCollectNum(){
		return collectNum;
	}
	public String getCreateTime(){
		return createTime;
	}
	public int getCreaterId(){
		return createrId;
	}
	public int getCsId(){
		return csId;
	}
	public Boolean getDeleted(){
		return isDeleted;
	}
	public int getDuration(){
		return duration;
	}
	public Learn getLearn(){
		return learn;
	}
	public int getLearnNum(){
		return learnNum;
	}
	public int getMajorId(){
		return majorId;
	}
	public String getName(){
		return name;
	}
	public Schedule getSchedule() {
		return schedule;
	}
	public String getTeacher(){
		return teacher;
	}
	public String getThumbUrl(){
		return thumbUrl;
	}
	public String getUpdateTime(){
		return updateTime;
	}
	public int getUpdaterId(){
		return updaterId;
	}
	public Boolean getValidFlag(){
		return validFlag;
	}
	public int getVcId(){
		return vcId;
	}
	public String getVideoUrl(){
		return videoUrl;
	}
	
	public boolean isCanBrowse(){
		return canBrowse;
	}
	
	public void setApply(Apply apply){
		this.apply = apply;
	}
	public void setArId(int arId){
		this.arId = arId;
	}
	public void setCanBrowse(boolean canBrowse){
		this.canBrowse = canBrowse;
	}
	public void setCollect(Collect collect){
		this.collect = collect;
	}
	public void setCollectNum(int collectNum){
		this.collectNum = collectNum;
	}
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	public void setCreaterId(int createrId){
		this.createrId = createrId;
	}
	public void setCsId(int csId){
		this.csId = csId;
	}
	public void setDeleted(Boolean isDeleted){
		this.isDeleted = isDeleted;
	}
	public void setDuration(int duration){
		this.duration = duration;
	}
	public void setLearn(Learn learn){
		this.learn = learn;
	}
	public void setLearnNum(int learnNum){
		this.learnNum = learnNum;
	}
	public void setMajorId(int majorId){
		this.majorId = majorId;
	}
	public void setName(String name){
		this.name = name;
	}
	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}
	public void setTeacher(String teacher){
		this.teacher = teacher;
	}
	public void setThumbUrl(String thumbUrl){
		this.thumbUrl = thumbUrl;
	}
	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}
	public void setUpdaterId(int updaterId){
		this.updaterId = updaterId;
	}
	public void setValidFlag(Boolean validFlag){
		this.validFlag = validFlag;
	}
	public void setVcId(int vcId){
		this.vcId = vcId;
	}
	public void setVideoUrl(String videoUrl){
		this.videoUrl = videoUrl;
	}
	
}
