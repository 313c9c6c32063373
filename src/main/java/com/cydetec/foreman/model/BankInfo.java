package com.cydetec.foreman.model;

/**
 * Bank card row of the card picker. Nothing sets id, so getId() gives 0.
 */
public class BankInfo {
    private int id;
    private String bankName;
    private String bankAccount;

    public BankInfo(String bankName, String bankAccount) {
        this.bankName = bankName;
        this.bankAccount = bankAccount;
    }

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
