/*
 * Wraps one page of orders waiting to be taken. resultFlag, msg and totalPages sit at the top, and
 * data holds a list of ListBean orders. Each order carries an id, decoration type, reform unit,
 * home time, construction area, address, quotation details, type and source. totalPages is an int,
 * so an absent value reads 0, and list is null until filled.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * A page of orders waiting to be taken; totalPages sits beside data.
 */
public class WaitAcceptBean {
    private boolean resultFlag;
    private String msg;
    private int totalPages;
    private DataBean data;

    public boolean isResultFlag() {
        return resultFlag;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * source 0 is the foreman's own order, 1 a third-party one.
         */
        public static class ListBean {
            private int id;
            private String decorationType;
            private String reformUnit;
            private String homeTime;
            /**
             * The area is a double, so it keeps its fraction (e.g. 89.5), unlike the String fields
             * around it.
             */
            private double constructionArea;
            private String detailAddress;
            private String quotationDetails;
            /**
             * type is a String while source is an int, so checks on type compare text, e.g. "1",
             * not the number 1.
             */
            private String type;
            private int source;

            public int getId() {
                return id;
            }

            public String getDecorationType() {
                return decorationType;
            }

            public String getReformUnit() {
                return reformUnit;
            }

            public String getHomeTime() {
                return homeTime;
            }

            public double getConstructionArea() {
                return constructionArea;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getQuotationDetails() {
                return quotationDetails;
            }

            public String getType() {
                return type;
            }

            public int getSource() {
                return source;
            }
        }
    }
}
