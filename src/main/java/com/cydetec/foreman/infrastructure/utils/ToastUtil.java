/*
 * Shows a short toast; show takes the application context from the caller's context so the toast
 * does not keep a reference to an Activity, and showToast needs no context argument at all.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.widget.Toast;

import com.cydetec.foreman.MyApplication;

/**
 * 短提示。show 用调用方的 Context，showToast 用应用的 Context（不需要界面）。
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
