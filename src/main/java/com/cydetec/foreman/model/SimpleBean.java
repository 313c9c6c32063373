package com.cydetec.foreman.model;

/**
 * A single text under the key obj.
 */
public class SimpleBean {
    private String obj;

    public String getObj() {
        return obj;
    }
}
