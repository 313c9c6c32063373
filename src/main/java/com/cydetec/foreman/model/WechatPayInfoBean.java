/*
 * Holds the WeChat pay fields only as Strings, timestamp included, so they match the String fields
 * of a PayReq; nothing here checks or builds the sign.
 */
package com.cydetec.foreman.model;

/**
 * WeChat pay parameters for a PayReq, plus format.
 */
public class WechatPayInfoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String format;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getFormat() {
        return format;
    }
}
