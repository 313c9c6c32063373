/*
 * Writes debug messages to the Android log, under the module's fixed tag or a caller's own tag; a
 * null message is printed as "null".
 */
package com.cydetec.downloadutil.infrastructure;

import android.util.Log;

/**
 * 版本更新模块的日志。
 */
public class LogUtil {

    private static final String TAG = "downloadutil";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
