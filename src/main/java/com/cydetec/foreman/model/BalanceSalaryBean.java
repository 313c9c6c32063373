/*
 * Public-field record of a balance entry: an amount, a numeric type, a user id, a remark, and the
 * foreman's id, name and phone.
 */
package com.cydetec.foreman.model;

public class BalanceSalaryBean {
    public String foremanId;
    public String foremanName;
    public String foremanPhone;

    public double amount;
    public int type;
    public int userId;
    public String remark;

    /**
     * The parameter order differs from the field order: amount, type, userId and remark come
     * first, and the three foreman strings come last.
     */
    public BalanceSalaryBean(double amount, int type, int userId, String remark, String foremanId, String foremanName, String foremanPhone) {
        this.amount = amount;
        this.type = type;
        this.userId = userId;
        this.remark = remark;
        this.foremanId = foremanId;
        this.foremanName = foremanName;
        this.foremanPhone = foremanPhone;
    }
}
