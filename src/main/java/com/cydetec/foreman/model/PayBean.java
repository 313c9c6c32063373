/*
 * A plain holder for payment values. It is filled either by the seven-argument constructor or
 * field by field after the no-argument one. All fields are public and unchecked.
 */
package com.cydetec.foreman.model;

public class PayBean {
    public String title; // 标题
    public double amount;
    public String orderCode;
    public int type;
    public long operationLogId;
    public int userId;
    public String sign;

    public PayBean(String title, double amount, String orderCode, int type, long operationLogId, int userId, String sign) {
        this.title = title;
        this.amount = amount;
        this.orderCode = orderCode;
        this.type = type;
        this.operationLogId = operationLogId;
        this.userId = userId;
        this.sign = sign;
    }

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public PayBean() {
    }
}
