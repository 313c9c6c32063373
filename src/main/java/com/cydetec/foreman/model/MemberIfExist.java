/*
 * Holds the existence answer as a String, so callers compare text rather than a boolean.
 */
package com.cydetec.foreman.model;

public class MemberIfExist {
    public String obj; //true:成员存在
}
