/*
 * Wraps withdrawal history in two levels. data.list holds one ListBeanX per month with monthTime
 * and that month's money total, and each of those holds a list of ListBean withdrawals. Nothing
 * initializes the lists, so a null check is needed at each level.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Withdrawals grouped by month.
 */
public class TakeOutRecordBean {
    private boolean resultFlag;
    private String msg;
    private DataBean data;

    public boolean isResultFlag() {
        return resultFlag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String monthTime;
            /**
             * The month total arrives with the month; nothing here computes it from the child
             * list.
             */
            private double money;
            private List<ListBean> list;

            public String getMonthTime() {
                return monthTime;
            }

            public double getMoney() {
                return money;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * createTime is a timestamp in milliseconds; status 1 is still pending.
             */
            public static class ListBean {
                /**
                 * Epoch milliseconds need a long: a current value of about 1.7 trillion is far
                 * above the int limit of 2,147,483,647.
                 */
                private long createTime;
                private int status;
                private double withdrawCash;

                public long getCreateTime() {
                    return createTime;
                }

                public int getStatus() {
                    return status;
                }

                public double getWithdrawCash() {
                    return withdrawCash;
                }
            }
        }
    }
}
