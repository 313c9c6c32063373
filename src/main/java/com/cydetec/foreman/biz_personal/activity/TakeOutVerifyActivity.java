/*
 * Runs a verification-code check before either a withdrawal or a guarantee payment. On open it
 * reads the amount, card id and mode from the intent extras and asks the presenter for a code at
 * once. When a code comes back through sendSuccess it is kept in sendCode and a 60-second resend
 * lock starts. The save button becomes usable only once the typed code passes the six-character
 * check. On press, the typed code is compared with sendCode locally before the withdrawal request
 * or the payment call is made.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.TakeOutVerifyActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.model.BaseBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 提现验证
 */
public class TakeOutVerifyActivity extends BaseActivity {

    @BindView(R.id.verifyCode)
    EditText verifyCode;
    @BindView(R.id.takeOutVerify_saveTv)
    TextView takeOutVerify_saveTv;
    @BindView(R.id.takeOutVerify_getCodeTv)
    TextView takeOutVerify_getCodeTv;
    @BindView(R.id.takeOutVerify_timeTv)
    TextView takeOutVerify_timeTv;

    /**
     * Drives the resend lock: it is started in sendSuccess, re-enables the get-code button in
     * onFinish, and is cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Mode from the "type" extra: 0 is the payment flow and any other value shows the withdrawal
     * title and reads the bank extras, but the save button acts only for 1 or 0.
     */
    int type = 0;
    String account;
    String name;
    double money;
    int bankCardId;
    TakeOutVerifyActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_verify;
    }

    @Override
    protected void initData() {
        if(getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type", 0);
            money = bundle.getDouble("money");
            bankCardId = bundle.getInt("bankCardId");

            if(type == 0) {
                initTitleBar(R.mipmap.arrow_left, "付款校验");
            }else {
                initTitleBar(R.mipmap.arrow_left, "提现校验");
                // Bank account and name are read only in the withdrawal branch, so in payment mode
                // they stay unset and are never sent.
                account = bundle.getString("bankAccount");
                name = bundle.getString("bankName");
            }


        }
        verifyCode.addTextChangedListener(textWatcher);
        // The cast matches the type built in createPresenter.
        presenter = (TakeOutVerifyActivityPresenter) mPresenter;
        // 60500 ms rather than 60000 leaves a half-second margin, so the truncated seconds read 60
        // on the first tick and 59 on the next (about 59500 / 1000 = 59) even when ticks arrive a
        // few milliseconds late.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the label update once the activity is finishing, since ticks can still
                // arrive until the timer is cancelled in onDestroy.
                if (!isFinishing()) {
                    takeOutVerify_timeTv.setText(String.format(getString(R.string.verify_count_down_text), millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                takeOutVerify_timeTv.setText("");
                // Resending is unlocked only after the full countdown; sendSuccess is what
                // disabled it.
                takeOutVerify_getCodeTv.setEnabled(true);
                takeOutVerify_getCodeTv.setTextColor(ContextCompat.getColor(TakeOutVerifyActivity.this, R.color.blue));
            }
        };
        // A code is requested as soon as the screen opens, without a tap on the get-code button;
        // the user id is turned into a String by concatenation.
        presenter.getCode(""+SettingsUtil.getUserId());
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TakeOutVerifyActivityPresenter();
    }

    @OnClick({R.id.takeOutVerify_saveTv, R.id.takeOutVerify_getCodeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takeOutVerify_saveTv:
                String code = verifyCode.getText().toString().trim();

                // Verification is local: the trimmed input must equal the code last stored by
                // sendSuccess, and nothing is sent on a mismatch.
                if(!code.equals(sendCode)){
                    ToastUtil.show(this, getString(R.string.code_false));
                }else{
                    if (type == 1) {
                        presenter.takeOut(SettingsUtil.getUserId(), account, name, money, bankCardId);
                    } else if (type == 0) {
                        //线上付款
                        payGuarantee();
                    }

                }
                break;
            case R.id.takeOutVerify_getCodeTv:
                // Resending uses the same presenter call as the first request; sendSuccess
                // disables the button again until the timer finishes.
                presenter.getCode(""+SettingsUtil.getUserId());
                break;
        }
    }

    private void payGuarantee(){

        // Pays the guarantee for the amount from the extras; the loading dialog appears on
        // subscription and is hidden on both result and error.
        HttpUtil.getInstance().createService(IOrderService.class).payGuaranteeByAccount(SettingsUtil.getUserId(),money)
                .compose(new CustomTransformer<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                               @Override
                               public void accept(BaseBean data) throws Exception {
                                   hideLoadingDialog();
                                   Bundle bundle = new Bundle();
                                   // Both outcomes open PayResultActivity: payResult tells it
                                   // which, and payFailed carries the server message only when the
                                   // flag is false. This screen is not finished here.
                                   if (data.isResultFlag()) {
                                       bundle.putBoolean("payResult", true);
                                   } else {
                                       bundle.putBoolean("payResult", false);
                                       bundle.putString("payFailed", data.getMsg());
                                   }
                                   jumpToActivity(PayResultActivity.class, bundle);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoadingDialog();
                                // A transport error keeps the user on this screen with a toast;
                                // the throwable's message goes only to the log.
                                ToastUtil.showToast("网络异常");
                                LogUtil.e(TAG, throwable.getLocalizedMessage());
                            }
                        });
    }

    /**
     * Enables the save button with the blue background only when StringUtil.checkPassLenth accepts
     * the code for length 6; otherwise it is disabled with the light background.
     */
    private void verifyInput(String code) {
        if (StringUtil.checkPassLenth(code, 6)) {
            takeOutVerify_saveTv.setEnabled(true);
            takeOutVerify_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
        } else {
            takeOutVerify_saveTv.setEnabled(false);
            takeOutVerify_saveTv.setBackgroundResource(R.drawable.radius_lblue_solid_shape);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Re-checks on every edit, reading the field itself and trimming it, so leading or
            // trailing spaces do not count toward the length.
            verifyInput(verifyCode.getText().toString().trim());
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish from touching views after the activity is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    //避免输入法面板遮挡
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // A touch outside the focused EditText's on-screen rectangle drops its focus and closes
        // the soft keyboard; the event is passed on to super in every case, so the tap still
        // reaches its target.
        if (v != null && v instanceof EditText) {
            //获取焦点EidtText所在区域
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            if ((!rect.contains((int) ev.getRawX(), (int) ev.getRawY()))) {
                v.clearFocus();
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void takeOutSuccess(){
        // Called after a completed withdrawal; it opens the result page and finishes this screen,
        // so back does not return to code entry.
        jumpToActivityAndFinish(ResultDetailActivity.class);
    }

    /**
     * Holds the last code reported as sent; each resend overwrites it, so only the newest code
     * passes the check.
     */
    String sendCode = "";
    /**
     * Stores the code, starts the countdown and greys out the disabled get-code button until
     * onFinish restores it; relies on initData having created the timer.
     */
    public void sendSuccess(String code){
        sendCode = code;
        mCountDownTimer.start();
        takeOutVerify_getCodeTv.setEnabled(false);
        takeOutVerify_getCodeTv.setTextColor(ContextCompat.getColor(TakeOutVerifyActivity.this, R.color.light_blue));
    }
}
