/*
 * Holds a parsed response in nested levels: the outer object with resultFlag and msg, then data,
 * then its obj with count, money and the row list, then one phone and bonus per row. Nothing here
 * sets a field, so any key the source leaves out stays null, 0 or false. Callers must check each
 * level before going deeper.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Referral bonus response: totals plus one row per referred phone.
 */
public class AwardInfoBean {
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
        private ObjBean obj;

        public ObjBean getObj() {
            return obj;
        }

        public static class ObjBean {
            private int count;
            private double money;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public double getMoney() {
                return money;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String phone;
                private double bonus;

                public String getPhone() {
                    return phone;
                }

                public double getBonus() {
                    return bonus;
                }
            }
        }
    }
}
