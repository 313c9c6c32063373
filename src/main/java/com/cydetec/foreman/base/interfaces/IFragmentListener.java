/*
 * Hooks an activity forwards to a fragment: back press, touch dispatch and window focus changes.
 */
package com.cydetec.foreman.base.interfaces;

import android.view.MotionEvent;

public interface IFragmentListener {
    /**
     * activity会将该方法回调到Fragment里面
     * @return true-拦截 false-不拦截
     */
     boolean onBackPressed();

     boolean dispatchTouchEvent(MotionEvent ev);

     void onWindowFocusChanged(boolean hasFocus);
}
