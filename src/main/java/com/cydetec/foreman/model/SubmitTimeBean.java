/*
 * Carries the schedule of one order's construction work: expected start and completion, an end
 * time and a done flag for each of five trades, an overall completion time and flag, and the
 * foreman, user and order ids. The int flags take the values named by STATUS_NOT_COMPLETED and
 * STATUS_COMPLETED. Every setter stores its value on its own, so a flag and its end time, or the
 * five trade flags and the overall flag, change only when each is set.
 */
package com.cydetec.foreman.model;

public class SubmitTimeBean {
    /**
     * 0 equals the int default, so an unset flag already reads as not completed; for example, a
     * new instance has carpentrySign 0 until setCarpentrySign(STATUS_COMPLETED) stores 1.
     */
    public static final int STATUS_NOT_COMPLETED = 0;//未完成
    public static final int STATUS_COMPLETED = 1;//完成

    /**
     * End times are plain strings with no format enforced here, and each is independent of its
     * flag, so a flag of 1 can sit beside a null end time.
     */
    private String carpentryEndTime;//木工结束时间
    private String mudWorkerEndTime;//泥工结束时间
    private String waterPowerEndTime;//水电安装结束时间
    private String waterProofEndTime;//防水施工结束时间
    private String paintEndTime;//油漆工施工结束时间
    private int carpentrySign;//木工结束标识：0未完成，1已完成；
    private int mudWorkerSign;//泥工结束标识：0未完成，1已完成；
    private int waterPowerSign;//水电安装结束标识：0未完成，1已完成；
    private int waterProofSign;//防水施工结束标识：0未完成，1已完成；
    private int paintSign;//油漆工施工结束标识：0未完成，1已完成；
    private String operatorName;
    private String expectedStartTime;//预计开始工期
    private String expectedCompletionTime;//预计完工时间
    private String completionTime;//完工时间
    /**
     * Set on its own; nothing here derives it from the five trade flags, so all five can be 1
     * while this stays 0.
     */
    private int completionSign;//完工标识
    /**
     * Ids are longs and read 0 when never set.
     */
    private long foremanId;//工长id
    private long usersId;//房方id
    /**
     * Same long order id that SubmitHouseInfoBean and SubmitHouseInfoTwo carry as ownerOrderId.
     */
    private long ownerOrderId;

    public int getWaterProofSign() {
        return waterProofSign;
    }

    public void setWaterProofSign(int waterProofSign) {
        this.waterProofSign = waterProofSign;
    }

    public int getWaterPowerSign() {
        return waterPowerSign;
    }

    public void setWaterPowerSign(int waterPowerSign) {
        this.waterPowerSign = waterPowerSign;
    }

    public int getMudWorkerSign() {
        return mudWorkerSign;
    }

    public void setMudWorkerSign(int mudWorkerSign) {
        this.mudWorkerSign = mudWorkerSign;
    }

    public int getCarpentrySign() {
        return carpentrySign;
    }

    public void setCarpentrySign(int carpentrySign) {
        this.carpentrySign = carpentrySign;
    }

    public int getPaintSign() {
        return paintSign;
    }

    public void setPaintSign(int paintSign) {
        this.paintSign = paintSign;
    }

    public int getCompletionSign() {
        return completionSign;
    }

    public void setCompletionSign(int completionSign) {
        this.completionSign = completionSign;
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

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }


}
