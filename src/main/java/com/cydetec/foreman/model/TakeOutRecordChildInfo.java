/*
 * Immutable display row for one withdrawal: time, status and money are preformatted strings passed
 * to the constructor and returned unchanged.
 */
package com.cydetec.foreman.model;

/**
 * A withdrawal row, already as text.
 */
public class TakeOutRecordChildInfo {
    private String time;
    private String status;
    private String money;

    public TakeOutRecordChildInfo(String time, String status, String money) {
        this.time = time;
        this.status = status;
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }
}
