/*
 * Pairs a month label, held in a field named year, with that month's money total; both are fixed
 * by the constructor.
 */
package com.cydetec.foreman.model;

/**
 * Income of one month.
 */
public class MyprofitGroupInfo {
    private String year;
    private double money;

    public MyprofitGroupInfo(String year, double money) {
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
