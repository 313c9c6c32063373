/*
 * Lets a user who signed in through WeChat attach a phone number, using the WeChat profile passed
 * in the launching Intent. The user asks for an SMS code for the typed phone, then the phone, code
 * and WeChat identity are sent as an RSA-encrypted JSON payload. A random 16-character secret made
 * per screen travels inside that payload, and the server's reply object is AES-decrypted with the
 * same secret. The decrypted profile is stored in SettingsUtil and SaveInfo, then the account type
 * is fetched to choose the next screen. Text watchers keep the send-code label and bind button in
 * step with the inputs, while a 60-second countdown holds off resending.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydetec.foreman.JiGuang.OneLogin;
import com.cydetec.foreman.MainActivity;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.AccountTypeSelectActivity;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.Constants;
import com.cydetec.foreman.infrastructure.utils.Aes;
import com.cydetec.foreman.infrastructure.utils.DeviceIdUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.RSAUtil;
import com.cydetec.foreman.infrastructure.utils.RandomCharData;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SecurityUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IForemanService;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonObj;
import com.cydetec.foreman.model.LoginNewResultData;
import com.cydetec.foreman.model.LoginResult;
import com.cydetec.foreman.model.VerifyCodeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:微信验证绑定手机
 */

public class BindWechatActivity extends BaseActivity {

    /**
     * Each view below is looked up by id and assigned by BindWechatActivity_ViewBinding, which
     * also routes the clickable ones to onViewClicked.
     */
    @BindView(R.id.input_phone_editText)
    EditText mInputPhoneEditText;
    @BindView(R.id.input_verify_editText)
    EditText mInputVerifyEditText;
    @BindView(R.id.fetch_verify_text)
    TextView mFetchVerifyText;
    @BindView(R.id.edit_input_password)
    EditText mEditInputPassword;
    @BindView(R.id.password_container)
    LinearLayout mPasswordContainer;
    @BindView(R.id.contract_container)
    LinearLayout mContractContainer;
    @BindView(R.id.bind_button)
    TextView mBindButton;
    @BindView(R.id.password_divider)
    View mDivider;

    /**
     * 验证码已准备好获取的状态，未点击获取验证码
     */
    private static final int STATE_READY = 2;
    /**
     * 初始状态，获取验证码按键不可用
     */
    private static final int STATE_START = 1;
    /**
     * 验证码获取成功，获取验证码按键不可用，显示倒计时
     */
    private static final int STATE_COUNT_DOWN = 3;
    /**
     * 60s倒计时到了，验证码可点击
     */
    private static final int STATE_RETRY = 4;

    /**
     * Current send-code state; it changes only through changeVerifyState, driven by the phone
     * watcher, a successful code request and the countdown's end.
     */
    private int mVerifyState = STATE_START;

    /**
     * When true, onInputChange also requires a valid password before enabling bind; while false
     * the password field has no effect on the button.
     */
    private boolean isShowPassword = false;

