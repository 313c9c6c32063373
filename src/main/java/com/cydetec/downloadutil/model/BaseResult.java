/*
 * Read-only holder of a version API reply: an int status code and a payload of type T.
 */
package com.cydetec.downloadutil.model;

/**
 * 版本接口的返回信封：code 为 0 表示成功，data 为内容。
 */
public class BaseResult<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
