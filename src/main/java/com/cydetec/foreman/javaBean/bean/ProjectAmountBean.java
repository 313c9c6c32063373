/*
 * Pairs an amount held as a String with an int display code that is 0 until set; no parsing or
 * checks.
 */
package com.cydetec.foreman.javaBean.bean;

public class ProjectAmountBean {
    private String projectAmount;
    private int disply;

    public String getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(String projectAmount) {
        this.projectAmount = projectAmount;
    }

    public int getDisply() {
        return disply;
    }

    public void setDisply(int disply) {
        this.disply = disply;
    }
}
