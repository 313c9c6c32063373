/*
 * Lets an activity forward back presses, window focus changes and touch events to a fragment.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import android.view.MotionEvent;

public interface IFragmentListener {

    boolean onBackPressed();

    void onWindowFocusChanged(boolean isFocused);

    boolean dispatchTouchEvent(MotionEvent motionEvent);
}
