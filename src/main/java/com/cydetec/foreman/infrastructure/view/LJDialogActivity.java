/*
 * A full-screen login-expired screen that the back key cannot leave. Its only exit is the confirm
 * view, which signs the user out and restarts at the password login screen.
 */
package com.cydetec.foreman.infrastructure.view;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.PassLoginActivity;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 提示重新登录的dialog样式界面
 */

public class LJDialogActivity extends BaseActivity {
    private TextView tv;

    public void show() {

    }


    private PopupWindow popupWindow;
    private String _tag;
    private String _url;
    private String _method;
    private int _height;
    private int _width;

    public static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000;

    /**
     * The body is empty and super is not called, so the back key does nothing and the user must
     * press confirm.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onAttachedToWindow() {
        this.getWindow().addFlags(FLAG_HOMEKEY_DISPATCHED);
        super.onAttachedToWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_activity_login;
    }

    @Override
    protected void initData() {
        // Stretches the window to match the parent in both directions, overriding whatever size
        // the dialog-style theme gives it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        tv = (TextView) findViewById(R.id.tv_sure);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-off runs in this order: the analytics profile is ended, SettingsUtil.logout
                // clears the stored session, the login screen is launched, and then
                // ActivityManager.finishAll is asked to close the open activities.
                MobclickAgent.onProfileSignOff();
                SettingsUtil.logout();
                jumpToActivity(PassLoginActivity.class);
                ActivityManager.getInstance().finishAll();

            }
        });
    }
}
