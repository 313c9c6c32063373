/*
 * Holds one evaluation as eight strings: a photo, a team name, an acceptance time, three fields
 * named serviceAttitude, constructionQuality and timeManagement, the written evaluation and a
 * community. Getters and setters only store and return values.
 */
package com.cydetec.foreman.model;

public class CommentDetailBean {
    /**
     * Every field here, including acceptanceTime, is a String, so any date or number parsing is
     * left to callers.
     */
    private String photo;
    private String teamName;
    private String acceptanceTime;
    /**
     * These three fields and the ones after them are plain strings, and no range or format is
     * enforced when they are set.
     */
    private String serviceAttitude;
    private String constructionQuality;
    private String timeManagement;
    private String evaluationContent;
    private String community;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getAcceptanceTime() {
        return acceptanceTime;
    }

    public void setAcceptanceTime(String acceptanceTime) {
        this.acceptanceTime = acceptanceTime;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public String getConstructionQuality() {
        return constructionQuality;
    }

    public void setConstructionQuality(String constructionQuality) {
        this.constructionQuality = constructionQuality;
    }

    public String getTimeManagement() {
        return timeManagement;
    }

    public void setTimeManagement(String timeManagement) {
        this.timeManagement = timeManagement;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }
}
