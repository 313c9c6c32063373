/*
 * Base activity that sets the subclass's layout and then makes room for the status bar. It does
 * this by growing a placeholder view with the id view_status_bar by the bar's pixel height. On
 * Lollipop and newer, content is drawn under the status bar, and the placeholder keeps the real
 * content below it.
 */
package com.cydetec.foreman.infrastructure.base;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cydetec.foreman.R;

/**
 * 页面XML文件中需要有占位的view_status_bar。
 */
public abstract class AbsDrownActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activityContentView is called again below, so it must return the same non-zero layout id
        // both times. A return of 0 means no layout was supplied.
        if (activityContentView() == 0) {
            throw new IllegalArgumentException("未实现抽象方法activityContentView()");
        }

        setContentView(activityContentView());

        // Must run after setContentView, because it looks up the placeholder in the inflated
        // layout.
        solveStatusBar();
    }

    @LayoutRes
    protected abstract int activityContentView();

    protected void solveStatusBar() {
        Window window = getWindow();
        if (window != null) {
            View viewStatusBar = findViewById(R.id.view_status_bar);

            // This check runs on every API level, so a layout without the placeholder fails even
            // where no height is added.
            if (viewStatusBar == null) {
                throw new IllegalStateException("当前页面布局中没有view_status_bar View!");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                }

                // Adds the bar height to the height already in the layout params: a placeholder
                // declared as 0px with a 72px status bar becomes 72px. Each call adds again, so a
                // second call doubles the space.
                viewStatusBar.getLayoutParams().height += obtainStatusBarHeight();
            }
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    protected int obtainStatusBarHeight() {
        // getIdentifier returns 0 when the system dimension is absent. getDimensionPixelSize(0)
        // then throws NotFoundException, which is caught, so the method returns 0 and the
        // placeholder keeps its declared height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;

        try {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }
}
