/*
 * Verifies the stored phone number by SMS before a password reset. initData masks the phone in the
 * tip and prepares a countdown. Tapping the verify-code view calls getCode, whose network callback
 * hands the returned code to sendSuccess; sendSuccess saves the code in sendCode, starts the
 * countdown and disables the view. Tapping next compares the typed text with sendCode and, on a
 * match, opens ModifyPasswordActivity and finishes this one. onDestroy cancels the timer.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SecurityUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;
import com.cydetec.foreman.model.GetCodeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 忘记密码页
 */
public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.pet_forgot_password)
    PwdEditText petForgotPassword;
    @BindView(R.id.tv_forgot_password_next)
    TextView tvForgotPasswordNext;
    /**
     * Code returned by the server. It stays empty until sendSuccess runs, and next refuses to
     * continue while it is empty, so blank input can never match.
     */
    private String sendCode = "";
    private CountDownTimer mCountDownTimer;

    @BindView(R.id.tv_forgot_password_verify_code)
    TextView tvForgotPasswordVerifyCode;
    @BindView(R.id.tv_forgot_password_tip)
    TextView tvForgotPasswordTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initData() {
        setTitle("验证手机号码");
        // Only an 11-character phone is masked: it shows the first three characters, four
        // asterisks, then the last four from index 7 onward. Any other length leaves the layout's
        // own tip text.
        if (!StringUtil.isEmpty(SettingsUtil.getPhone()) && SettingsUtil.getPhone().length() == 11) {
            tvForgotPasswordTip.setText("为了保障您的账户安全,本次操作需要验证手机号码，请输入" + SettingsUtil.getPhone().substring(0, 3) + "****" + SettingsUtil.getPhone().substring(7) + "收到的验证码");
        }
        // 60500 ms with 1000 ms ticks makes the first tick show 60, since 60500 / 1000 truncates
        // to 60; later ticks count down from there.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    tvForgotPasswordVerifyCode.setText(String.format(getString(R.string.verify_count_down_text), millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the view is re-enabled so another code can be
                // requested.
                tvForgotPasswordVerifyCode.setText(R.string.login_retry_verify);
                tvForgotPasswordVerifyCode.setEnabled(true);
            }
        };
    }

    @OnClick({R.id.tv_forgot_password_verify_code, R.id.tv_forgot_password_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_password_verify_code:
                getCode(SettingsUtil.getPhone());
                break;
            case R.id.tv_forgot_password_next:
                // Continues only when a code has arrived and the typed text equals it exactly.
                if (sendCode.isEmpty() || !sendCode.equals(petForgotPassword.getText().toString())) {
                    ToastUtil.show(mActivity, "验证码不正确");
                    return;
                }
                Bundle bundle = new Bundle();
                // ModifyPasswordActivity receives this string under "key".
                bundle.putString("key", "忘记密码");
                jumpToActivityAndFinish(ModifyPasswordActivity.class, bundle);
                break;
        }
    }

    public void getCode(String s) {
        if (this != null) {
            showLoadingDialog();
        }
        // Sends the phone together with SecurityUtil.signature of the same phone; the outcome
        // arrives in the observer below.
        NetWork.getCoin(s, SecurityUtil.signature(s), new Observer<GetCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCodeBean result) {
                if (this == null) {
                    return;
                }
                hideLoadingDialog();

                try {
                    // If the flag is true, the code from data.obj goes to sendSuccess; otherwise
                    // the server message is shown and the countdown never starts. Any exception is
                    // printed and swallowed after the dialog has already been hidden.
                    if (result.isResultFlag()) {
                        GetCodeBean.DataBean dataBean = result.getData();
                        final String code = StringUtil.getString(dataBean.getObj());
                        sendSuccess(code);
                    } else {
                        ToastUtil.show(ForgotPasswordActivity.this, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view is still enabled, so the user can simply tap again.
                if (ForgotPasswordActivity.this != null) {
                    hideLoadingDialog();
                    ToastUtil.show(ForgotPasswordActivity.this, "验证码发送失败，请重试");
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Saves the code for the next check, starts the countdown, and keeps the view disabled until
     * onFinish.
     */
    public void sendSuccess(String smsCode) {
        sendCode = smsCode;
        mCountDownTimer.start();
        tvForgotPasswordVerifyCode.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending tick and finish callbacks from updating views after
        // destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
