/*
 * Login reply reduced to one String in obj, which callers must interpret themselves.
 */
package com.cydetec.foreman.model;

/**
 * 登录返回
 */

public class LoginResult {

    public String obj;

}
