/*
 * Holds one row of the under-construction list as a read-only record: the constructor takes all
 * fourteen values and only getters follow, so an instance never changes after it is built. Every
 * date and phase end time stays the String it was given; nothing here parses, checks or compares
 * them, so callers must handle null or malformed text themselves.
 */
package com.cydetec.foreman.model;

/**
 * An order row of the under-construction tab.
 */
public class WorkingInfo {
    private int id;
    private String decorationType;
    private String detailAddress;
    private String expectedStartDate;
    private String expectedCompletionDate;
    /**
     * The five phase end times are separate fields with no ordering check between them or against
     * the expected start and completion dates.
     */
    private String waterProofEndTime;
    private String waterPowerEndTime;
    private String mudWorkerEndTime;
    private String carpentryEndTime;
    private String paintEndTime;
    /**
     * Unlike the text fields, usersId and source are ints, so they can never be null.
     */
    private int usersId;
    private String status;
    private String completionTime;
    private int source;

    /**
     * Nine String parameters follow one another, from decorationType to paintEndTime, so two
     * swapped arguments among them still compile; callers must keep exactly this order.
     */
    public WorkingInfo(int id, String decorationType, String detailAddress, String expectedStartDate, String expectedCompletionDate, String waterProofEndTime, String waterPowerEndTime, String mudWorkerEndTime, String carpentryEndTime, String paintEndTime, int usersId, String status, String completionTime, int source) {
        this.id = id;
        this.decorationType = decorationType;
        this.detailAddress = detailAddress;
        this.expectedStartDate = expectedStartDate;
        this.expectedCompletionDate = expectedCompletionDate;
        this.waterProofEndTime = waterProofEndTime;
        this.waterPowerEndTime = waterPowerEndTime;
        this.mudWorkerEndTime = mudWorkerEndTime;
        this.carpentryEndTime = carpentryEndTime;
        this.paintEndTime = paintEndTime;
        this.usersId = usersId;
        this.status = status;
        this.completionTime = completionTime;
        this.source = source;
    }

    public int getId() {
        return id;
    }

    public String getDecorationType() {
        return decorationType;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getExpectedStartDate() {
        return expectedStartDate;
    }

    public String getExpectedCompletionDate() {
        return expectedCompletionDate;
    }

    public String getWaterProofEndTime() {
        return waterProofEndTime;
    }

    public String getWaterPowerEndTime() {
        return waterPowerEndTime;
    }

    public String getMudWorkerEndTime() {
        return mudWorkerEndTime;
    }

    public String getCarpentryEndTime() {
        return carpentryEndTime;
    }

    public String getPaintEndTime() {
        return paintEndTime;
    }

    public int getUsersId() {
        return usersId;
    }

    public String getStatus() {
        return status;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public int getSource() {
        return source;
    }
}