    /**
     * Sixty seconds in milliseconds; the timer adds 600 ms so the first tick reads 60 rather than
     * 59, because onTick gets about 60600 ms and 60600 / 1000 = 60.
     */
    private static final long COUNT_DOWN_PERIOD = 60000L;
    /**
     * Created in initData and started only after a successful code request; it is cancelled on
     * successful binding, on back and in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 随机生成的加解密密钥
     */
    private String secret;
    //用户头像
    private String userAvatar;
    //性别
    private int gender;
    //昵称
    private String nickName;
    // openid
    private String uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wechat_layout;
    }


    @Override
    protected void initData() {
        // Made once per screen and must stay unchanged: it is sent as secretStr, used as the AES
        // key for the reply, and copied to Constants.SECRET_DATA on success.
        secret = RandomCharData.getStringRandom(16);
        // The extras carry the WeChat profile from the sign-in step; a missing string key reads as
        // null, and a missing gender reads as 0.
        Bundle mBundle = getIntent().getExtras();
        userAvatar = mBundle.getString("avatar");
        gender = mBundle.getInt("gender");
        nickName = mBundle.getString("nickName");
        uid = mBundle.getString("uid");
        //倒计时
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_PERIOD + 600L, 1000L) {
            @Override
            public void onTick(long l) {
                // Integer division drops the milliseconds, so 45300 ms remaining shows as 45.
                mFetchVerifyText.setText(String.format(getString(R.string.verify_count_down_text), l / 1000L));
            }

            @Override
            public void onFinish() {
                // Enables the send-code label again so the user can ask for a new code.
                changeVerifyState(STATE_RETRY);
            }
        };
        addListeners();
    }

    /**
     * All three watchers recompute the bind button, but only the phone watcher moves the send-code
     * state.
     */
    private void addListeners() {
        mInputPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone validity only moves the state between START and READY, so editing the
                // phone during COUNT_DOWN or RETRY leaves the label alone. For example, in READY,
                // deleting one digit makes the number invalid and returns to START, disabling the
                // label.
                boolean isPhoneCorrect = StringUtil.checkPhoneNumber(s.toString());
                if (isPhoneCorrect) {
                    if (mVerifyState == STATE_START) {
                        changeVerifyState(STATE_READY);
                    }
                } else {
                    if (mVerifyState == STATE_READY) {
                        changeVerifyState(STATE_START);
                    }
                }
                // Runs after any state change so the button reflects the current text.
                onInputChange();
            }
        });
        mInputVerifyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChange();
            }
        });
        mEditInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onInputChange();
            }
        });
    }

    /**
     * Bind is enabled when the phone and code pass their checks; the password check is added only
     * while isShowPassword is true.
     */
    private void onInputChange() {
        String mobile = mInputPhoneEditText.getText().toString();
        String verify = mInputVerifyEditText.getText().toString();
        String password = mEditInputPassword.getText().toString();
        boolean canBind = StringUtil.checkPhoneNumber(mobile) && StringUtil.checkVerifyCode(verify);
        mBindButton.setEnabled(isShowPassword ? canBind && StringUtil.checkPassword(password) : canBind);
    }

    /**
     * Does nothing when the state is unchanged. Every branch resets the label to the same text,
     * and only the enabled flag differs: START and COUNT_DOWN disable it, READY and RETRY enable
     * it. During COUNT_DOWN, onTick overwrites the text with the seconds left.
     */
    private void changeVerifyState(int state) {
        if (state == mVerifyState) {
            return;
        }
        switch (state) {
            case STATE_START:
                mFetchVerifyText.setEnabled(false);
                mFetchVerifyText.setText("发送验证码");
                break;
            case STATE_READY:
                mFetchVerifyText.setEnabled(true);
                mFetchVerifyText.setText("发送验证码");
                break;
            case STATE_COUNT_DOWN:
                mFetchVerifyText.setEnabled(false);
                mFetchVerifyText.setText("发送验证码");
                break;
            case STATE_RETRY:
                mFetchVerifyText.setEnabled(true);
                mFetchVerifyText.setText("发送验证码");
                break;
            default:
                break;
        }
        // Stored after the label update; a value outside the four states skips the switch but is
        // still stored.
        mVerifyState = state;
    }

    /**
     * Phone number captured when the code was requested; clickBind compares the current field with
     * it, and it is null until a code is requested.
     */
    private String mSelectedPhone;
    /**
     * Set from the obj of a successful verify-code response.
     */
    private String mVerifyCode;

    /**
     * Send-code and bind clicks also pass through isFastClick from BaseActivity, on top of the
     * debouncing listeners set by the binding.
     */
    @OnClick({R.id.back_image, R.id.user_contract,
            R.id.bind_button, R.id.fetch_verify_text})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.fetch_verify_text:
                if (!isFastClick()) {
                    clickVerify();
                }
                break;
            case R.id.bind_button:
                if (!isFastClick()) {
                    clickBind();
                }
                break;
            case R.id.user_contract:
                //加载协议

                Bundle bundle = new Bundle();
                bundle.putInt("webType", 0);
                jumpToActivity(UserContractActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Refuses when the code is empty, when no code was ever requested, or when the phone was
     * edited after requesting. For example, if the code was sent for number A and the field now
     * shows B, the toast appears and nothing is sent.
     */
    private void clickBind() {
        String phone = mInputPhoneEditText.getText().toString();
        String verify = mInputVerifyEditText.getText().toString();
        if (TextUtils.isEmpty(verify) || !phone.equals(mSelectedPhone)) {
            ToastUtil.showToast("请输入正确的验证码");
        } else {

            wechatBindPhone(phone);
        }
    }

    /**
     * The loading dialog shown here is hidden by onError or onComplete of the request below.
     */
    private void wechatBindPhone(String phone) {
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", mInputVerifyEditText.getText().toString());
            jsonObject.put("openId", uid);
            jsonObject.put("nickname", nickName);
            jsonObject.put("type", 6);
            jsonObject.put("secretStr", secret);
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("uuId", DeviceIdUtil.getDeviceId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Base64 RSA public key handed to RSAUtil.encrypt with the JSON text; only the resulting
        // string goes into the request, so the secret travels inside it.
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\n" +
                "dncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\n" +
                "xU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\n" +
                "dW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\n" +
                "ua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\n" +
                "DqClmwIDAQAB";
        String encryptStr = RSAUtil.encrypt(publicKey, jsonObject.toString());

        // The avatar is passed as a separate argument beside the encrypted string.
        NetWork.wechatBindPhone(encryptStr, userAvatar, new Observer<BaseResult<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<LoginResult> loginNewResultDataCommonBaseResult) {
                // A code of 0 means success. The secret becomes the global secret before the reply
                // is decrypted with it, and any other code shows the server's message.
                if (loginNewResultDataCommonBaseResult.getCode() == 0) {
                    Constants.SECRET_DATA = secret;
                    saveUserInfo(loginNewResultDataCommonBaseResult);

                } else {
                    ToastUtil.showToast(loginNewResultDataCommonBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.showToast("网络连接失败，请检查网络设置");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Does nothing when the reply's obj is empty: no data is stored and no screen change follows.
     * The order is decrypt, store, stop the timer, then getUserType, which reads the user id that
     * sava has just written.
     */
    private void saveUserInfo(BaseResult<LoginResult> loginNewResultDataCommonBaseResult) {
        if (!StringUtil.isEmpty(loginNewResultDataCommonBaseResult.getData().obj)) {
            String str = null;
            try {
                str = Aes.aesDecrypt(loginNewResultDataCommonBaseResult.getData().obj, secret);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoginNewResultData loginNewResultData = new Gson().fromJson(str, LoginNewResultData.class);
            sava(loginNewResultData);
            cancelTimer();
            getUserType();
        }
    }

    /**
     * Copies each profile field into SettingsUtil and the remember token into SaveInfo;
     * getUserType depends on setUserId having run here.
     */
    private void sava(LoginNewResultData loginNewResultData) {
        Constants.SECRET_DATA = secret;
        SettingsUtil.setAvatar(loginNewResultData.avatar);
        SettingsUtil.setCategory(loginNewResultData.category);
        SettingsUtil.setCity(loginNewResultData.city);
        SettingsUtil.setMainAccountId(loginNewResultData.mainAccountId);
        SettingsUtil.setName(loginNewResultData.name);
        SettingsUtil.setNickName(loginNewResultData.nickname);
        SettingsUtil.setPhone(loginNewResultData.phone);
        SettingsUtil.setTrueName(loginNewResultData.truename);
        SettingsUtil.setUserId(loginNewResultData.id);
        SettingsUtil.setRemark(loginNewResultData.remark);
        SettingsUtil.setIsWechat(loginNewResultData.weChat);
        SettingsUtil.setPassword(loginNewResultData.password);
        SettingsUtil.setUserCode(loginNewResultData.userCode);
        SaveInfo.rememberToken = loginNewResultData.rememberToken;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer touch this screen's views after it
        // is destroyed.
        cancelTimer();
    }

    @Override
    public void onBackPressed() {
        // Cancels the countdown before leaving so its callbacks stop.
        cancelTimer();
        super.onBackPressed();
    }


    /**
     * The null check covers calls made before initData has created the timer.
     */
    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void clickVerify() {
        fetchVerify();
    }

    /**
     * The phone is captured before the request, so a later edit makes clickBind refuse. The
     * loading dialog is shown on subscribe and hidden in both the success and error paths. The
     * server message is shown on every response, but the state and countdown change only when
     * resultFlag is true.
     */
    private void fetchVerify() {
        mSelectedPhone = mInputPhoneEditText.getText().toString();
        String sign = SecurityUtil.signature(mSelectedPhone);
        Consumer<Disposable> disposableConsumer = new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                BindWechatActivity.this.showLoadingDialog();
            }
        };
        HttpUtil.getInstance().createService(IForemanService.class)
                .getVerifyCode(mSelectedPhone, sign)
                .compose(new CustomTransformer<>())
                .doOnSubscribe(disposableConsumer)
                .subscribe(new Consumer<BaseBean<VerifyCodeBean>>() {
                    @Override
                    public void accept(BaseBean<VerifyCodeBean> verifyCodeBean) throws Exception {
                        BindWechatActivity.this.hideLoadingDialog();
                        ToastUtil.showToast(verifyCodeBean.getMsg());
                        if (verifyCodeBean.isResultFlag()) {
                            BindWechatActivity.this.changeVerifyState(BindWechatActivity.STATE_COUNT_DOWN);
                            BindWechatActivity.this.mCountDownTimer.start();
                            BindWechatActivity.this.mVerifyCode = verifyCodeBean.getData().getObj();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BindWechatActivity.this.hideLoadingDialog();
                        LogUtil.e(BindWechatActivity.this.TAG, throwable.getLocalizedMessage());
                        ToastUtil.showToast("网络连接失败，请检查网络设置");
                    }
                });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹球或者实体按键会移动焦点）
        View v = getCurrentFocus();
        // When a text field has focus and the touch lands outside its visible rectangle, the field
        // loses focus and the keyboard is hidden.
        if (v != null && v instanceof EditText) {
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            // 判断用户点击的是否是EditText以外的区域
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                // 隐藏键盘
                v.clearFocus();
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

        }
        // The event is still passed on, so the tap also reaches whatever view it hit.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A reply without code 0, data or obj shows the server message. An obj of "0" opens
     * AccountTypeSelectActivity and leaves this screen open. Any other value is stored as the
     * account type when it differs from the stored one. That path then sets up OneLogin with the
     * device id, opens MainActivity at position 0 and finishes this screen.
     */
    private void getUserType() {
        NetWork.getUserType(SettingsUtil.getUserId(), new Observer<BaseResult<CommonObj>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<CommonObj> homeUserTypeBaseResult) {
                if (homeUserTypeBaseResult.getCode() != 0 || homeUserTypeBaseResult.getData() == null || homeUserTypeBaseResult.getData().obj == null) {
                    ToastUtil.show(BindWechatActivity.this, homeUserTypeBaseResult.getMsg());
                } else {
                    if ("0".equals(homeUserTypeBaseResult.getData().obj)) {
                        startActivity(new Intent(BindWechatActivity.this, AccountTypeSelectActivity.class));
                    } else {
                        if (!SettingsUtil.getAccountType().equals(homeUserTypeBaseResult.getData().obj)) {
                            SettingsUtil.setAccountType(homeUserTypeBaseResult.getData().obj);
                        }
                        OneLogin.setOneLogin(BindWechatActivity.this, DeviceIdUtil.getDeviceId(BindWechatActivity.this));
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("position", 0);
                        startActivity(intent);
                        ToastUtil.showToast("登陆成功");
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(BindWechatActivity.this, "网络连接失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
