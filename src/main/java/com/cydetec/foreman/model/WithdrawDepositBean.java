/*
 * Bundles the fields of one withdrawal request, set once through the constructor. With no getters
 * or setters, code outside the class reads these private fields only through reflection, such as a
 * JSON serializer.
 */
package com.cydetec.foreman.model;

public class WithdrawDepositBean {

    /**
     * amount : 0
     * orderCode : string
     * type : string
     * operationLogId : 0
     * userId : 0
     * payeeAccount : string
     * payeeRealName : string
     * remark : string
     */
    private double amount;
    private String orderCode;
    private String type;
    private int operationLogId;
    private int userId;
    private String payeeAccount;
    private String payeeRealName;
    private String remark;

    /**
     * Every field must be given here, since no other method can change it afterwards; values are
     * stored as passed, unchecked.
     */
    public WithdrawDepositBean(double amount, String orderCode, String type, int operationLogId, int userId, String payeeAccount, String payeeRealName, String remark) {
        this.amount = amount;
        this.orderCode = orderCode;
        this.type = type;
        this.operationLogId = operationLogId;
        this.userId = userId;
        this.payeeAccount = payeeAccount;
        this.payeeRealName = payeeRealName;
        this.remark = remark;
    }
}
