/*
 * Verification-code login screen: the phone and code fields share one TextWatcher whose
 * verifyInput call turns the send-code and login views on or off as the user types, and taps go
 * through onViewClicked to the LoginActivityPresenter. The presenter is expected to call
 * sendSuccess with the code it sent. That call stores the code, starts the 60-second countdown and
 * disables the send-code view until onFinish re-enables it. The login tap compares the typed code
 * with the stored one before asking the presenter to log in, and loginSuccess then opens
 * MainActivity and closes this page.
 */
package com.cydetec.foreman.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.MainActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.LoginActivityPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;

/**
 * 验证码登录页面
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phoneEdit)
    EditText login_phoneEdit;
    @BindView(R.id.login_codeEdit)
    EditText login_codeEdit;
    @BindView(R.id.login_codeTv)
    TextView login_codeTv;
    @BindView(R.id.login_btnTv)
    TextView login_btnTv;
    @BindView(R.id.login_toPassLoginTv)
    TextView login_toPassLoginTv;
    @BindView(R.id.login_toRegisterTv)
    TextView login_toRegisterTv;

    LoginActivityPresenter presenter;
    private CountDownTimer mCountDownTimer;
    /**
     * Code handed over by sendSuccess and compared with the typed code on the login tap; it is
     * empty until the first successful send.
     */
    String sendCode="";
    /**
     * True from sendSuccess until the timer's onFinish; verifyInput reads it so that editing the
     * fields during a countdown cannot re-enable the send-code view.
     */
    private boolean isCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        mImmersionBar.fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The cast holds because createPresenter below returns a LoginActivityPresenter.
        presenter= (LoginActivityPresenter) mPresenter;
        setEditListener();
        // 60500 ms with 1000 ms ticks: onTick shows millisUntilFinished / 1000 by integer
        // division, so the first tick shows 60, and the extra half second keeps slightly late
        // ticks showing the right second (59490 ms gives 59).
        mCountDownTimer= new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the label update once the activity is finishing, since ticks can still
                // arrive while it closes.
                if (!isFinishing()) {
                    login_codeTv.setText(String.format(getString(R.string.verify_count_down_text),
                            millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets verifyInput enable the send-code view again on the next
                // edit.
                isCounting = false;
                login_codeTv.setText(R.string.login_retry_verify);
                login_codeTv.setEnabled(true);
            }
        };
    }

    private void setEditListener() {
        login_phoneEdit.addTextChangedListener(textWatcher);
        login_codeEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new LoginActivityPresenter();
    }
    /**
     * Starts the countdown and disables the send-code view, so no new request can be made until
     * onFinish.
     */
    public void sendSuccess(String code){
        sendCode=code;
        isCounting = true;
        mCountDownTimer.start();
        login_codeTv.setEnabled(false);
    }

    @OnClick({R.id.login_btnTv, R.id.login_toRegisterTv, R.id.login_toPassLoginTv, R.id.login_codeTv})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()){
            case R.id.login_codeTv:
                phone = login_phoneEdit.getText().toString().trim();
                // Only a phone number that passes StringUtil.checkPhoneNumber is sent to the
                // presenter; otherwise a toast reports it.
                if (StringUtil.checkPhoneNumber(phone))
                presenter.getCode(phone);
                else
                    ToastUtil.show(this,getString(R.string.phone_number_false));
                break;
            case R.id.login_btnTv:
                phone = login_phoneEdit.getText().toString().trim();
                String code = login_codeEdit.getText().toString().trim();
                if (StringUtil.checkPhoneNumber(phone)){
                    // Login is requested only when the typed code equals the one stored by
                    // sendSuccess, and the presenter receives just the phone.
                    if (code.equals(sendCode))
                        presenter.login(phone);
                    else
                        ToastUtil.show(this,getString(R.string.code_false));
                }else
                    ToastUtil.show(this,getString(R.string.phone_number_false));
                break;
            case R.id.login_toPassLoginTv:
                // Switching to password login finishes this page, while register is opened with
                // jumpToActivity and this page is not finished here.
                jumpToActivityAndFinish(PassLoginActivity.class);
                break;
            case R.id.login_toRegisterTv:
                jumpToActivity(RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    public void loginSuccess(){
        jumpToActivityAndFinish(MainActivity.class);
    }
    /**
     * One watcher serves both fields and re-reads both on every change, so the button states
     * follow the current pair of values.
     */
    TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            verifyInput(login_phoneEdit.getText().toString().trim(),login_codeEdit.getText().toString().trim());
        }
    };
    /**
     * Passes 11 for the phone and 6 for the code to StringUtil.checkPassLenth; the code check is
     * only reached once the phone passes.
     */
    private void verifyInput(String phone, String code) {
        LogUtil.d(phone+"phone"+code+"code");
        if (StringUtil.checkPassLenth(phone,11)){
            // During a countdown the send-code view stays disabled but still takes the active
            // colour.
            login_codeTv.setEnabled(!isCounting);
            login_codeTv.setTextColor(getResources().getColor(R.color.blue));
            if (StringUtil.checkPassLenth(code,6)){
                login_btnTv.setEnabled(true);
                login_btnTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
            }else{
                login_btnTv.setEnabled(false);
                login_btnTv.setBackgroundResource(R.drawable.radius_noselect_shape);
            }
        }else{
            // When the phone fails, both views are disabled whatever the code holds.
            login_codeTv.setEnabled(false);
            login_btnTv.setEnabled(false);
            login_codeTv.setTextColor(getResources().getColor(R.color.light_blue));
            login_btnTv.setBackgroundResource(R.drawable.radius_noselect_shape);
        }
    }
    /**
     * Hides the soft keyboard when a touch lands outside the visible area of the focused EditText.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击editText以外位置 隐藏输入法
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();
                InputMethodManager inputMethodManager =
                        (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen as a new task and consumes the key, so this activity is left
        // in place instead of being finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
