/*
 * Flat public-field record for the login response, read and written directly with no methods. The
 * int fields default to 0 when absent, so an isNewUuID of 0 can't be told apart from a missing
 * value.
 */
package com.cydetec.foreman.model;

/**
 * 登录返回结构
 */

public class LoginNewResultData {

    public String truename;
    public String avatar;
    public int id;

    public String phone;
    /**
     * 大管家验证码
     */
    public String identification;
    public String password;
    public String rememberToken;
    public String city;
    public int isNewUuID;//0:新手机号登陆，1:老手机号登陆，2:新手机号强制登录
    public boolean weChat;//是否绑定微信


    public String nickname;
    public String name;
    public String remark;
    public int category;
    public int type;
    public String userCode;

    public String teamAddress;

    public int accountStatus;

    public int mainAccountId;//主账号id
}
