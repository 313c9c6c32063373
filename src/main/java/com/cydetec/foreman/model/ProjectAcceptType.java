package com.cydetec.foreman.model;

/**
 * An acceptance phase button; type 2 is current, 1 done, others disabled.
 */
public class ProjectAcceptType {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
