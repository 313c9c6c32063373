/*
 * Drives the registration screen: the phone, password, code and name fields, the agreement
 * checkbox and a community picked on a map all feed verifyInput, which turns the get-code and
 * submit buttons on or off. Tapping get-code asks the presenter for a code, and sendSuccess stores
 * the returned code and starts a 60-second countdown; mCounting keeps the button disabled while it
 * runs. On submit, the phone format is checked and the typed code is compared with the stored one
 * before presenter.register gets the location that onActivityResult filled in. registerSuccess and
 * loginFail open the next screen and then finish every activity tracked by ActivityManager.
 */
package com.cydetec.foreman.activity.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.MainActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.RegisterActivityPresenter;
import com.cydetec.foreman.utils.ActivityManager;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;

/**
 * 功能：注册界面
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Request code for the map picker, also sent as its "type" extra; onActivityResult matches
     * results on it.
     */
    private static final int MAP_RETURN_CODE = 0;
    @BindView(R.id.register_phoneEdit)
    EditText register_phoneEdit;
    @BindView(R.id.register_passEdit)
    EditText register_passEdit;
    @BindView(R.id.register_showPassIv)
    CheckBox register_showPassIv;
    @BindView(R.id.register_showPassLayout)
    LinearLayout register_showPassLayout;
    @BindView(R.id.register_name)
    EditText register_name;
    @BindView(R.id.register_codeEdit)
    EditText register_codeEdit;
    @BindView(R.id.register_getCodeTv)
    TextView register_getCodeTv;
    @BindView(R.id.register_choiceLocationLayout)
    LinearLayout register_choiceLocationLayout;
    @BindView(R.id.register_mCommunity)
    TextView register_mCommunity;
    @BindView(R.id.register_agreementBox)
    CheckBox register_agreementBox;
    @BindView(R.id.register_agreementTv)
    TextView register_agreementTv;
    @BindView(R.id.register_saveTv)
    TextView register_saveTv;

    /**
     * Mirrors the agreement checkbox; it starts true and changes only in the checkbox listener.
     */
    boolean agree = true;
    RegisterActivityPresenter presenter;
    private CountDownTimer mCountDownTimer;
    /**
     * Code passed to sendSuccess. Submit compares the typed code with it, and it stays empty until
     * a code is sent.
     */
    private String sendCode = "";
    /**
     * True from sendSuccess until the countdown finishes; verifyInput reads it so that editing a
     * field cannot re-enable get-code during the countdown.
     */
    private boolean mCounting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new RegisterActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "注册");
        presenter = (RegisterActivityPresenter) mPresenter;
        // The 60500 ms total makes the first tick show 60: about 60499 / 1000 gives 60 in integer
        // division, where 60000 would start the label at 59.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the label update once the activity is finishing.
                if (!isFinishing())
                    register_getCodeTv.setText(String.format(getString(R.string.verify_count_down_text), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets later verifyInput calls enable get-code, and the button
                // is also enabled here at once.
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
        // Cancelling stops pending ticks from touching views after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    private void setEditListener() {
        register_phoneEdit.addTextChangedListener(textWatcher);
        register_passEdit.addTextChangedListener(textWatcher);
        register_codeEdit.addTextChangedListener(textWatcher);
        register_name.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher is shared by all four fields, so any edit rechecks the whole form using the
     * current agree value.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            verifyInput(register_phoneEdit.getText().toString().trim(), register_passEdit.getText().toString().trim(),
                    register_codeEdit.getText().toString().trim(), agree, register_name.getText().toString().trim());
        }
    };

    private void setCheckBoxListener() {
        // Shows or hides the password by switching the field's input type.
        register_showPassIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtil.show(RegisterActivity.this, isChecked + "");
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
                String pass = register_passEdit.getText().toString().trim();
                String code = register_codeEdit.getText().toString().trim();
                String foremanName = register_name.getText().toString().trim();
                // agree is set before verifyInput so the check sees the new checkbox state.
                agree = isChecked;
                verifyInput(phone, pass, code, agree, foremanName);
            }
        });
    }

    /**
     * 发送验证码成功
     */
    public void sendSuccess(final String code) {
        sendCode = code;
        mCounting = true;
        mCountDownTimer.start();
        register_getCodeTv.setEnabled(false);
    }

    /**
     * Single handler for the five bound views, dispatched by view id.
     */
    @OnClick({R.id.register_agreementTv, R.id.register_choiceLocationLayout, R.id.register_getCodeTv, R.id.register_showPassLayout, R.id
            .register_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_choiceLocationLayout:    //选择定位
                // Proceeds only when isFastClick returns false.
                if (!isFastClick()) {
                    requestLocation();
                }
                break;
            case R.id.register_showPassLayout:    //小眼睛
                // Flipping the checkbox fires its change listener, which swaps the password input
                // type.
                if (register_showPassIv.isChecked()) {
                    register_showPassIv.setChecked(false);
                } else {
                    register_showPassIv.setChecked(true);
                }
                break;
            case R.id.register_getCodeTv:    //获取验证码
                String phoneNumber = register_phoneEdit.getText().toString().trim();
                // No phone check is made here; the button is only enabled after verifyInput's
                // phone-length check has passed.
                presenter.getCode(phoneNumber);
                break;
            case R.id.register_agreementTv:    //注册协议
                jumpToActivity(AgreementActivity.class);
                break;
            case R.id.register_saveTv:      //保存注册信息
                if (!isFastClick()) {
                    String phone = register_phoneEdit.getText().toString().trim();
                    String pass = register_passEdit.getText().toString().trim();
                    String code = register_codeEdit.getText().toString().trim();
                    String foremanName = register_name.getText().toString().trim();
                    // Order of checks: phone format first, then the typed code must equal
                    // sendCode; only then are the city, community, name and coordinates (as
                    // strings) sent to register.
                    if (StringUtil.checkPhoneNumber(phone)) {
                        if (sendCode.equals(code)) {
                            presenter.register(phone, pass, mCity, mCommunity, "" + mLongitude, "" + mLatitude, foremanName);
                        } else {
                            ToastUtil.show(RegisterActivity.this, getString(R.string.code_false));
                        }
                    } else {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.phone_number_false));
                    }
                }
                break;
        }
    }

    /**
     * Location fields are filled from the map picker result; mCommunity starts empty, so
     * verifyInput keeps submit disabled until a location arrives.
     */
    private String mCommunity = "";
    private String mAddress;
    private String mCity;
    private double mLongitude;
    private double mLatitude;

    //动态申请定位等权限
    private void requestLocation() {
        // If all three permissions are already held, the map picker opens at once; otherwise it
        // opens from the grant callback, and a denial does nothing.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", MAP_RETURN_CODE);
            jumpToActivityForResult(ChoiceMapActivity.class, MAP_RETURN_CODE, bundle);
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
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
     * 注册成功回调
     */
    public void registerSuccess() {
        // Starts MainActivity and then finishes every activity tracked by ActivityManager.
        jumpToActivity(MainActivity.class);
        ActivityManager.getInstance().finishAll();
    }

    /**
     * 自动登录失败
     */
    public void loginFail() {
        jumpToActivity(PassLoginActivity.class);
        ActivityManager.getInstance().finishAll();
    }

    /**
     * 1.手机号、密码和姓名是否输入完毕
     * 2.验证码是否填写完毕
     * 3.检查勾选框是否选中
     * 4.定位有无获取
     */
    private void verifyInput(String phone, String pass, String code, boolean check, String name) {
        // The phone gate comes first: if it fails, both buttons are disabled whatever else is
        // filled. If it passes, get-code follows mCounting, and submit also needs the password
        // (8), code (6), agreement, a non-empty name and a chosen community.
        if (StringUtil.checkPassLenth(phone, 11)) {
            register_getCodeTv.setEnabled(!mCounting);
            register_getCodeTv.setTextColor(getResources().getColor(R.color.blue));
            if (StringUtil.checkPassLenth(pass, 8) && StringUtil.checkPassLenth(code, 6) && check && !name.isEmpty() && !mCommunity.equals("")) {
                register_saveTv.setEnabled(true);
                register_saveTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
            } else {
                register_saveTv.setEnabled(false);
                register_saveTv.setBackgroundResource(R.drawable.radius_noselect_shape);
            }
        } else {
            register_getCodeTv.setEnabled(false);
            register_getCodeTv.setTextColor(getResources().getColor(R.color.light_blue));
            register_saveTv.setEnabled(false);
            register_saveTv.setBackgroundResource(R.drawable.radius_noselect_shape);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map picker result is handled, keyed by MAP_RETURN_CODE (0).
        switch (requestCode) {
            case MAP_RETURN_CODE:
                // A null result leaves the previous location unchanged.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    mCity = bundle.getString("address");
                    mCommunity = bundle.getString("communityName");
                    mAddress = bundle.getString("streetName");
                    mLatitude = bundle.getDouble("latitude");
                    mLongitude = bundle.getDouble("longitude");
                    // Rechecks the form, since the community may have been the last missing input.
                    register_mCommunity.setText(mCommunity);

                    String phone = register_phoneEdit.getText().toString().trim();
                    String pass = register_passEdit.getText().toString().trim();
                    String code = register_codeEdit.getText().toString().trim();
                    String foremanName = register_name.getText().toString().trim();
                    verifyInput(phone, pass, code, agree, foremanName);
                    LogUtil.d(mLatitude + "mLatitude" + mLongitude);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 点击空白区域 自动隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the focused EditText's visible area clears its focus and hides the
        // keyboard; the event is still dispatched as usual.
        View view = getCurrentFocus();
        if (view != null && view instanceof EditText) {
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);// 获取当前控件的可视区域
            // Raw coordinates are screen-based, matching the global visible rect.
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                view.clearFocus();// 失去焦点
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);// 隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
