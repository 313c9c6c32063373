/*
 * Collects shared constants: regular expressions for checking user input, and string keys used by
 * name across the app.
 */
package com.cydetec.foreman.infrastructure.base;

/**
 * 配置常量
 */

public class Configs {
    /**
     * Anchored: a two- or three-digit prefix from the listed ranges, then exactly eight more
     * digits, giving 11 digits in all. 13812345678 matches, while 12812345678 (prefix not listed)
     * and 1381234567 (only 10 digits) do not.
     */
    public static final String PHONE_NUMBER_REGEX = "^((13[0-9])|(14[57])|(15[0-35-9])|(16[6])|(17[0135-8])|(18[0-9])|(19[89]))\\d{8}$";
    /**
     * Not anchored. With String.matches the whole input must be letters or digits, so "abc!"
     * fails. A Matcher.find would accept any input containing one such character. An empty string
     * never matches, because of the +.
     */
    public static final String PASSWORD_REGEX = "[a-zA-Z0-9]+";
    public static final String CHARACTOR_REGEX = "[a-zA-Z]+";//只允许英文字母
    public static final String INPUT_REGEX = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";//匹配字母、数字、汉字以外的字符
    /**
     * Anchored, so exactly two to four characters from that range pass and anything longer or
     * shorter fails.
     */
    public static final String REGEX_CN_NAME = "^[\\u4e00-\\u9fa5]{2,4}$";//中文名称

    public static final String IS_LOGIN = "appIsLogin";
    public static final String IS_INSTALL = "appIsInstall";
    public static final String KEY_WEB_TYPE = "webType";

    //userinfo
    public static final String LOGIN_INFO = "loginInfo";
    public static final String USER_ID = "userId";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String KEY_UID = "uid";
    public static final String VERIFY_CODE = "verifyCode";//验证码

    public static final String KEY_EDIT_TYPE = "editType";
    public static final String KEY_ACCOUNT_STATUS = "accountStatus";
    public static final String KEY_ACCOUNT_BALANCE = "accountBalance";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_NICK_NAME = "nickName";
    public static final String KEY_GENDER = "gender";

    public static final String KEY_CLIENT_ID = "clientId";
    public static final String KEY_PROJECT_ID = "projectId";
    public static final String KEY_COMBO_ID = "comboId";
    public static final String KEY_COMBO_TYPE = "comboType";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_PAY_MONEY = "payMoney";
    public static final String KEY_GUARANTEE = "guaranteeToPay";
    public static final String KEY_PAY_RESULT = "payResult";
}
