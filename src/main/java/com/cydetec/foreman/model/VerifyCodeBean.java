package com.cydetec.foreman.model;

/**
 * The SMS code sent for binding, under the key obj.
 */
public class VerifyCodeBean {
    private String obj;

    public String getObj() {
        return obj;
    }
}
