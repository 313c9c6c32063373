package com.cydetec.foreman.model;

/**
 * Response envelope {"code":int, "msg":String, "resultFlag":bool, "data":T}. Callers treat
 * code == 0 as success; some check resultFlag instead, or both.
 */
public class BaseResult<T> {
    private int code;
    private String msg;
    private boolean resultFlag;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getResultFlag() {
        return resultFlag;
    }

    public T getData() {
        return data;
    }
}
