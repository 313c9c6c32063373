/*
 * Wraps one month of salary data. Code and msg sit at the top, then data holds the settled amount,
 * a countList of per-day record counts for the calendar, and a list of wage rows. Each wage row
 * carries an id, accountType, workingHours, the foreman's name and phone, the site and totalWage.
 * None of the lists has an initializer, so each is null until filled.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Salary book of one month: the day counts for the calendar and the wage rows.
 * Success is code == 0.
 */
public class SalaryManagerBean {
    /**
     * An int defaults to 0, so a response that omits code still reads as the success value.
     */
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
        private double amountSettled;
        /**
         * One entry per day with records; createTime is "yyyy-MM-dd".
         */
        private List<CountListBean> countList;
        private List<ListBean> list;

        public double getAmountSettled() {
            return amountSettled;
        }

        public List<CountListBean> getCountList() {
            return countList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class CountListBean {
            private String createTime;
            /**
             * Record count for the day named by createTime.
             */
            private int num;

            public String getCreateTime() {
                return createTime;
            }

            public int getNum() {
                return num;
            }
        }

        /**
         * accountType 1 counts hours (workingHours 1 or 2), 2 is a fixed amount.
         */
        public static class ListBean {
            private int id;
            private int accountType;
            private int workingHours;
            private String foremanName;
            private String foremanPhone;
            private String workSite;
            /**
             * Amounts are doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004; format them
             * before display.
             */
            private double totalWage;

            public int getId() {
                return id;
            }

            public int getAccountType() {
                return accountType;
            }

            public int getWorkingHours() {
                return workingHours;
            }

            public String getForemanName() {
                return foremanName;
            }

            public String getForemanPhone() {
                return foremanPhone;
            }

            public String getWorkSite() {
                return workSite;
            }

            public double getTotalWage() {
                return totalWage;
            }
        }
    }
}
