/*
 * Lists what a base activity offers: showing and hiding a loading dialog, a guard against rapid
 * repeated clicks, and a jump to another Base2Activity.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.Base2Activity;

public interface IBaseActivity {

    // 防止快速连续点击
    long DEFAULT_TIME_MILLS = 500;

    void showLoadingDialog();

    void hideLoadingDialog();

    boolean isFastClick(long timeMillis);

    boolean isFastClick();

    void jumpToActivity(Class<? extends Base2Activity> destActivity);
}
