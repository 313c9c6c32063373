package com.cydetec.foreman.base;

/**
 * Changing the text of a SharedPreferences key leaves values already stored under the old text
 * unread. PHONE_NUMBER_REGEX accepts only 11 digits starting with one of the listed prefixes.
 */
public class Configs {

    /**
     * SharedPreferences 存储的 key
     */
    public static final String IS_INSTALL = "appIsInstall";  //是否安装并引导过
    public static final String IS_LOGIN = "appIsLogin";  //是否登录
    public static final String LOGIN_INFO = "loginInfo"; //获取登录的数据
    public static final String VERIFY_CODE = "verifyCode"; //获取登录界面的 验证码
    public static final String PHONE_NUMBER = "phoneNumber"; //获取登录界面的 手机号

    /**
     * 验证输入合法性的
     * 正则匹配
     */
    //输入限制
    public static final String INPUT_REGEX = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
    //密码匹配 验证是字母数字[0-9 a-z A-Z]的任意
    public static final String PASSWORD_REGEX = "[a-zA-Z0-9]+";
    //只匹配字母
    public static final String CHARACTOR_REGEX = "[a-zA-Z]+";
    //匹配 是否为 手机号
    public static final String PHONE_NUMBER_REGEX = "^((13[0-9])|(14[57])|(15[0-35-9])|(16[6])|(17[0135-8])|(18[0-9])|(19[89]))\\d{8}$";
    //匹配汉字
    public static final String REGEX_CN_NAME = "^[\\u4e00-\\u9fa5]+$";
    /**
     * 其他
     */
    //editType
    public static final String KEY_EDIT_TYPE = "editType";  //提交订单的类型
    //webView
    public static final String KEY_WEB_TYPE="webType"; //webView类型
    /**
     * Extras keys must be the same constant on both the sending and the receiving screen.
     */
    public static final String KEY_PROJECT_ID="projectId"; // 项目Id
    public static final String KEY_ORDER_ID="orderId"; // 订单Id
    public static final String KEY_COMBO_ID="comboId"; //套餐Id
    public static final String KEY_CLIENT_ID="clientId";  //客户ID

    //wallet
    public static final String KEY_ACCOUNT_BALANCE="accountBalance";
    /**
     * Wallet extras for the guarantee amount and the payout account status.
     */
    public static final String KEY_GUARANTEE="guaranteeToPay";  //保证金
    public static final String KEY_ACCOUNT_STATUS= "accountStatus"; //提现账户状态

    //paysuccess
    public static final String KEY_PAY_MONEY = "payMoney";  //付款金额
    /**
     * Extras passed to the payment result screen.
     */
    public static final String KEY_PAY_RESULT = "payResult";  //付款结果
    public static final String KEY_COMBO_TYPE = "comboType";  //套餐类型

}
