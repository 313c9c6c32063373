/*
 * Asks for the payment password before allowing a password change. initData watches the
 * PwdEditText, and once the input reaches the widget's full length it sends the input and the
 * stored user id to NetWork.checkPayPassword. Code 0 with a true flag shows the server message and
 * moves on to ModifyPasswordActivity. Any other code sets up a TipDialog: retry clears the input,
 * and forgot password moves to ForgotPasswordActivity. The close icon just finishes the activity.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 身份验证页面
 */
public class IdentityVerifyActivity extends BaseActivity {
    @BindView(R.id.pet_identity_verify)
    PwdEditText petIdentityVerify;
    @BindView(R.id.iv_identity_verify_close)
    ImageView ivIdentityVerifyClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_verify;
    }

    @Override
    protected void initData() {
        petIdentityVerify.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pwd) {
                // The check runs only at full length: if getTextLength is 6, the sixth character
                // triggers it and shorter input does nothing.
                if (pwd.length() == petIdentityVerify.getTextLength()) {
                    // The password sent is read from getText, not from the pwd argument.
                    NetWork.checkPayPassword(petIdentityVerify.getText().toString(), SettingsUtil.getUserId(), new Observer<BaseResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResult result) {
                            // Code 0 with a false flag does nothing: no message, no navigation,
                            // and the input is kept.
                            if (result.getCode() == 0) {
                                if (result.getResultFlag()) {
                                    ToastUtil.show(mActivity, result.getMsg());
                                    jumpToActivityAndFinish(ModifyPasswordActivity.class);
                                }
                            } else {
                                TipDialog.getInstance(getSupportFragmentManager()).setContent("支付密码错误，请重试")
                                        .setCancelText("重试")
                                        .setConfirmText("忘记密码")
                                        .setOnClickListener(new TipDialog.IOnClickListener() {

                                            // Retry clears the field, so typing the full password
                                            // again triggers a new check.
                                            @Override
                                            public void clickCancel(TipDialog dialog) {
                                                petIdentityVerify.clearText();
                                                dialog.getDialog().dismiss();
                                            }

                                            @Override
                                            public void clickConfirm(TipDialog dialog) {
                                                // Forgot password replaces this activity with the
                                                // SMS verification screen.
                                                jumpToActivityAndFinish(ForgotPasswordActivity.class);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure also clears the field, so the whole password must
                            // be entered again.
                            ToastUtil.show(mActivity, "网络异常，请重试");
                            petIdentityVerify.clearText();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.iv_identity_verify_close})
    public void onViewClick(View view) {
        // Only the close icon is routed to this handler.
        switch (view.getId()) {
            case R.id.iv_identity_verify_close:
                finish();
                break;
        }
    }
}
