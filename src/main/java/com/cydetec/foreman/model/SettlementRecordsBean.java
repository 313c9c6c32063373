/*
 * Wraps a worker's settlement records: code and msg, then data with a list of rows. Each row holds
 * actionType, receiverName, remark, createTime and changesAmount as Strings. An absent code reads
 * 0, the success value, and list may be null because nothing initializes it.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Settlement records of a worker. Success is code == 0.
 */
public class SettlementRecordsBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String actionType;
            private String receiverName;
            private String remark;
            private String createTime;
            /**
             * The changed amount is text, so totals need a parse of each row first.
             */
            private String changesAmount;

            public String getActionType() {
                return actionType;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getChangesAmount() {
                return changesAmount;
            }
        }
    }
}
