/*
 * Wraps the upload answer as resultFlag, msg and data.obj.photo; the photo is read through
 * getData().getObj(), and either call may return null since neither layer initializes its child.
 */
package com.cydetec.foreman.model;

/**
 * Answer of the avatar upload; data.obj.photo is the new avatar url.
 */
public class UpdateUserInfoBean {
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
            private String photo;

            public String getPhoto() {
                return photo;
            }
        }
    }
}
