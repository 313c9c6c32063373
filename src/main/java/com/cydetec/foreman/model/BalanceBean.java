/*
 * Read-only holder of a balance and an account status code; unset fields read 0.
 */
package com.cydetec.foreman.model;

/**
 * Wallet balance and account state.
 */
public class BalanceBean {
    private double balance;
    private int accountStatus;

    public double getBalance() {
        return balance;
    }

    public int getAccountStatus() {
        return accountStatus;
    }
}
