package com.cydetec.foreman.model.annotation;

import com.cydetec.foreman.model.LoginNewResultData;

/**
 * Decrypted answer of the WeChat login. isRegister 1 means the WeChat account is already bound;
 * isNewUuID 0 means the device is known.
 */
public class WechatLoginResultBean {
    public LoginNewResultData user;
    public int isRegister;
    public int isNewUuID;
}
