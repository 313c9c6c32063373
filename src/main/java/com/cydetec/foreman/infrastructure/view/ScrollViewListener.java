/*
 * Callback given a MyHorizontalScrollView with its new and previous scroll offsets.
 */
package com.cydetec.foreman.infrastructure.view;

/**
 * @Desc MyHorizontalScrollView的监听器
 */
public interface ScrollViewListener {

    void onScrollChanged(MyHorizontalScrollView scrollView,
                         int x, int y, int oldx, int oldy);

}
