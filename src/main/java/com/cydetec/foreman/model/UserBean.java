package com.cydetec.foreman.model;

/**
 * The stored login info read as a user with an id. A fresh instance is also posted on the
 * event bus to tell screens that the user changed.
 */
public class UserBean {
    private int id;

    public int getId() {
        return id;
    }
}
