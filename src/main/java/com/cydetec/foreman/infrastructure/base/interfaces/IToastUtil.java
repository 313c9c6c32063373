/*
 * Toast wrapper contract: short toasts from text or a string resource, long toasts likewise, and
 * cancel.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

/**
 * 封装 toast
 */
public interface IToastUtil {

    void showToast();

    void showToast(String text);

    void showToast(int resId);

    void showLongToast(String text);

    void showLongToast(int resId);

    void cancel();
}
