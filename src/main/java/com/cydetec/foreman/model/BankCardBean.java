package com.cydetec.foreman.model;

/**
 * A bound bank card.
 */
public class BankCardBean {
    private String bankCardName;
    private String bankCardNum;

    public String getBankCardName() {
        return bankCardName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }
}
