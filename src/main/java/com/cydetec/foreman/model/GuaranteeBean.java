/*
 * Holds two double amounts, cashDeposit and cashDepositArreas, behind plain accessors with no
 * checks; as doubles, arithmetic on them can show binary rounding error.
 */
package com.cydetec.foreman.model;

public class GuaranteeBean {

    private double cashDeposit;
    private double cashDepositArreas;

    public double getCashDeposit() {
        return cashDeposit;
    }

    public void setCashDeposit(double cashDeposit) {
        this.cashDeposit = cashDeposit;
    }

    public double getCashDepositArreas() {
        return cashDepositArreas;
    }

    public void setCashDepositArreas(double cashDepositArreas) {
        this.cashDepositArreas = cashDepositArreas;
    }
}
