/*
 * Nests construction logs in two levels: the data part lists sites, each with id, decoration,
 * address and project amount, and each site lists its log days with id, creation time and a
 * yesOrNo text. All fields are private with getters only, so other code can read but not change an
 * instance.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Construction logs grouped by site.
 */
public class IndexLogBean {
    private boolean resultFlag;
    private DataBean data;

    public boolean isResultFlag() {
        return resultFlag;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * ListBeanX and ListBean both sit under a field called list; here list is the site's log
         * days, not the list of sites held by DataBean.
         */
        public static class ListBeanX {
            private int id;
            private String decoration;
            private String address;
            private double projectAmount;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public String getDecoration() {
                return decoration;
            }

            public String getAddress() {
                return address;
            }

            public double getProjectAmount() {
                return projectAmount;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A log day; id 0 means no log was uploaded that day.
             */
            public static class ListBean {
                private int id;
                private String createTime;
                private String yesOrNo;

                public int getId() {
                    return id;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getYesOrNo() {
                    return yesOrNo;
                }
            }
        }
    }
}
