/*
 * Models a page of order notices: a result flag and message, the total page count and a data part
 * listing notices with detail address, operate time and result name. Operate time is text, not a
 * timestamp, and every field has a getter only.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * A page of order notices; totalPages sits beside data.
 */
public class MynoticeBean {
    private boolean resultFlag;
    private String msg;
    /**
     * totalPages reads 0 when never filled, as any unset int field.
     */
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

        public static class ListBean {
            private String detailAddress;
            private String operateTime;
            private String resultName;

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getResultName() {
                return resultName;
            }
        }
    }
}
