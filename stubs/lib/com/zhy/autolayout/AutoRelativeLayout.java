// Stand-in for zhy AutoLayout 1.4.x (com.zhy.autolayout.AutoRelativeLayout), which Maven Central
// does not serve. The library scales px sizes from a design size given in manifest meta-data; the
// app gives none, so sizes stay as written and this is a plain RelativeLayout.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 屏幕适配用的 RelativeLayout（不缩放）。
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
