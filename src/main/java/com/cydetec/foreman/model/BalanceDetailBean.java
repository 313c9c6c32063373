/*
 * Holds a statement as a list of change rows. Each row has the amount changed, a balance value,
 * text fields and the creation time. Only getters exist, so a statement whose source has no list
 * arrives with a null list rather than an empty one.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Account statement: one row per balance change.
 */
public class BalanceDetailBean {
    private List<BalanceDetailListBean> list;

    public List<BalanceDetailListBean> getList() {
        return list;
    }

    /**
     * A positive changesAmount is money in, zero or negative is money out.
     */
    public static class BalanceDetailListBean {
        private String actionType;
        private double changesAmount;
        private String truename;
        private String source;
        private String remark;
        /**
         * Kept as text; callers format or parse it themselves.
         */
        private String createTime;
        private double balance;

        public String getActionType() {
            return actionType;
        }

        public double getChangesAmount() {
            return changesAmount;
        }

        public String getTruename() {
            return truename;
        }

        public String getSource() {
            return source;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getBalance() {
            return balance;
        }
    }
}
