/*
 * Application subclass that keeps itself in a static field for app-wide access and registers
 * ActivityManager for activity lifecycle callbacks. It also gives the download module the same
 * Retrofit instance the rest of the app uses.
 */
package com.cydetec.foreman;

import android.app.Application;

import com.cydetec.downloadutil.infrastructure.utils.network.DownloadHttpUtil;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;

/**
 * 应用入口：提供全局 Context，登记界面栈，给版本检查模块设置 Retrofit。
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        // 版本检查（DownloadUtils）和其他接口用同一个服务端
        DownloadHttpUtil.getInstance().setRetrofit(HttpUtil.getInstance().getRetrofit());
    }
}
