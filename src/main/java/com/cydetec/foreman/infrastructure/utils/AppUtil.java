/*
 * Reports whether the device has an active, connected network, reading the service from the
 * application instance so no Context argument is needed; a missing ConnectivityManager or no
 * active network both count as offline.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydetec.foreman.MyApplication;

/**
 * 应用级状态查询。
 */
public class AppUtil {

    /** 当前有可用的网络连接 */
    public static boolean isNetWorkAvaliable() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
