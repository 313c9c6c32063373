/*
 * Read-only wrapper holding one balance under obj; obj stays null if the source has no obj key.
 */
package com.cydetec.foreman.model;

/**
 * Balance available for paying salaries.
 */
public class BalanceSalaryDetailBean {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
