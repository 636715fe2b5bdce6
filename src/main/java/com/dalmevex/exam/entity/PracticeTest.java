/*
 * Bundles a list of PracticeTestList rows with start and end time strings. The getter returns the
 * stored list itself, and this class neither parses the time strings nor orders the list.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;
import java.util.List;

public class PracticeTest implements Serializable {

	private List<PracticeTestList> list;
	private String testEndTime;
	private String testStartTime;
	
	public List<PracticeTestList> getList() {
		return list;
	}
	public String getTestEndTime() {
		return testEndTime;
	}
	public String getTestStartTime() {
		return testStartTime;
	}
	
	public void setList(List<PracticeTestList> list) {
		this.list = list;
	}
	public void setTestEndTime(String testEndTime) {
		this.testEndTime = testEndTime;
	}
	public void setTestStartTime(String testStartTime) {
		this.testStartTime = testStartTime;
	}
}
