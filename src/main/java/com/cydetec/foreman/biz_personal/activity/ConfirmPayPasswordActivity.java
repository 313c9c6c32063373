/*
 * Confirms a newly entered pay password by comparing the retyped digits with the "password" extra.
 * A mismatch opens a TipDialog that sends the user back to ModifyPasswordActivity, and a match
 * shows the confirm text. Clicking the confirm text posts the password and stored user id through
 * NetWork.updatePayPassword. The observer's success flag, set in onNext, lets onComplete choose
 * between the done and failed toasts, while onError shows only a network message.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConfirmPayPasswordActivity extends BaseActivity {
    @BindView(R.id.pet_confirm_password)
    PwdEditText petConfirmPassword;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;

    /**
     * Null when the intent carries no extras. Because pwd.equals(null) is false, every full entry
     * then leads to the mismatch dialog.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_pay_password;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            password = bundle.getString("password");
        }
        petConfirmPassword.setOnTextChangeListener(pwd -> {
            // Checks run only when the entry reaches getTextLength(). For example, if 6 is
            // reported, typing 5 digits does nothing.
            if (pwd.length() == petConfirmPassword.getTextLength()) {
                if (!pwd.equals(password)) {
                    TipDialog.getInstance(getSupportFragmentManager())
                            .setContent("两次密码不一致，请重新输入")
                            .setOnClickListener(new TipDialog.IOnClickListener() {
                                // Both dialog buttons do the same thing: restart the flow at
                                // ModifyPasswordActivity and finish this screen.
                                @Override
                                public void clickCancel(TipDialog tipDialog) {
                                    jumpToActivityAndFinish(ModifyPasswordActivity.class);
                                }

                                @Override
                                public void clickConfirm(TipDialog tipDialog) {
                                    jumpToActivityAndFinish(ModifyPasswordActivity.class);
                                }
                            });
                } else {
                    tvConfirmPassword.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick(R.id.tv_confirm_password)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_password:
                updatePassword(password, SettingsUtil.getUserId());
                break;
        }
    }

    void updatePassword(String password, int userId) {
        NetWork.updatePayPassword(password, userId, new Observer<BaseResult>() {
            private boolean success;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // Success needs both code 0 and resultFlag true. finish() here closes the screen
                // before onComplete's toast appears.
                if (baseResult.getCode() == 0 && baseResult.getResultFlag()) {
                    success = true;
                    ToastUtil.show(mActivity, baseResult.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("网络异常");
                ToastUtil.show(mActivity, "网络异常");

            }

            // Reached only when there was no error. A reply that was not a success leaves success
            // false and gives the failure toast.
            @Override
            public void onComplete() {
                if (success) {
                    LogUtil.d("密码设置完成");
                    ToastUtil.show(mActivity, "密码设置完成");
                } else {
                    ToastUtil.show(mActivity, "密码设置失败");
                }
            }
        });
    }

}
