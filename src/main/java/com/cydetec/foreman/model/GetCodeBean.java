package com.cydetec.foreman.model;

/**
 * Verification-code response: {"resultFlag":..., "msg":..., "data":{"obj":"<code>"}}.
 * DataBean is also used alone as the data of a BaseResult.
 */
public class GetCodeBean {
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
