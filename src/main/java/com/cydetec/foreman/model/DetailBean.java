package com.cydetec.foreman.model;

/**
 * Payment order answer; obj holds the signed order string handed to the pay SDK.
 */
public class DetailBean {
    private String obj;

    public String getObj() {
        return obj;
    }
}
