/*
 * Exposes one practice row's counts, name and ptId through getters only. With no setters or
 * constructor, its private fields are filled only by means that write fields directly, such as
 * deserialization or reflection.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class PracticeTestList implements Serializable {

	private int answerNum;
	private String createTime;
	private int erId;
	private int isCorrectNum;
	private String name;
	private int ptId;
	private int questionCnt;
	private int userId;

	public int getAnswerNum() {
		return answerNum;
	}
	
	public int getIsCorrectNum() {
		return isCorrectNum;
	}
	
	public String getName() {
		return name;
	}
	
	public int getPtId() {
		return ptId;
	}
	
	public int getQuestionCnt() {
		return questionCnt;
	}
	
	
}
