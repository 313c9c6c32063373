package com.cydetec.foreman.model;

/**
 * Wraps a payload under the JSON key obj, as in {"obj": ...}. It usually sits in the data of a
 * BaseBean or BaseResult.
 */
public class BaseModel<T> {
    private T obj;

    public T getObj() {
        return obj;
    }
}
