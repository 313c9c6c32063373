/*
 * Forwards to android.util.Log with a fixed default tag; String.valueOf turns a null message into
 * the text "null" before it is logged.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.util.Log;

/**
 * 日志。没有 tag 的调用用 TAG。
 */
public class LogUtil {

    private static final String TAG = "foreman";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
