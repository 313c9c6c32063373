/*
 * Carries one integer total duration with a plain getter and setter, and no unit or range is
 * enforced.
 */
package com.cydetec.foreman.model;

public class FetchTimeModel {
    private int totalDuration;

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
