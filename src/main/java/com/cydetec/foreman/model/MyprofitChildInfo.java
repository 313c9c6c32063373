/*
 * Holds one income entry split for display: building, unit and room number, a date text and an
 * hour text, the operation mark, the amount, the contract code and the raw pay time. Every value
 * is set in one constructor and only read afterwards.
 */
package com.cydetec.foreman.model;

/**
 * One income entry of a month. payTime is kept raw as well as formatted.
 */
public class MyprofitChildInfo {
    private String building;
    private String unit;
    private String roomNum;
    private String dateTime;
    private String hourTime;
    private String operationMark;
    private double projectAmount;
    private String contractCode;
    private long payTime;

    /**
     * The constructor takes nine values in a fixed order with several String parameters side by
     * side, so swapping building, unit or roomNum still compiles; check the order at each call.
     */
    public MyprofitChildInfo(String building, String unit, String roomNum, String dateTime, String hourTime, String operationMark, double projectAmount, String contractCode, long payTime) {
        this.building = building;
        this.unit = unit;
        this.roomNum = roomNum;
        this.dateTime = dateTime;
        this.hourTime = hourTime;
        this.operationMark = operationMark;
        this.projectAmount = projectAmount;
        this.contractCode = contractCode;
        this.payTime = payTime;
    }

    public String getBuilding() {
        return building;
    }

    public String getUnit() {
        return unit;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getHourTime() {
        return hourTime;
    }

    public String getOperationMark() {
        return operationMark;
    }

    public double getProjectAmount() {
        return projectAmount;
    }

    public String getContractCode() {
        return contractCode;
    }

    public long getPayTime() {
        return payTime;
    }
}
