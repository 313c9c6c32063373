/*
 * Second step of setting a new password: the user retypes the password passed in from the previous
 * screen, a match shows the confirm text, and a click on it sends the password with the stored
 * user id through NetWork.updatePayPassword. initData must run before any click so that password
 * is filled from the intent extras. A successful reply opens PasswordSettingActivity and finishes
 * this screen. The observer's updated flag then decides whether onComplete shows the completion
 * toast.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConfirmNewPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_confirm_new_password_close)
    ImageView ivConfirmNewPasswordClose;
    @BindView(R.id.pet_confirm_new_password)
    PwdEditText petConfirmNewPassword;
    @BindView(R.id.tv_confirm_new_password)
    TextView tvConfirmNewPassword;

    /**
     * Filled from the "password" extra. It stays null when the intent has no extras, and since
     * pwd.equals(null) is false, no entry can then ever match.
     */
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_new_password;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            password = bundle.getString("password");
        }
        petConfirmNewPassword.setOnTextChangeListener(pwd -> {
            // Acts only once the typed text is as long as getTextLength() reports, so partial
            // input triggers neither the match nor the mismatch toast.
            if (petConfirmNewPassword.getTextLength() == pwd.length()) {
                if (pwd.equals(password)) {
                    tvConfirmNewPassword.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(mActivity, "两次密码不一致");
                }
            }
        });
    }

    @OnClick({R.id.iv_confirm_new_password_close, R.id.tv_confirm_new_password})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_new_password_close:
                finish();
                break;
            case R.id.tv_confirm_new_password:
                updatePassword(password, SettingsUtil.getUserId());
                break;
        }
    }

    void updatePassword(String password, int userId) {
        NetWork.updatePayPassword(password, userId, new Observer<BaseResult>() {
            // Set in onNext only for code 0 with resultFlag true. onComplete reads it, so a
            // rejected reply ends without the completion toast.
            private boolean updated;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0 && baseResult.getResultFlag()) {
                    updated = true;
                    ToastUtil.show(mActivity, baseResult.getMsg());
                    jumpToActivityAndFinish(PasswordSettingActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava observer contract onComplete is not called after onError, so a
                // network failure shows only this toast.
                LogUtil.d("网络异常");
                ToastUtil.show(mActivity, "网络异常");
            }

            @Override
            public void onComplete() {
                if (updated) {
                    LogUtil.d("密码设置完成");
                    ToastUtil.show(mActivity, "密码设置完成");
                }
            }
        });
    }
}
