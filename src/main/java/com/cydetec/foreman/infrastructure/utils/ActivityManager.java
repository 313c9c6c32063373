/*
 * Keeps a list of live activities once the instance is registered as lifecycle callbacks on the
 * Application: each activity is added when it is created and removed when it is destroyed.
 * remove() and finishAll() then finish a chosen group of activities or every tracked one.
 * Finishing only asks an activity to close, so it stays in the list until its onActivityDestroyed
 * runs.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈：MyApplication 注册后自动记下每个创建的界面、销毁时移除，
 * 用于一次关掉一组界面或全部界面。
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** 关闭这些类的所有界面 */
    public void remove(Class<?>... classes) {
        // Walks a copy so that removals made by onActivityDestroyed cannot change the list
        // mid-loop. Classes must match exactly, so subclasses of a listed class are not finished.
        for (Activity activity : new ArrayList<>(mActivities)) {
            for (Class<?> cls : classes) {
                if (activity.getClass() == cls) {
                    activity.finish();
                }
            }
        }
    }

    /** 关闭所有界面 */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
