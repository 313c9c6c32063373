/*
 * Immutable month header holding a label and that month's total as a double, both fixed at
 * construction.
 */
package com.cydetec.foreman.model;

/**
 * Withdrawals of one month.
 */
public class TakeOutRecordGroupInfo {
    private String year;
    private double money;

    public TakeOutRecordGroupInfo(String year, double money) {
        this.year = year;
        this.money = money;
    }

    public String getYear() {
        return year;
    }

    public double getMoney() {
        return money;
    }
}
