/*
 * Password login screen: the phone and password fields share one TextWatcher whose verifyInput
 * call enables the login view only while both inputs pass their length checks. Taps go through
 * onViewClicked. The login tap checks the phone format and hands phone and password to the
 * PassLoginActivityPresenter, and the other views open password recovery, code login or
 * registration. The presenter is expected to call loginSuccess, which opens MainActivity and
 * finishes this page. Touches outside the focused field hide the keyboard, and Back sends the user
 * to the home screen instead of closing the page.
 */
package com.cydetec.foreman.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.cydetec.foreman.presenter.PassLoginActivityPresenter;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;

/**
 *  密码登录页面
 */

public class PassLoginActivity extends BaseActivity  {
    @BindView(R.id.passLogin_phoneEdit)
    EditText passLogin_phoneEdit;
    @BindView(R.id.passLogin_passEdit)
    EditText passLogin_passEdit;
    @BindView(R.id.passLogin_toFindPassTv)
    TextView passLogin_toFindPassTv;
    @BindView(R.id.passLogin_loginTv)
    TextView passLogin_loginTv;
    @BindView(R.id.passLogin_toLoginTv)
    TextView passLogin_toLoginTv;
    @BindView(R.id.passLogin_toRegisterTv)
    TextView passLogin_toRegisterTv;

    PassLoginActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        mImmersionBar.fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The cast holds because createPresenter returns a PassLoginActivityPresenter.
        presenter= (PassLoginActivityPresenter) mPresenter;
        setEditListener();
    }

    @OnClick({R.id.passLogin_toFindPassTv, R.id.passLogin_loginTv, R.id.passLogin_toLoginTv, R.id.passLogin_toRegisterTv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.passLogin_toFindPassTv:
                // The recovery page gets "type" set to 0 in its bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                jumpToActivity(FindPassActivity.class,bundle);
                break;
            case R.id.passLogin_loginTv:
                String phone = passLogin_phoneEdit.getText().toString().trim();
                String pass = passLogin_passEdit.getText().toString().trim();
                // The password is not checked here beyond the watcher's length gate; only the
                // phone format is tested before the presenter is called.
                if (StringUtil.checkPhoneNumber(phone))
                    presenter.login(phone,pass);
                else
                    ToastUtil.show(this,getString(R.string.phone_number_false));
                break;
            case R.id.passLogin_toLoginTv:
                // Going back to code login finishes this page instead of stacking another one.
                jumpToActivityAndFinish(LoginActivity.class);
                break;
            case R.id.passLogin_toRegisterTv:
                jumpToActivity(RegisterActivity.class);
        }
    }
    public void loginSuccess(){
        jumpToActivityAndFinish(MainActivity.class);
    }
    public void loginFail(){

    }
    /**
     * Shared by both fields; every change re-reads both values so the login view matches the
     * current pair.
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
            verifyInput(passLogin_phoneEdit.getText().toString().trim(),passLogin_passEdit.getText().toString().trim());
        }
    };
    private void setEditListener() {
        passLogin_phoneEdit.addTextChangedListener(textWatcher);
        passLogin_passEdit.addTextChangedListener(textWatcher);
    }
    private void verifyInput(String phone, String pass) {
        // Passes 11 for the phone and 8 for the password to StringUtil.checkPassLenth; both must
        // pass for the login view to be enabled and styled as active.
        if (StringUtil.checkPassLenth(phone,11)&&StringUtil.checkPassLenth(pass,8)){
            passLogin_loginTv.setEnabled(true);
            passLogin_loginTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
        }else{
            passLogin_loginTv.setEnabled(false);
            passLogin_loginTv.setBackgroundResource(R.drawable.radius_noselect_shape);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_login;
    }


    @Override
    protected BasePresenter createPresenter() {
        return new PassLoginActivityPresenter();
    }

    /**
     * Hides the soft keyboard when a touch lands outside the visible area of the focused EditText,
     * then always passes the event on so the tap still reaches its view.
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
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen as a new task and consumes the key, leaving this activity in
        // place instead of finishing it.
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
