/*
 * Registers a new user. The form collects a name, a home location chosen on a map screen, a phone
 * number, a password, an SMS code and agreement to the terms. The get-code button is enabled only
 * while the phone passes the 11-length check and no countdown is running. sendSuccess stores the
 * code it is given and starts a 60-second countdown. Save clicks are throttled to one per second.
 * Each save runs a fixed sequence of checks, compares the entered code with the stored one, and
 * only then calls presenter.register. The fields mCounting, agree, sendCode and mCommunity are
 * written by callbacks and read by these checks.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.RegisterActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RegisterActivity extends BaseActivity {

    //发送验证码倒计时
    private CountDownTimer mCountDownTimer;
    /**
     * True from sendSuccess until the timer's onFinish. While it is true, verifyInput keeps the
     * get-code button disabled even for a valid phone.
     */
    private boolean mCounting = false;
    /**
     * This value is both the request code for the map screen and the "type" extra sent to it.
     */
    private static final int MAP_RETURN_CODE = 0;
    //注册业务监听类
    RegisterActivityPresenter presenter;
    //手机号
    @BindView(R.id.register_phoneEdit)
    EditText register_phoneEdit;
    //密码
    @BindView(R.id.register_passEdit)
    EditText register_passEdit;
    @BindView(R.id.register_codeEdit)
    EditText register_codeEdit;
    //姓名
    @BindView(R.id.register_name)
    EditText register_name;
    //服务协议
    @BindView(R.id.register_agreementTv)
    TextView register_agreementTv;
    //发送验证码
    @BindView(R.id.register_getCodeTv)
    TextView register_getCodeTv;
    //显示密码
    @BindView(R.id.register_showPassIv)
    CheckBox register_showPassIv;
    //是否同意协议按钮
    @BindView(R.id.register_agreementBox)
    CheckBox register_agreementBox;
    //显示密码
    @BindView(R.id.register_showPassLayout)
    LinearLayout register_showPassLayout;
    //地图位置
    @BindView(R.id.register_choiceLocationLayout)
    LinearLayout register_choiceLocationLayout;
    //位置显示
    @BindView(R.id.register_mCommunity)
    TextView register_mCommunity;
    @BindView(R.id.register_saveTv)
    TextView register_saveTv;
    private String mCity;
    private String mAddress;
    private double mLatitude;
    private double mLongitude;
    /**
     * Mirrors the agreement checkbox, and is read only by the save checks.
     */
    boolean agree = true;
    /**
     * Stays "" until sendSuccess runs. The save checks need a non-empty 6-length code, so
     * registration cannot be submitted before a code has been received.
     */
    private String sendCode = "";
    /**
     * Stays "" until the map screen returns a community name, and the save checks refuse an empty
     * value.
     */
    private String mCommunity = "";


    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "注册");
        // mPresenter comes from createPresenter, so this cast to RegisterActivityPresenter holds.
        presenter = (RegisterActivityPresenter) mPresenter;
        // The extra 500 ms makes the first tick show 60 instead of 59. The first onTick gets about
        // 60500 ms, and 60500 / 1000 = 60 with integer division. Later ticks count down one second
        // at a time.
        mCountDownTimer = new CountDownTimer(60500L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Skips text updates once the activity is finishing.
                if (!isFinishing()) {
                    register_getCodeTv.setText(String.format(getString(R.string.verify_count_down_text), millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the flag is cleared, the retry text is shown and the
                // button is enabled again.
                mCounting = false;
                register_getCodeTv.setText(R.string.login_retry_verify);
                register_getCodeTv.setEnabled(true);
            }
        };
        setEditListener();
        setCheckBoxListener();
    }

    @Override
    protected void onDestroy() {
        // 取消倒计时
        if (mCountDownTimer != null) {
            // Cancelling stops any further onTick or onFinish callbacks from touching views after
            // destroy. The reference is then cleared.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    private void setEditListener() {

        //发送验证码输入实时更改
        register_phoneEdit.addTextChangedListener(textWatcher);


    }
    /**
     * 设置checkbox listener
     */
    private void setCheckBoxListener() {
        //显示密码设置监听
        register_showPassIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as visible text; unchecked puts back the masked text
                // input type.
                if (isChecked) {
                    register_passEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    register_passEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        register_agreementBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String phone = register_phoneEdit.getText().toString().trim();
                // The new state is stored for the save checks, and the get-code button state is
                // refreshed from the current phone.
                agree = isChecked;
                verifyInput(phone);

            }
        });
    }

    /**
     * Stores the code that the save step compares against, then starts the countdown and disables
     * the button until onFinish.
     */
    public void sendSuccess(String code) {
        sendCode = code;
        mCounting = true;
        mCountDownTimer.start();
        register_getCodeTv.setEnabled(false);
    }

    @OnClick({R.id.register_getCodeTv, R.id.register_showPassLayout, R.id.register_agreementTv, R.id.register_choiceLocationLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_agreementTv:
                jumpToActivity(AgreementActivity.class);
                break;
            case R.id.register_choiceLocationLayout:
                // isFastClick stops a quick second tap from opening the map screen twice.
                if (!isFastClick()) {
                    requestLocation();
                }
                break;
            case R.id.register_getCodeTv:
                String phone = register_phoneEdit.getText().toString().trim();
                // The phone is not validated again here; the button can only be tapped once
                // verifyInput has enabled it.
                presenter.getCode(phone);
                break;
            case R.id.register_showPassLayout:
                // Tapping the surrounding layout flips the checkbox, which fires its change
                // listener and switches the password input type.
                if (register_showPassIv.isChecked()) {
                    register_showPassIv.setChecked(false);
                } else {
                    register_showPassIv.setChecked(true);
                }
                break;
        }
    }

    private void requestLocation() {
        // If all three permissions are already held, the map screen opens at once. Otherwise they
        // are requested and the map opens only on grant; a denial does nothing.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", MAP_RETURN_CODE);
            // The map screen's result comes back to onActivityResult with MAP_RETURN_CODE.
            jumpToActivityForResult(ChoiceMapActivity.class, MAP_RETURN_CODE, bundle);
        } else {
            PermissionsUtil.requestPermission(this.getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", MAP_RETURN_CODE);
                    jumpToActivityForResult(ChoiceMapActivity.class, MAP_RETURN_CODE, bundle);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * 注册成功方法
     */
    public void registerSuccess() {
        // Opens the password login screen, then finishes every activity tracked by
        // ActivityManager.
        jumpToActivity(PassLoginActivity.class);
        ActivityManager.getInstance().finishAll();
    }
    /**
     * 注册失败方法
     */
    public void loginFail() {
        // Does exactly the same as registerSuccess: go to password login and finish all tracked
        // activities.
        jumpToActivity(PassLoginActivity.class);
        ActivityManager.getInstance().finishAll();
    }

    /**
     * 手机号输入判断，如果符合要求就是可点击状态，否则是不可点击
     *
     * @param phone
     */
    private void verifyInput(String phone) {
        // A passing phone gets blue text but stays disabled during a countdown. A failing phone
        // always gets a disabled button with light-blue text.
        if (StringUtil.checkPassLenth(phone, 11)) {
            register_getCodeTv.setEnabled(!mCounting);
            register_getCodeTv.setTextColor(getResources().getColor(R.color.blue));
        } else {
            register_getCodeTv.setEnabled(false);
            register_getCodeTv.setTextColor(getResources().getColor(R.color.light_blue));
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
            String phone = register_phoneEdit.getText().toString().trim();
            verifyInput(phone);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // throttleFirst lets through only the first click in each one-second window and drops the
        // rest. Repeated taps therefore cannot send several register requests at once.
        // register_saveTv must already be bound when this runs.
        RxView.clicks(register_saveTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String phone = register_phoneEdit.getText().toString().trim();
                        String pass = register_passEdit.getText().toString().trim();
                        String code = register_codeEdit.getText().toString().trim();
                        String foremanName = register_name.getText().toString().trim();
                        // The checks run in this order, and only the first failure shows a toast.
                        // For example, an empty name and an empty phone together produce only the
                        // name toast.
                        if (TextUtils.isEmpty(foremanName)) {
                            Toast.makeText(RegisterActivity.this, "请输入您的姓名", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(mCommunity)) {
                            Toast.makeText(RegisterActivity.this, "您未选择当前居住地址", Toast.LENGTH_LONG).show();

                        } else if (TextUtils.isEmpty(phone)) {
                            Toast.makeText(RegisterActivity.this, "请输入手机号码", Toast.LENGTH_LONG).show();
                        } else if (!StringUtil.checkPassLenth(phone, 11)) {
                            Toast.makeText(RegisterActivity.this, "您的手机号码格式不符", Toast.LENGTH_LONG).show();
                        } else if (!StringUtil.checkPhoneNumber(phone)) {
                            Toast.makeText(RegisterActivity.this, "您的手机号码格式不符", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(pass)) {
                            Toast.makeText(RegisterActivity.this, "请输入您的密码", Toast.LENGTH_LONG).show();
                        } else if (!StringUtil.isValidPassword(pass)) {
                            Toast.makeText(RegisterActivity.this, "您的密码格式不符", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(code)) {
                            Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                        } else if (!StringUtil.checkPassLenth(code, 6)) {
                            Toast.makeText(RegisterActivity.this, "您的验证码格式不符", Toast.LENGTH_LONG).show();
                        } else if (!agree) {
                            Toast.makeText(RegisterActivity.this, "您未同意《想住施工合作协议》", Toast.LENGTH_LONG).show();
                        } else {
                            if (StringUtil.checkPhoneNumber(phone)) {
                                // The code is checked here against sendCode; a mismatch shows
                                // code_false and no request is sent.
                                if (sendCode.equals(code)) {
                                    // Coordinates are sent as strings by concatenation, so 0.0,
                                    // the default when the map result had none, is sent as "0.0".
                                    presenter.register(phone, pass, mCity, mCommunity, mLongitude + "", mLatitude + "",foremanName);
                                } else {
                                    ToastUtil.show(RegisterActivity.this, getString(R.string.code_false));
                                }
                            } else {
                                ToastUtil.show(RegisterActivity.this, getString(R.string.phone_number_false));
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    /**
     * 软键盘处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the on-screen rectangle of the focused EditText clears its focus and
        // hides the keyboard. The event is still passed to super, so the touched view handles it
        // as usual.
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(RegisterActivity.this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new RegisterActivityPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MAP_RETURN_CODE:
                // A null result intent leaves the stored location unchanged.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    mCity = bundle.getString("address");
                    mCommunity = bundle.getString("communityName");
                    mAddress = bundle.getString("streetName");
                    // Latitude and longitude fall back to 0.0 when their extras are missing.
                    mLatitude = bundle.getDouble("latitude", 0.0);
                    mLongitude = bundle.getDouble("longitude", 0.0);
                    register_mCommunity.setText(mCommunity);
                    String phone = register_phoneEdit.getText().toString().trim();
                    // verifyInput is re-run for the current phone number.
                    verifyInput(phone);
                    LogUtil.d(mLatitude + "mLatitude" + mLongitude);
                }
                break;
            default:
                break;
        }

    }
}
