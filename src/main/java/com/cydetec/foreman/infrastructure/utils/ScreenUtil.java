/*
 * Reads display metrics from the application instance, not from any one activity, and converts dp
 * with the same add-0.5 rounding rule as DpUtil.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import com.cydetec.foreman.MyApplication;

/**
 * 屏幕尺寸与 dp 换算（用应用的显示参数）。
 */
public class ScreenUtil {

    private static DisplayMetrics metrics() {
        return MyApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int dip2Px(int dip) {
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int screenWidth() {
        return metrics().widthPixels;
    }

    public static int screenHeight() {
        return metrics().heightPixels;
    }

    /**
     * 分组箭头放在右侧：x 为距右边 startDip、y 为距右边 endDip 处的横坐标，
     * 用于 ExpandableListView.setIndicatorBoundsRelative(x, y)。
     */
    public static Point getExpandableListViewGroupIndicatorLocation(Display display, int startDip, int endDip) {
        Point size = new Point();
        display.getSize(size);
        // Both values are measured from the left edge: a width of 1080 at density 3 with 40 and 10
        // dp gives (960, 1050).
        return new Point(size.x - dip2Px(startDip), size.x - dip2Px(endDip));
    }
}
