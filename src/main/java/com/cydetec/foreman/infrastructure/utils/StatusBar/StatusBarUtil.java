/*
 * Adjusts the activity window's status bar: its colour, whether content is laid out underneath it,
 * and whether its icons are dark or light. The methods edit the decor view's system UI visibility
 * flags in place rather than replacing them, so setTranslucentStatus and setStatusBarDarkTheme can
 * be combined in either order. setRootViewFitsSystemWindows then decides whether the first content
 * child pads itself below the bar once content is drawn underneath.
 */
package com.cydetec.foreman.infrastructure.utils.StatusBar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色、半透明与文字深浅（API 23+ 才能改文字颜色）。
 */
public class StatusBarUtil {

    /** 内容根布局是否为状态栏留出空间 */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // The content frame's first child is the layout passed to setContentView; if none has been
        // set yet, getChildAt returns null and nothing changes.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /** 状态栏透明，内容画到状态栏下面 */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // While the translucent flag is set the system draws its own tinted scrim and ignores
        // setStatusBarColor, so the flag is cleared before a transparent colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // OR-ing into the current flags keeps bits already set, such as a light status bar chosen
        // earlier.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window paints the status bar colour itself only when it draws system bar
        // backgrounds, so the flag is added before setting the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** dark 为 true 时状态栏文字和图标为深色（浅色背景用） */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Starting from the current flags keeps the fullscreen layout bits from
        // setTranslucentStatus when only the light-status bit is toggled.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
