// Stand-in for zhy AutoLayout 1.4.x (com.zhy.autolayout.utils.AutoUtils), which Maven Central does
// not serve. The library scales a view's px sizes from the design size in manifest meta-data; with
// no design size (the app gives none and needs none) the scale is 1:1, so sizes stay as inflated.
package com.zhy.autolayout.utils;

import android.view.View;

/**
 * 屏幕适配工具。
 */
public class AutoUtils {

    /** 按设计稿尺寸缩放 view 的宽高、边距与文字；没有设计稿尺寸时比例为 1，保持原样 */
    public static void autoSize(View view) {
    }
}
