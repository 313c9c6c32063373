/*
 * Pairs a phone number with its bonus amount, both fixed by the constructor and read through
 * getters.
 */
package com.cydetec.foreman.model;

/**
 * A referral bonus row.
 */
public class MyAwardInfo {
    private String phone;
    private double bonus;

    public MyAwardInfo(String phone, double bonus) {
        this.phone = phone;
        this.bonus = bonus;
    }

    public String getPhone() {
        return phone;
    }

    public double getBonus() {
        return bonus;
    }
}
