/*
 * Holds a single int total duration, which reads 0 until set, with a getter and setter.
 */
package com.cydetec.foreman.javaBean.model;

public class FetchTimeModel {
	private int totalDuration;

	public int getTotalDuration() {
		return totalDuration;
	}

	public void setTotalDuration(int totalDuration) {
		this.totalDuration = totalDuration;
	}

}
