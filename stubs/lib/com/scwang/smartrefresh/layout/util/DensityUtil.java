// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.util.DensityUtil).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * dp 转 px，按系统屏幕密度（调用方在字段初始化时使用，没有 Context）。
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
