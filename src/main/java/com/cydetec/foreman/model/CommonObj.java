/*
 * Holds a single public string field named obj.
 */
package com.cydetec.foreman.model;

public class CommonObj {
    public String obj;
}
