/*
 * Models a page of completed orders: a total page count and a data part listing orders with id,
 * decoration type, project amount, acceptance time, evaluation, construction area, detail address
 * and source. Acceptance time and evaluation are text while amount and area are doubles. Fields
 * are private with getters only.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * A page of completed orders; totalPages sits beside data.
 */
public class OverOrderBean {
    private int totalPages;
    private DataBean data;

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
            private double projectAmount;
            private String acceptanceTime;
            private String evaluate;
            private double constructionArea;
            private String detailAddress;
            /**
             * source is an int, so when never filled it reads 0, the same value as the foreman's
             * own order; an absent source cannot be told apart from 0.
             */
            private int source;

            public int getId() {
                return id;
            }

            public String getDecorationType() {
                return decorationType;
            }

            public double getProjectAmount() {
                return projectAmount;
            }

            public String getAcceptanceTime() {
                return acceptanceTime;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public double getConstructionArea() {
                return constructionArea;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public int getSource() {
                return source;
            }
        }
    }
}
