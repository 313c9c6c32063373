/*
 * Read-only wallet data: the balance as a double, a card id, card number, bank name and a salt
 * String, each left at its default until filled from outside.
 */
package com.cydetec.foreman.model;

/**
 * Wallet: balance and the bound card (cardId 0 when none).
 */
public class WalletBean {
    private double balance;
    private int cardId;
    private String bankCardNum;
    private String bankName;
    private String salt;

    public double getBalance() {
        return balance;
    }

    public int getCardId() {
        return cardId;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getSalt() {
        return salt;
    }
}
