/*
 * Wraps the orders waiting for construction: resultFlag and msg, then data with a list of ListBean
 * rows. Each row holds an id, usersId, address, owner name, renovation permit, phone, display,
 * bulletBox, newDecorationType and source. WaitWorkingInfo has matching fields but stores some of
 * them as plain ints, so types must be converted when values move across.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Orders waiting for construction to start.
 */
public class WaitWorkingBean {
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
            private int id;
            private int usersId;
            private String detailAddress;
            private String truename;
            private String renovationPermit;
            private String phone;
            private String display;
            /**
             * Null when the server leaves it out.
             */
            private Integer bulletBox;
            /**
             * This is a String here, while WaitWorkingInfo keeps an int of the same name, so
             * moving it across needs a parse.
             */
            private String newDecorationType;
            private int source;

            public int getId() {
                return id;
            }

            public int getUsersId() {
                return usersId;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getTruename() {
                return truename;
            }

            public String getRenovationPermit() {
                return renovationPermit;
            }

            public String getPhone() {
                return phone;
            }

            public String getDisplay() {
                return display;
            }

            /**
             * Returns the boxed value as it is; assigning a null to an int throws
             * NullPointerException, so check it first.
             */
            public Integer getBulletBox() {
                return bulletBox;
            }

            public String getNewDecorationType() {
                return newDecorationType;
            }

            public int getSource() {
                return source;
            }
        }
    }
}
