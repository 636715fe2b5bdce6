/*
 * Holds one serializable record tying ids, start and submit time strings, scores, a list of
 * CheckCategoryCheckRecord entries, and the linked Major and UserBean. Every accessor stores or
 * returns a value unchanged, so nothing here keeps userId in step with user or derives score or
 * proportion from the categories.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * renaming a field changes it.
 */
public class PracticeCheckRecord implements Serializable{

	private int arId;
	/**
	 * The getter hands back this same list, so edits made through it show in this record; it is
	 * null until setCategorys is called.
	 */
	private ArrayList<CheckCategoryCheckRecord> categorys;
	private int checkerId;
	private int erId;
	/**
	 * A Boolean wrapper that starts as null, not false, so unboxing getFinish() without a check
	 * throws NullPointerException.
	 */
	private Boolean isFinish;
	private Major major;
	private int passProportion;
	private int pcrId;
	/**
	 * proportion and score are Double wrappers that start as null, while the int fields start at
	 * 0.
	 */
	private Double proportion;
	private Double score;
	private int sort;
	private String startTime;
	private String submitTime;
	private UserBean user;
	private int userId;
	
	public int getArId(){
		return arId;
	}
	public ArrayList<CheckCategoryCheckRecord> getCategorys(){
		return categorys;
	}
	public int getCheckerId(){
		return checkerId;
	}
	public int getErId(){
		return erId;
	}
	/**
	 * Under JavaBeans naming this pair exposes a property named finish, not isFinish.
	 */
	public Boolean getFinish(){
		return isFinish;
	}
	public Major getMajor(){
		return major;
	}
	public int getPassProportion(){
		return passProportion;
	}
	public int getPcrId(){
		return pcrId;
	}
	public Double getProportion(){
		return proportion;
	}
	public Double getScore(){
		return score;
	}
	public int getSort(){
		return sort;
	}
	public String getStartTime(){
		return startTime;
	}
	public String getSubmitTime(){
		return submitTime;
	}
	public UserBean getUser(){
		return user;
	}
	public int getUserId(){
		return userId;
	}
	
	public void setArId(int arId){
		this.arId = arId;
	}
	public void setCategorys(ArrayList<CheckCategoryCheckRecord> categorys){
		this.categorys = categorys;
	}
	public void setCheckerId(int checkerId){
		this.checkerId = checkerId;
	}
	public void setErId(int erId){
		this.erId = erId;
	}
	public void setFinish(Boolean isFinish){
		this.isFinish = isFinish;
	}
	public void setMajor(Major major){
		this.major = major;
	}
	public void setPassProportion(int passProportion){
		this.passProportion = passProportion;
	}
	public void setPcrId(int pcrId){
		this.pcrId = pcrId;
	}
	public void setProportion(Double proportion){
		this.proportion = proportion;
	}
	public void setScore(Double score){
		this.score = score;
	}
	public void setSort(int sort){
		this.sort = sort;
	}
	public void setStartTime(String startTime){
		this.startTime = startTime;
	}
	public void setSubmitTime(String submitTime){
		this.submitTime = submitTime;
	}
	public void setUser(UserBean user){
		this.user = user;
	}
	public void setUserId(int userId){
		this.userId = userId;
	}
}
