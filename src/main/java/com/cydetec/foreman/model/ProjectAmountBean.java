/*
 * Plain holder of a project amount kept as text and an int flag named disply, with no logic beyond
 * getters and setters.
 */
package com.cydetec.foreman.model;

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
