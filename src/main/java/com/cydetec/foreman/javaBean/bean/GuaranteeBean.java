/*
 * Carries two double amounts, a deposit and a deposit arrears figure, each 0.0 until its setter
 * runs; nothing links or checks the two.
 */
package com.cydetec.foreman.javaBean.bean;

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
