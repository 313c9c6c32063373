/*
 * Asks the user for a verification code before either paying a guarantee deposit (type 0) or
 * withdrawing money (type 1). initData reads the type and amount from the launching intent,
 * requests a code at once through the presenter, and prepares a one-minute countdown. When
 * sendSuccess is called with a sent code, the code is stored and the countdown locks the resend
 * button. On submit the typed code is compared with the stored one. A matching withdrawal then
 * goes to the presenter, while a matching payment is posted directly through the order service and
 * its outcome shown on PayResultActivity.
 */
package com.cydetec.foreman.activity.wallet;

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
import com.cydetec.foreman.activity.personal.PayResultActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.TakeOutVerifyActivityPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 提现验证
 */
public class TakeOutVerifyActivity extends BaseActivity {
    /**
     * This is the same object as mPresenter, cast in initData; the cast holds only because
     * createPresenter returns this type.
     */
    TakeOutVerifyActivityPresenter presenter;
    @BindView(R.id.verifyCode)
    EditText verifyCode;
    @BindView(R.id.takeOutVerify_saveTv)
    TextView takeOutVerify_saveTv;
    @BindView(R.id.takeOutVerify_getCodeTv)
    TextView takeOutVerify_getCodeTv;
    @BindView(R.id.takeOutVerify_timeTv)
    TextView takeOutVerify_timeTv;

    private CountDownTimer mCountDownTimer;


    int type = 0;//0支付保证金  1提现

    double money;
    String account;
    String name;
    /**
     * Holds the code from the latest successful send and is replaced on each resend, so only the
     * most recent code is accepted.
     */
    String sendCode = "";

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
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // Bank account and name are read only for a non-zero type, so they stay null on the
            // payment path, which never uses them.
            type = bundle.getInt("type", 0);
            money = bundle.getDouble("money");
            if(type==0){
                initTitleBar(R.drawable.arrow_left, "付款校验");
            }else {
                initTitleBar(R.drawable.arrow_left, "提现校验");
                account = bundle.getString("bankAccount");
                name = bundle.getString("bankName");
            }
        }
        verifyCode.addTextChangedListener(textWatcher);

        presenter = (TakeOutVerifyActivityPresenter) mPresenter;
        /**
         * @param millisInFuture 严格意义上的倒计时时间
         * @param countDownInterval 每次回调的间隔时间
         */
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            //计时回调
            @Override
            public void onTick(long millisUntilFinished) {
                // The extra 500 ms over 60 s means a tick arriving a few milliseconds late still
                // divides to 60 rather than 59. Skipping finishing activities keeps late ticks off
                // a closing screen.
                if (!isFinishing()) {
                    String text = String.format(getString(R.string.verify_count_down_text),
                            (millisUntilFinished / 1000));
                    takeOutVerify_timeTv.setText(text);
                }
            }

            //计时完毕的方法
            @Override
            public void onFinish() {
                //重新给Button设置文字
                takeOutVerify_timeTv.setText("");
                takeOutVerify_getCodeTv.setEnabled(true);
                takeOutVerify_getCodeTv.setTextColor(ContextCompat.getColor(TakeOutVerifyActivity.this, R.color.blue));
                //重新设置可用
            }
        };
        // A code is requested as soon as the screen opens, before the user taps anything.
        presenter.getCode(SpUtil.getUserId() + "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TakeOutVerifyActivityPresenter();
    }

    @OnClick({R.id.takeOutVerify_saveTv, R.id.takeOutVerify_getCodeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takeOutVerify_getCodeTv:
                presenter.getCode(SpUtil.getUserId() + "");
                break;
            case R.id.takeOutVerify_saveTv:
                String code = verifyCode.getText().toString().trim();
                // Compares the trimmed entry with the code stored by the latest sendSuccess; a
                // mismatch only shows a toast and leaves the screen open for another try.
                if (code.equals(sendCode)) {
                    if (type == 1) {
                        // Money goes out as its double's string form, e.g. 500.0 becomes "500.0".
                        presenter.takeOut(SpUtil.getUserId() + "", account, name, money + "");
                    }else if(type == 0){
                        //支付保证金
                        payGuarantee();
                    }
                }else {
                    ToastUtil.show(this,getString(R.string.code_false));
                }
                break;
        }
    }

    /**
     * Posts the deposit payment for the stored user and amount. The loading dialog opens on
     * subscribe and is hidden in both the success and error callbacks, so neither path leaves it
     * showing.
     */
    private void payGuarantee() {
        HttpUtil.getInstance().createService(IOrderService.class)
                .payGuaranteeByAccount(SpUtil.getUser().getId(), money)
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        hideLoadingDialog();
                        Bundle bundle = new Bundle();
                        // Any server answer, accepted or rejected, leads to PayResultActivity; a
                        // rejection also carries the server's message under payFailed.
                        if (baseBean.isResultFlag()) {
                            //支付结果
                            bundle.putBoolean("payResult", true);
                        } else {
                            bundle.putBoolean("payResult", false);
                            bundle.putString("payFailed", baseBean.getMsg());
                        }
                        jumpToActivity(PayResultActivity.class, bundle);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        // Errors from the request stay on this screen with a toast, so the user
                        // can retry with the code already stored.
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {//input框有变化时调用的方法
            // Re-reads and trims the field, so leading or trailing blanks don't count toward the
            // length check.
            verifyInput(verifyCode.getText().toString().trim());
        }
    };

    /**
     * 校验输入
     *
     * @param s
     */
    private void verifyInput(String s) {
        if (StringUtil.checkPassLenth(s, 6)) {
            takeOutVerify_saveTv.setEnabled(true);
            takeOutVerify_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
        } else {
            takeOutVerify_saveTv.setEnabled(false);
            takeOutVerify_saveTv.setBackgroundResource(R.drawable.radius_lblue_solid_shape);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish, which would otherwise write to the views of
        // a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View v = getCurrentFocus();
        // Tapping outside the focused input clears its focus and hides the keyboard. Raw
        // coordinates are used because getGlobalVisibleRect gives screen coordinates. The event
        // still goes on to super, so the tap also reaches the view under it.
        if (v != null && v instanceof EditText) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void takeOutSuccess() {
        // The verify screen closes on success, so back does not return to code entry.
        jumpToActivityAndFinish(ResultDetailActivity.class);
    }

    /**
     * Relies on initData having created mCountDownTimer. The new code replaces any earlier one,
     * and the resend button stays disabled and light-coloured until onFinish restores it.
     */
    public void sendSuccess(String code) {
        sendCode = code;
        //开始倒计时
        mCountDownTimer.start();

        takeOutVerify_getCodeTv.setEnabled(false);
        takeOutVerify_getCodeTv.setTextColor(ContextCompat.getColor(this, R.color.light_blue));
    }
}
