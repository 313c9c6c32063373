/*
 * Read-only card record with id, name and number; the number is a string, so leading zeros are
 * kept.
 */
package com.cydetec.foreman.model;

/**
 * A bound bank card.
 */
public class BankCardBean {
    private int id;
    private String bankCardName;
    private String bankCardNum;

    public int getId() {
        return id;
    }
    public String getBankCardName() {
        return bankCardName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }
}
