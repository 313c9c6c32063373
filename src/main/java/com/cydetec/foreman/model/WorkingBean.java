/*
 * Wraps one page of orders under construction. resultFlag, msg and totalPages sit at the top, and
 * data holds a list of ListBean orders. Each order carries ids, decoration type, address, expected
 * start and completion dates, the end dates of five trades, a completion time, a status and a
 * source. The dates and the status are all Strings, so sorting or comparing them needs parsing by
 * the caller. An absent totalPages reads 0, and list is null until filled.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * A page of orders under construction; totalPages sits beside data.
 */
public class WorkingBean {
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
         * The *EndTime fields are the planned end dates of the trades.
         */
        public static class ListBean {
            private int id;
            private int usersId;
            private String decorationType;
            private String detailAddress;
            /**
             * The dates arrive as text, and this class fixes no format, so any parsing must match
             * what the server sends.
             */
            private String expectedStartDate;
            private String expectedCompletionDate;
            /**
             * Each of the five end-date Strings is read on its own and may be null while the
             * others are set.
             */
            private String waterProofEndTime;
            private String waterPowerEndTime;
            private String mudWorkerEndTime;
            private String carpentryEndTime;
            private String paintEndTime;
            private String completionTime;
            /**
             * status is a String while source is an int, so status checks compare text, e.g. "1"
             * rather than 1.
             */
            private String status;
            private int source;

            public int getId() {
                return id;
            }

            public int getUsersId() {
                return usersId;
            }

            public String getDecorationType() {
                return decorationType;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getExpectedStartDate() {
                return expectedStartDate;
            }

            public String getExpectedCompletionDate() {
                return expectedCompletionDate;
            }

            public String getWaterProofEndTime() {
                return waterProofEndTime;
            }

            public String getWaterPowerEndTime() {
                return waterPowerEndTime;
            }

            public String getMudWorkerEndTime() {
                return mudWorkerEndTime;
            }

            public String getCarpentryEndTime() {
                return carpentryEndTime;
            }

            public String getPaintEndTime() {
                return paintEndTime;
            }

            public String getCompletionTime() {
                return completionTime;
            }

            public String getStatus() {
                return status;
            }

            public int getSource() {
                return source;
            }
        }
    }
}
