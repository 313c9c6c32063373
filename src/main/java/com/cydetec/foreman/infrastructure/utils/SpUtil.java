/*
 * Stores app data in one private SharedPreferences file, opened once in a static initializer from
 * MyApplication.getInstance(), so the class can be used only once that instance exists. Generic
 * put, commit and get handle String, Integer, Boolean, Float and Long, choosing the typed
 * SharedPreferences call from the runtime type of the value or default. The login record is a
 * single JSON string under one key. The getters parse it with Gson into LoginBean.DataBean.ObjBean
 * or UserBean, and each setter parses it, changes one field and writes the whole JSON back with
 * commit.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydetec.foreman.MyApplication;
import com.cydetec.foreman.model.LoginBean;
import com.cydetec.foreman.model.UserBean;

public class SpUtil {

    private static final String TAG = "perference";

    /**
     * Name of the one file every value lives in; a different name would start from an empty store.
     */
    private static final String PREFERENCE_NAME = "lian_jian";      //本地缓存文件名

    /**
     * Shared by every method and assigned once, when the class loads.
     */
    private static SharedPreferences sPreferences;

    static {
        sPreferences = MyApplication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * 保存字符串形式的JSON数据
     *
     * @param key   键
     * @param value 值
     */
    public static void putString(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to get at once.
        sPreferences.edit().putString(key, value).apply();
    }


    /**
     * 往缓存中存数据，支持的类型有int，string，long，boolean，float
     *
     * @param key   根据key进行存储,key必须指定
     * @param value 非空类型的数据
     */
    public static <T> void put(String key, T value) {
        // Null values are skipped without any write, so put cannot clear a key; remove does that.
        if (value != null) {
            SharedPreferences.Editor prefEditor = sPreferences.edit();
            if (value instanceof String) {
                prefEditor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                prefEditor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                prefEditor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                prefEditor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                prefEditor.putLong(key, (Long) value);
            } else {
                // Any other type, such as Double, throws before anything is written.
                throw new IllegalArgumentException("SharedPreference 非法的存储类型---->" + value.getClass().getCanonicalName());
            }
            prefEditor.apply();
            LogUtil.d(TAG, "存入缓存内容：key=" + key);
        }
    }

    /**
     * 往缓存中同步存数据，支持的类型有int，string，long，boolean，float
     *
     * @param key   根据key进行存储
     * @param value 非空类型的数据
     */
    public static <T> void commit(String key, T value) {
        // Same type dispatch as put, but commit writes to disk before returning; the login-record
        // setters use this path.
        if (value != null) {
            SharedPreferences.Editor prefEditor = sPreferences.edit();
            if (value instanceof String) {
                prefEditor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                prefEditor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                prefEditor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                prefEditor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                prefEditor.putLong(key, (Long) value);
            } else {
                throw new IllegalArgumentException("SharedPreference 非法的存储类型---->" + value.getClass().getCanonicalName());
            }
            prefEditor.commit();
            LogUtil.d(TAG, "存入缓存内容：key=" + key);
        }
    }


    /**
     * 从SharedPreference中根据key直接取key对应的值，支持的类型有int，string，long，boolean，float
     *
     * @param key      根据key进行存储，如果key为空就抛IllegalArgumentException异常
     * @param defValue 和需要取的值类型相同，并且不能为空
     * @return 返回值，根据传入的key的类型来返回对应的值
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        // Blank keys throw. The default decides which typed getter is used, so it must match the
        // stored type: an int stored under the key read with a String default makes
        // SharedPreferences throw ClassCastException.
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("key不能为空");

        Object obj;
        if (defValue instanceof String) {
            obj = sPreferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            obj = sPreferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            obj = sPreferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            obj = sPreferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            obj = sPreferences.getFloat(key, (Float) defValue);
        } else
            throw new IllegalArgumentException("错误的默认类型, type=" + defValue.getClass().getCanonicalName());


        LogUtil.d(TAG, "从缓存中取出：key=" + key);
        // The cast holds because obj has the same boxed type as defValue.
        return (T) obj;
    }

    /**
     * 清空数据
     */
    public static void clear() {
        // Removes every key, including the login record, so isLogin turns false.
        sPreferences.edit().clear().apply();
    }

    /**
     * 删除所给的键相对应的数据
     *
     * @param key 键
     */
    public static void remove(String key) {
        sPreferences.edit().remove(key).apply();
    }

    /**
     * 判断给定的键是否存在
     *
     * @param key 键
     * @return 是否存在
     */
    public static boolean contains(String key) {
        return sPreferences.contains(key);
    }


    /**
     * Key names used by this class for its own records.
     */
    private interface Key {
        String LoginInfo = "loginInfo";
    }


    /**
     * 判断用户是否已经登录
     *
     * @return 是否登录成功
     */
    public static boolean isLogin() {
        // Logged in means a record exists and its id is above 0; no record gives null and
        // therefore false.
        UserBean user = getUser();
        return user != null && user.getId() > 0;
    }

    /**
     * getLoginInfo and getUser read the same JSON into two model classes; both return null when
     * nothing is stored.
     */
    public static LoginBean.DataBean.ObjBean getLoginInfo() {
        String data = get(Key.LoginInfo, "");
        LoginBean.DataBean.ObjBean user = null;
        if (TextUtils.isEmpty(data)) return null;
        Gson gson = new Gson();
        user = gson.fromJson(data, LoginBean.DataBean.ObjBean.class);
        return user;
    }

    public static UserBean getUser() {
        String data = get(Key.LoginInfo, "");
        UserBean user = null;
        if (TextUtils.isEmpty(data)) return null;
        Gson gson = new Gson();
        user = gson.fromJson(data, UserBean.class);
        return user;
    }
    //获取用户姓名
    public static String getName() {
        // Returns "" when no record is stored; otherwise the name passes through
        // StringUtil.getString.
        String name="";
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);
            name=StringUtil.getString(sb.getName());
        }
        return name;
    }
    //获取真实姓名
    public static String getTrueName() {
        String truename="";
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);
            truename=StringUtil.getString(sb.getTruename());
        }
        return truename;
    }
    //获取电话
    public static String getPhone() {
        String phone="";
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);
            phone=StringUtil.getString(sb.getPhone());
        }
        return phone;
    }

    //获取用户ID
    public static int getUserId() {
        // Returns -1 when no record is stored.
        int id=-1;
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);
            id=sb.getId();
        }
        return id;
    }

    //获取用户头像
    public static String getPhoto() {
        String photo="";
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);
            photo=StringUtil.getString(sb.getPhoto());

        }
        return photo;
    }

    //获取身份认证状态
    public static int getIdentification() {
        // Returns 0 when no record is stored.
        int id=0;
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);
            id=sb.getIdentification();
        }
        return id;
    }
    //设置认证状态
    public static void setIdentification(int id) {
        // Does nothing when no record is stored: the setters change an existing record but never
        // create one.
        Gson gson = new Gson();
        String data = get(Key.LoginInfo, "");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gson.fromJson(data, LoginBean.DataBean.ObjBean.class);
            sb.setIdentification(id);
            String jsonObj = gson.toJson(sb);
            commit(Key.LoginInfo, jsonObj);
        }
    }
    //获取团队地址
    public static String getAddress() {
        String address="";
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);
            address=StringUtil.getString(sb.getTeamAddress());
        }
        return address;
    }

    /**
     * Same read-change-commit pattern for the team address; no record means no write.
     */
    public static void setAddress(String address) {
        Gson gson = new Gson();
        String data = get(Key.LoginInfo, "");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gson.fromJson(data, LoginBean.DataBean.ObjBean.class);
            sb.setTeamAddress(address);
            String jsonObj = gson.toJson(sb);
            commit(Key.LoginInfo, jsonObj);
        }
    }

    public static double getLatitude() {
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        // Parse errors are swallowed. A missing record, a failed parse or a stored latitude of
        // exactly 0 all give the default below; example: stored 0.0 returns 30.194512.
        try {
            if (!data.equals("")) {
                LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);

                if (sb.getLatitude()!=0) {
                    return sb.getLatitude();
                }
            }
        }catch (Exception e){}
        return 30.194512;
    }

    /**
     * Same pattern for latitude; no record means no write.
     */
    public static void setLatitude(double latitude) {
        Gson gson = new Gson();
        String data = get(Key.LoginInfo, "");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gson.fromJson(data, LoginBean.DataBean.ObjBean.class);
            sb.setLatitude(latitude);
            String jsonObj = gson.toJson(sb);
            commit(Key.LoginInfo, jsonObj);
        }
    }

    /**
     * Mirrors getLatitude: errors, no record or a stored 0 return the default below.
     */
    public static double getLongitude() {
        Gson gs = new Gson();
        String data = get(Key.LoginInfo,"");
        try {
            if (!data.equals("")) {
                LoginBean.DataBean.ObjBean sb = gs.fromJson(data, LoginBean.DataBean.ObjBean.class);
                if (sb.getLongitude()!=0) {

                    return sb.getLongitude();}
            }
        }catch (Exception e){}
        return 120.205377;
    }

    /**
     * Same pattern for longitude; no record means no write.
     */
    public static void setLongitude(double longitude) {
        Gson gson = new Gson();
        String data = get(Key.LoginInfo, "");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gson.fromJson(data, LoginBean.DataBean.ObjBean.class);
            sb.setLongitude(longitude);
            String jsonObj = gson.toJson(sb);
            commit(Key.LoginInfo, jsonObj);
        }
    }


    /**
     * Same pattern for the photo; no record means no write.
     */
    public static void setPhoto(String photo) {
        Gson gson = new Gson();
        String data = get(Key.LoginInfo, "");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gson.fromJson(data, LoginBean.DataBean.ObjBean.class);
            sb.setPhoto(photo);
            String jsonObj = gson.toJson(sb);
            commit(Key.LoginInfo, jsonObj);
        }
    }

    /**
     * Same pattern for the true name; no record means no write.
     */
    public static void setTrueName(String trueName) {
        Gson gson = new Gson();
        String data = get(Key.LoginInfo, "");
        if (!data.equals("")) {
            LoginBean.DataBean.ObjBean sb = gson.fromJson(data, LoginBean.DataBean.ObjBean.class);
            sb.setTruename(trueName);
            String jsonObj = gson.toJson(sb);
            commit(Key.LoginInfo, jsonObj);
        }
    }
}
