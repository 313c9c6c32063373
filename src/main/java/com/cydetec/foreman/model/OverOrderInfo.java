/*
 * Holds one completed-project row. It is filled only through the eight-argument constructor and
 * then read or changed through the accessors. Nothing here parses times or checks amounts.
 */
package com.cydetec.foreman.model;

/**
 * 已完成工程，数据实体类
 */

public class OverOrderInfo {
    /**
     * This id is an int, while OrderMainBean's id is a long, so copying an id across needs a
     * narrowing cast.
     */
    int id;
    String decorationType;
    /**
     * A binary double; round it before displaying it as money.
     */
    double projectAmount;
    /**
     * The time stays as the caller's text, with no format enforced.
     */
    String acceptanceTime;
    double constructionArea;
    String detailAddress;
    String evaluate;
    int source;

    /**
     * The arguments are positional. projectAmount comes third and constructionArea fifth, both
     * double, so swapping them compiles and silently shows an area as a price. The same holds for
     * the four String arguments.
     */
    public OverOrderInfo(int id, String decorationType, double projectAmount, String acceptanceTime, double constructionArea, String detailAddress, String evaluate, int source) {
        this.id = id;
        this.decorationType = decorationType;
        this.projectAmount = projectAmount;
        this.acceptanceTime = acceptanceTime;
        this.constructionArea = constructionArea;
        this.detailAddress = detailAddress;
        this.evaluate = evaluate;
        this.source = source;
    }

    /**
     * Returns the value the constructor or setter stored; this class does not limit its range.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDecorationType() {
        return decorationType;
    }

    public void setDecorationType(String decorationType) {
        this.decorationType = decorationType;
    }

    public double getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(double projectAmount) {
        this.projectAmount = projectAmount;
    }

    public String getAcceptanceTime() {
        return acceptanceTime;
    }

    public void setAcceptanceTime(String acceptanceTime) {
        this.acceptanceTime = acceptanceTime;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(double constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }
}
