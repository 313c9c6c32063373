/*
 * Wraps the team-info response: resultFlag and msg, then data holding a list with one ListBean per
 * trade. Each row carries a count, a principal, a phone, an order limit, certificates and an
 * inviter phone, all as Strings. Neither data nor list has an initializer, so a caller walking
 * getData().getList() must check both for null.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Team info of the foreman: one row per trade.
 */
public class QualificationThreeBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The worker count of the trade is text, so a numeric use needs a parse.
             */
            private String workTypeNum;
            private String workTypePrincipal;
            private String workTypePhone;
            private String orderUpperOver;
            private String qualificationCertificates;
            private String inviterPhone;

            public String getWorkTypeNum() {
                return workTypeNum;
            }

            public String getWorkTypePrincipal() {
                return workTypePrincipal;
            }

            public String getWorkTypePhone() {
                return workTypePhone;
            }

            public String getOrderUpperOver() {
                return orderUpperOver;
            }

            public String getQualificationCertificates() {
                return qualificationCertificates;
            }

            public String getInviterPhone() {
                return inviterPhone;
            }
        }
    }
}
