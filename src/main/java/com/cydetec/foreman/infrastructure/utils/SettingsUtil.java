/*
 * Stores login session and profile values in the private SharedPreferences file named by
 * APP_SETTINGS, with one static getter/setter pair per key. Every call fetches the preferences
 * through MyApplication.getInstance(), so the application object must already exist. Setters
 * commit with apply(), which updates the in-memory copy at once and writes to disk in the
 * background, so a getter called right after sees the new value. isLogin derives login state from
 * the stored user id and phone. logout resets those and other session keys, while profile keys
 * such as name, city or category survive it.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetec.foreman.MyApplication;
import com.cydetec.foreman.infrastructure.base.Constants;

public class SettingsUtil {
    /**
     * Every accessor opens this one file; renaming it would leave all previously saved values
     * unreachable.
     */
    private static final String APP_SETTINGS = "app_settings";
    /**
     * The string values below are the stored key names. Changing one orphans any data already
     * saved under the old name, while the Java constant names can change freely.
     */
    private static final String ACCOUNT_TYPE = "account_type";
    private static final String TOKEN = "rememberToken";
    private static final String USER_CODE = "userCode";
    private static final String PHONE = "phone";
    private static final String NICK_NAME = "nickname";
    private static final String TRUE_NAME = "truename";
    private static final String CATEGORY = "category";
    private static final String AVATTAR = "avatar";
    private static final String IDENTIFICATION = "identification";
    private static final String USERID = "user_id";
    private static final String MAIN_ACCOUNT_ID = "mainAccountId";
    // 接单开关状态
    private static final String AUTHSTATUS = "auto_status";
    // 个人详情信息
    private static final String CITY = "city";
    private static final String NAME = "name";
    private static final String REMARK = "remark";
    private static final String IS_WECHAT = "weChat";
    private static final String ADDRESSCUR = "teamAddress";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String LOCATION_CITY = "location_city";
    private static final String IS_GUIDE_PAGE = "is_guide_page";
    private static final String PASSWORD = "password";


    /**
     * Logged in means the user id is not the -1 default and the phone is non-empty; the token is
     * not consulted. After logout both checks fail, so this returns false.
     */
    public static boolean isLogin() {
        return getUserId() != -1 && !StringUtil.isEmpty(getPhone());
    }

    /**
     * Clears user id, phone, main account id, token, coordinates, avatar and password. Other keys
     * such as name, nickname, city, category, user code, account status and the guide flag keep
     * their values.
     */
    public static void logout() {
        setUserId(-1);
        setPhone("");
        setMainAccountId(-1);
        setToken("");
        setLatitude("");
        setLongitude("");
        setAvatar("");
        setPassword("");
        // Constants.SECRET_DATA is an in-memory static, not a preference, so it is reset directly.
        Constants.SECRET_DATA = "";
    }

    /*获取用户界面地址*/
    public static String getAddressCur() {
        // Returns an empty string when no address has been stored.
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(ADDRESSCUR, "");
    }

    public static void setAddresscur(String address) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // The getter is spelled getAddressCur and this setter setAddresscur; both use the
        // teamAddress key.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ADDRESSCUR, address);
        editor.apply();
    }

    /*获取用户定位的纬度*/
    public static double getLatitude() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Stored as text, with "0" as the default when absent. logout writes "", which the empty
        // check maps to 0 so that parseDouble does not throw. Other non-numeric text still throws
        // NumberFormatException: "30.5" gives 30.5, but "abc" throws.
        String latitude = sharedPreferences.getString(LATITUDE, "0");
        return StringUtil.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
    }

    public static void setLatitude(String latitude) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The value is saved as passed; parsing happens only in getLatitude, so bad text fails on
        // read, not here.
        editor.putString(LATITUDE, latitude);
        editor.apply();
    }

    /*获取用户定位的经度*/
    public static double getLongitude() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        String longitude = sharedPreferences.getString(LONGITUDE, "0");
        // Same parsing as getLatitude: an absent key gives 0 from the "0" default, empty text
        // gives 0, and numeric text is parsed.
        return StringUtil.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
    }

    public static void setLongitude(String longitude) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LONGITUDE, longitude);
        editor.apply();
    }

    public static String getLocationCity() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // The located city is kept under its own key, independent of the profile city returned by
        // getCity.
        return sharedPreferences.getString(LOCATION_CITY, "");
    }

    public static void setLocationCity(String locationCity) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOCATION_CITY, locationCity);
        editor.apply();
    }

    /*班组长端存储接单开关状态*/
    public static void setAccountStatus(int status) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(AUTHSTATUS, status);
        editor.apply();
    }

    /*获取班组长端接单开关状态*/
    public static int getAccountStatus() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Returns 0 when nothing was stored; logout leaves this status as it is.
        return sharedPreferences.getInt(AUTHSTATUS, 0);
    }

    /**
     * 设置 小二认证状态
     */
    public static void setIdentification(String value) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saved as a string but read back by getIdentification as an int, so the value must be
        // numeric text, e.g. "2" reads as 2.
        editor.putString(IDENTIFICATION, value);
        editor.apply();
    }

    /**
     * 获取小二认证状态
     */
    public static int getIdentification() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // An absent key gives "0" and hence 0; an empty or non-numeric stored string makes
        // parseInt throw NumberFormatException. logout leaves this key untouched.
        return Integer.parseInt(sharedPreferences.getString(IDENTIFICATION, "0"));
    }

    /**
     * 获取个人详情用户ID
     */
    public static String getUserCode() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Empty string when absent; logout does not clear this key, so it outlives the session.
        return sharedPreferences.getString(USER_CODE, "");
    }

    /**
     * 设置个人详情用户ID
     */
    public static void setUserCode(String userCode) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_CODE, userCode);
        editor.apply();
    }

    /**
     * 获取个人详情用户头像
     */
    public static String getAvatar() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Empty string when absent; logout resets it to "".
        return sharedPreferences.getString(AVATTAR, "");
    }

    /**
     * 设置个人详情用户头像
     */
    public static void setAvatar(String avatar) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AVATTAR, avatar);
        editor.apply();
    }

    /**
     * 获取个人详情的工种
     */
    public static int getCategory() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Returns -1 when no category has been stored.
        return sharedPreferences.getInt(CATEGORY, -1);
    }

    /**
     * 设置个人详情用户工种
     */
    public static void setCategory(int category) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written with putInt to match the getInt in getCategory; a string stored under this key
        // would make getInt throw ClassCastException.
        editor.putInt(CATEGORY, category);
        editor.apply();
    }

    /**
     * 获取个人详情的城市
     */
    public static String getCity() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Empty string when absent; this is separate from the value kept by getLocationCity.
        return sharedPreferences.getString(CITY, "");
    }

    /**
     * 设置个人详情城市
     */
    public static void setCity(String city) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CITY, city);
        editor.apply();
    }

    /**
     * 获取个人详情的用户姓名
     */
    public static String getName() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(NAME, "");
    }

    /**
     * 设置个人详情用户姓名
     */
    public static void setName(String name) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(NAME, name);
        editor.apply();
    }

    /**
     * 获取个人详情的个人简介
     */
    public static String getRemark() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(REMARK, "");
    }

    /**
     * 设置个人详情个人简介
     */
    public static void setRemark(String remark) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(REMARK, remark);
        editor.apply();
    }

    /**
     * 设置个人详情用户电话
     */
    public static void setPhone(String phone) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The phone is half of the isLogin check; logout sets it to "", so isLogin then returns
        // false.
        editor.putString(PHONE, phone);
        editor.apply();
    }

    /**
     * 获取个人详情电话
     */
    public static String getPhone() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Empty string when absent, which isLogin treats as logged out.
        return sharedPreferences.getString(PHONE, "");
    }

    /**
     * 获取个人详情的用户呢称
     */
    public static String getNickName() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(NICK_NAME, "");
    }

    /**
     * 设置个人详情用户呢称
     */
    public static void setNickName(String nickName) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(NICK_NAME, nickName);
        editor.apply();
    }

    /**
     * 获取个人详情的用户真实姓名
     */
    public static String getTrueName() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(TRUE_NAME, "");
    }

    /**
     * 设置个人详情用户真实姓名
     */
    public static void setTrueName(String trueName) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TRUE_NAME, trueName);
        editor.apply();
    }

    /**
     * 获取token
     */
    public static String getToken() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(TOKEN, "");
    }

    /**
     * 设置token
     */
    public static void setToken(String token) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Cleared to "" by logout; isLogin does not look at it.
        editor.putString(TOKEN, token);
        editor.apply();
    }

    /**
     * 获取UserId
     */
    public static int getUserId() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // -1 is both the default for a missing key and the value logout writes, and isLogin treats
        // it as no user.
        return sharedPreferences.getInt(USERID, -1);
    }

    /**
     * 设置UserId
     */
    public static void setUserId(int userId) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written as an int; logout passes -1 here.
        editor.putInt(USERID, userId);
        editor.apply();
    }

    /*获取主账户ID*/
    public static int getMainAccountId() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Returns -1 when absent; logout also writes -1.
        return sharedPreferences.getInt(MAIN_ACCOUNT_ID, -1);
    }

    /*设置主账户ID*/
    public static void setMainAccountId(int mainAccountId) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(MAIN_ACCOUNT_ID, mainAccountId);
        editor.apply();
    }

    /**
     * 设置是否登录微信
     */
    public static void setIsWechat(boolean isWechat) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_WECHAT, isWechat);
        editor.apply();
    }

    /*设置账户类型*/
    public static void setAccountType(String accountType) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ACCOUNT_TYPE, accountType);
        editor.apply();
    }

    /*获取账户类型*/
    public static String getAccountType() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Empty string when never set.
        return sharedPreferences.getString(ACCOUNT_TYPE, "");
    }

    public static boolean isGuidePage() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Stays false until setGuidePage(true) has been called; logout does not reset it.
        return sharedPreferences.getBoolean(IS_GUIDE_PAGE, false);
    }

    public static void setGuidePage(boolean isGuidePage) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_GUIDE_PAGE, isGuidePage);
        editor.apply();
    }

    public static String getPassword() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        // Empty string when absent; logout overwrites it with "".
        return sharedPreferences.getString(PASSWORD, "");
    }

    public static void setPassword(String password) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PASSWORD, password);
        editor.apply();
    }
}
