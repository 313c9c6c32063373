/*
 * Carries a construction schedule submission: order, user and manager ids, the expected start and
 * completion dates, end dates for five work stages, the operator's name and a completion time, all
 * dates as Strings. Getters and setters store values unchanged; nothing parses the dates or checks
 * their order.
 */
package com.cydetec.foreman.javaBean.bean;

public class SubmitTimeBean {

    /**
     * Order and user ids are longs; OrderMainBean keeps usersId as an int, so copying from here to
     * there needs a narrowing cast.
     */
    private long ownerOrderId;
    private long usersId;
    private long foremanId;//	項目經理用戶ID
    private String expectedStartTime;//	期望開工時間 （日期字符串 2005-05-01形式（String））
    private String expectedCompletionTime;//	預計完工時間(日期字符串 2005-05-01形式（String））

    /**
     * The five stage end times are independent fields; nothing requires them to fall between the
     * expected start and completion dates or in stage order.
     */
    private String waterProofEndTime;//	防水階段結束時間（日期字符串 2005-05-01形式（String））
    private String waterPowerEndTime;//	水電階段結束時間（日期字符串 2005-05-01形式（String））
    private String mudWorkerEndTime;//	瓦工階段結束時間（日期字符串 2005-05-01形式（String））
    private String carpentryEndTime;//	木工階段結束時間（日期字符串 2005-05-01形式（String））
    private String paintEndTime;//	油漆階段結束時間（日期字符串 2005-05-01形式（String））
    private String operatorName;//	操作人（項目經理用戶名）
    /**
     * Kept apart from expectedCompletionTime; the two are never compared or synchronised, and this
     * one is null until set.
     */
    private String completionTime;

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public long getOwnerOrderId() {
        return ownerOrderId;
    }

    public void setOwnerOrderId(long ownerOrderId) {
        this.ownerOrderId = ownerOrderId;
    }

    public long getUsersId() {
        return usersId;
    }

    public void setUsersId(long usersId) {
        this.usersId = usersId;
    }

    public long getForemanId() {
        return foremanId;
    }

    public void setForemanId(long foremanId) {
        this.foremanId = foremanId;
    }

    public String getExpectedStartTime() {
        return expectedStartTime;
    }

    public void setExpectedStartTime(String expectedStartTime) {
        this.expectedStartTime = expectedStartTime;
    }

    public String getExpectedCompletionTime() {
        return expectedCompletionTime;
    }

    public void setExpectedCompletionTime(String expectedCompletionTime) {
        this.expectedCompletionTime = expectedCompletionTime;
    }

    public String getWaterProofEndTime() {
        return waterProofEndTime;
    }

    public void setWaterProofEndTime(String waterProofEndTime) {
        this.waterProofEndTime = waterProofEndTime;
    }

    public String getWaterPowerEndTime() {
        return waterPowerEndTime;
    }

    public void setWaterPowerEndTime(String waterPowerEndTime) {
        this.waterPowerEndTime = waterPowerEndTime;
    }

    public String getMudWorkerEndTime() {
        return mudWorkerEndTime;
    }

    public void setMudWorkerEndTime(String mudWorkerEndTime) {
        this.mudWorkerEndTime = mudWorkerEndTime;
    }

    public String getCarpentryEndTime() {
        return carpentryEndTime;
    }

    public void setCarpentryEndTime(String carpentryEndTime) {
        this.carpentryEndTime = carpentryEndTime;
    }

    public String getPaintEndTime() {
        return paintEndTime;
    }

    public void setPaintEndTime(String paintEndTime) {
        this.paintEndTime = paintEndTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
