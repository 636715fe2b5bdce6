/*
 * Wraps a single int, lastSchedule, which starts at 0 and accepts any value.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class Schedule implements Serializable {

	private int lastSchedule;

	public int getLastSchedule() {
		return lastSchedule;
	}

	public void setLastSchedule(int lastSchedule) {
		this.lastSchedule = lastSchedule;
	}
}
