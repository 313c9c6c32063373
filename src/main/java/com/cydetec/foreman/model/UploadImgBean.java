/*
 * Here data.obj is a plain String rather than a nested object, so the url comes straight from
 * getData().getObj().
 */
package com.cydetec.foreman.model;

/**
 * Image upload response: {"resultFlag":true, "msg":"", "data":{"obj":"<url>"}}.
 */
public class UploadImgBean {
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
        private String obj;

        public String getObj() {
            return obj;
        }
    }
}
