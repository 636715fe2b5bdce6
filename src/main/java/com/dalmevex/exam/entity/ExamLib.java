/*
 * Groups an exam library's id and name with progress counts, a browse flag, an accuracy value and
 * related Exam, Apply and EnrollCheck objects. Unlike the other beans, it is not Serializable and
 * has only read accessors.
 */
package com.dalmevex.exam.entity;

public class ExamLib {
	private int elId;
	private String name;

	private int answerQuestions;//答题数目
	private boolean canBrowse;//是否可以浏览
	private int totalQuestions;//题目总数
	
	
	private Exam exam;// 考试信息
	private Apply apply;// 用户报名信息
	private EnrollCheck enrollCheck;// 可受检材料
	private String thumbUrl;// 缩略图图片
	/**
	 * Accuracy is stored on its own and is not computed here from answerQuestions and
	 * totalQuestions.
	 */
	private double accuracy;// 正确率
	public int getAnswerQuestions() {
		return answerQuestions;
	}
	public Apply getApply() {
		return apply;
	}
	public boolean isCanBrowse() {
		return canBrowse;
	}
	
	public int getElId() {
		return elId;
	}
	
	public Exam getExam() {
		return exam;
	}
	public String getName() {
		return name;
	}
	public String getThumbUrl() {
		return thumbUrl;
	}
	public int getTotalQuestions() {
		return totalQuestions;
	}
	
	
}
