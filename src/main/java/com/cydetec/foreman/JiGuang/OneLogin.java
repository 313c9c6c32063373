/*
 * After login, passes the device id to the one-login service's preLogin. A result code other than
 * CODE_OK is only written to the debug log under "OneLogin"; nothing is returned to the caller.
 */
package com.cydetec.foreman.JiGuang;

import android.app.Activity;

import com.cydetec.foreman.infrastructure.utils.LogUtil;

import onelogin.OneLoginService;

/**
 * 极光一键登录：登录成功后把本机设备号交给一键登录服务，为下次登录做准备。
 * 服务不可用时只记日志，登录照常走短信验证码/密码。
 */
public class OneLogin {

    private static final String TAG = "OneLogin";

    public static void setOneLogin(Activity activity, String deviceId) {
        OneLoginService.preLogin(deviceId, new OneLoginService.Callback() {
            @Override
            public void onResult(int code, String msg) {
                if (code != OneLoginService.CODE_OK) {
                    LogUtil.d(TAG, msg);
                }
            }
        });
    }
}
