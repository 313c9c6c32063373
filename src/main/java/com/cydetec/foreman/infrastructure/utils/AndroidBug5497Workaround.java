/*
 * Resizes the first child of an activity's content frame to the visible window height when the
 * soft keyboard covers more than a quarter of the screen, and sets it back to MATCH_PARENT
 * otherwise. assistActivity must run after setContentView, because the constructor reads that
 * child and its FrameLayout params. The registered layout listener keeps the instance reachable.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式界面里 adjustResize 不起作用（Android issue 5497）：
 * 软键盘弹出或收起时，按可见区域的高度改内容根布局的高度。
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // mUsableHeightPrevious starts at 0, so the first layout pass always sets a height.
        if (usableHeightNow != mUsableHeightPrevious) {
            int fullHeight = mChildOfContent.getRootView().getHeight();
            // 被挡住的高度超过四分之一屏，认为软键盘弹出
            if (fullHeight - usableHeightNow > fullHeight / 4) {
                // For example, with a root 1920 px tall and a visible bottom of 1100, 820 px are
                // hidden, which is more than 480, so the child becomes 1100 px tall.
                mLayoutParams.height = usableHeightNow;
            } else {
                mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
