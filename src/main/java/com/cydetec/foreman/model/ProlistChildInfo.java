package com.cydetec.foreman.model;

/**
 * A supplementary project line (or the subtotal line) under a manifest room.
 */
public class ProlistChildInfo {
    private String name;
    private String num;

    public ProlistChildInfo(String name, String num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
