/*
 * Password settings screen with two rows: one opens IdentityVerifyActivity to update the pay
 * password, and the other opens ForgotPasswordActivity. initData only sets the page title.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;

/**
 * 密码设置页面
 */
public class PasswordSettingActivity extends BaseActivity {

    @BindView(R.id.rl_update_pay_password)
    RelativeLayout rlUpdatePayPassword;
    @BindView(R.id.rl_forgot_pay_password)
    RelativeLayout rlForgotPayPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    protected void initData() {
        setTitle("密码设置");
    }

    @OnClick({R.id.rl_update_pay_password, R.id.rl_forgot_pay_password})
    public void onViewClick(View view) {
        // Each row only navigates forward; this screen is not finished, so Back returns to it.
        switch (view.getId()) {
            case R.id.rl_update_pay_password:
                jumpToActivity(IdentityVerifyActivity.class);
                break;
            case R.id.rl_forgot_pay_password:
                jumpToActivity(ForgotPasswordActivity.class);
                break;
        }
    }
}
