/*
 * Models income in two levels: the data part lists months, each with a month label, a money total
 * and the entries of that month. Each entry holds community, community detail, operation mark,
 * contract code, amount receivable and pay time. Fields are private with getters only, so other
 * code can read but not change an instance.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Income grouped by month.
 */
public class MyProfitBean {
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
             * money is stored as given and is not computed from the entries' amountReceivable
             * anywhere in this class.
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
             * payTime is a timestamp in milliseconds.
             */
            public static class ListBean {
                private String community;
                private String communityDetail;
                private String operationMark;
                private String contractCode;
                private double amountReceivable;
                /**
                 * payTime is a long, so a millisecond value such as 1,000,000,000,000 fits, which
                 * an int, capped near 2,147,483,647, could not hold.
                 */
                private long payTime;

                public String getCommunity() {
                    return community;
                }

                public String getCommunityDetail() {
                    return communityDetail;
                }

                public String getOperationMark() {
                    return operationMark;
                }

                public String getContractCode() {
                    return contractCode;
                }

                public double getAmountReceivable() {
                    return amountReceivable;
                }

                public long getPayTime() {
                    return payTime;
                }
            }
        }
    }
}
