/*
 * Groups a Major and a UserBean as private fields of one object.
 */
package com.dalmevex.exam.entity;

public class PracticeCheckRecordDto {

	private Major major;
	private UserBean user;
	
}
