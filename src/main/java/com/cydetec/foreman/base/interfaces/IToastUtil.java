package com.cydetec.foreman.base.interfaces;

/**
 * 短暂提示信息对象接口
 */
public interface IToastUtil {
    /**
     * 显示短暂提示信息
     *
     * @param resId 显示信息的资源ID
     */
    void showToast(int resId);

    /**
     * 显示短暂提示信息
     *
     * @param text 显示信息
     */
    void showToast(String text);

    /**
     * 显示长时间提示信息
     *
     * @param resId 显示信息的资源ID
     */
    void showLongToast(int resId);

    /**
     * 显示长时间提示信息
     *
     * @param text 显示信息
     */
    void showLongToast(String text);

    /**
     * 显示默认提示信息
     */
    void showToast();

    /**
     * 取消显示信息
     */
    void cancel();

}
