/*
 * Signs the user in with a phone number and an SMS code. A shared TextWatcher checks both fields
 * and turns the send-code and login buttons on or off. A successful send-code request starts a
 * 60-second countdown, and the mCounting flag keeps the send button off until it ends. Login
 * encrypts a JSON body with an embedded RSA public key; the body carries the 16-character random
 * key from onCreate, and that same key later AES-decrypts the reply's obj field. The decrypted
 * user data is written to SettingsUtil and static holders, and then a second request for the
 * account type decides which screen opens next.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cydetec.foreman.infrastructure.utils.ShareUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.dialog.oneLoginingDialog;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonObj;
import com.cydetec.foreman.model.GetCodeBean;
import com.cydetec.foreman.model.LoginNewResultData;
import com.cydetec.foreman.model.LoginResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_wechatLoginIv)
    ImageView login_wechatLoginIv;
    @BindView(R.id.login_btnTv)
    TextView login_btnTv;
    @BindView(R.id.login_phoneEdit)
    EditText login_phoneEdit;
    @BindView(R.id.login_codeTv)
    TextView login_codeTv;
    @BindView(R.id.login_codeEdit)
    EditText login_codeEdit;
    @BindView(R.id.login_ChangeToLoginByPasswordTv)
    TextView login_ChangeToLoginByPasswordTv;

    //16位随机秘钥，随请求提交，用来解密服务端返回的数据。
    private String secret ;
    /**
     * Created in initData, so sendSuccess and getPhoneCode both need initData to have run first;
     * onDestroy cancels it and sets it to null.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set when a code is sent and cleared in onFinish; verifyInput reads it so that typing during
     * the countdown does not turn the send-code button back on.
     */
    private boolean mCounting;

    /**
     * Assigned in loginByCode, then reused by the WeChat login call and by the one-login step
     * after a successful login.
     */
    private String szImei;//手机唯一识别码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same extra key is filled in when PassLoginActivity is opened, so switching between
        // the two login screens carries the typed number across.
        String account = getIntent().getStringExtra("key:user_account");
        login_phoneEdit.setText(account);


        // Made once per activity instance; the reply must be decrypted with the same key that went
        // out in the request, so it must not be changed in between.
        secret= RandomCharData.getStringRandom(16);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();


        //设置输入框监听事件
        setEditListener();


        //初始化定时器
        mCountDownTimer = new CountDownTimer(60 * 1000 + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick can still arrive while the activity is finishing; the label update is
                // skipped then.
                if (!isFinishing()) {
                    login_codeTv.setText(String.format(getString(R.string.verify_count_down_text), (millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // The flag is cleared before the button is turned on so that later verifyInput
                // calls keep it on.
                mCounting = false;
                login_codeTv.setText(R.string.login_retry_verify);
                login_codeTv.setEnabled(true);
            }
        };
    }

    /**
     * One watcher serves both fields, so an edit in either one re-checks both values together.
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

            verifyInput(login_phoneEdit.getText().toString().trim(),
                    login_codeEdit.getText().toString().trim());
        }
    };

    private void setEditListener() {

        login_phoneEdit.addTextChangedListener(textWatcher);
        login_codeEdit.addTextChangedListener(textWatcher);

    }


    /**
     * Puts the screen into the counting state, as the success branch of getPhoneCode does but
     * without the toast: flag set, timer started, button off until onFinish.
     */
    public void sendSuccess(String code) {
        mCounting = true;
        mCountDownTimer.start();
        login_codeTv.setEnabled(false);
    }


    /**
     * 验证码登录
     */

    private void loginByCode(String phoneNumber, String verifyCode) {

        // The device id is fetched on each login attempt and kept for the later one-login and
        // WeChat calls.
        szImei = DeviceIdUtil.getDeviceId(this);

        // The dialog is closed by onComplete or onError of the request below.
        showLoadingDialog();

        JSONObject jsonObject = new JSONObject();
        // If a put throws, the exception is only printed and the request still goes out with the
        // fields added before it.
        try {

            jsonObject.put("phone", phoneNumber);
            jsonObject.put("code", verifyCode);
            jsonObject.put("type", 6);
            // This is the same key that saveUserInfo later uses to AES-decrypt the reply.
            jsonObject.put("secretStr", secret);
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("uuId", szImei);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole JSON body, random key included, is RSA-encrypted with this public key, so this
        // request does not send the key as plain JSON.
        String pubKeyStr = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\n" +
                "dncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\n" +
                "xU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\n" +
                "dW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\n" +
                "ua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\n" +
                "DqClmwIDAQAB";
        String cipherText = RSAUtil.encrypt(pubKeyStr, jsonObject.toString());

        NetWork.loginByCode(cipherText, new Observer<BaseResult<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<LoginResult> data) {
                // A non-zero code only shows the server message; code 0 goes on to saveUserInfo,
                // which then calls getUserType.
                if (data.getCode() == 0) {
                    saveUserInfo(data);

                } else {
                    ToastUtil.show(mContext, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }

    /**
     * 登录 保存信息
     */
    private void saveUserInfo(BaseResult<LoginResult> data) {
        // content stays empty only when obj is empty; then nothing is saved and no navigation
        // happens, so the user stays on this screen.
        String content="";
        if (!StringUtil.isEmpty(data.getData().obj)) {
            try {
                // Decrypts with the secret field; if that fails, a toast is shown and the method
                // returns before anything is stored.
                content = Aes.aesDecrypt(data.getData().obj,secret);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("登录信息有错误");
                return;
            }
            Gson gson = new Gson();
            // Gson fills only the fields whose JSON names match LoginNewResultData; the others
            // keep their default values.
            LoginNewResultData userInfo = gson.fromJson(content, LoginNewResultData.class);
            // save must run before getUserType, because getUserType reads the user id back through
            // SettingsUtil.getUserId().
            save(userInfo);
            getUserType(userInfo);
        }
    }


    /**
     * 登录信息保存到SharedPreferences
     */
    private void save(LoginNewResultData userInfo) {

        // Reports the sign-in to Umeng analytics under the user id.
        MobclickAgent.onProfileSignIn(String.valueOf(userInfo.id));

        // Copies the random key into a static holder so it outlives this activity.
        Constants.SECRET_DATA = secret;

        SettingsUtil.setAvatar(userInfo.avatar);
        SettingsUtil.setAccountStatus(userInfo.accountStatus);
        SettingsUtil.setIdentification(userInfo.identification);
        SettingsUtil.setCategory(userInfo.category);
        SettingsUtil.setCity(userInfo.city);
        SettingsUtil.setMainAccountId(userInfo.mainAccountId);
        SettingsUtil.setName(userInfo.name);
        SettingsUtil.setNickName(userInfo.nickname);
        SettingsUtil.setPhone(userInfo.phone);
        SettingsUtil.setTrueName(userInfo.truename);
        SettingsUtil.setUserId(userInfo.id);
        SettingsUtil.setRemark(userInfo.remark);
        SettingsUtil.setUserCode(userInfo.userCode);

        //记录团队地址
        SettingsUtil.setAddresscur(userInfo.teamAddress);

        // An empty password in the reply leaves any stored password as it was.
        if (!StringUtil.isEmpty(userInfo.password)) {
            SettingsUtil.setPassword(userInfo.password);
        }
        // The token is kept both in a static field and in SettingsUtil.
        SaveInfo.rememberToken = userInfo.rememberToken;
        SettingsUtil.setToken(userInfo.rememberToken);
    }


    @OnClick({R.id.login_wechatLoginIv,
            R.id.login_btnTv,
            R.id.login_codeTv,
            R.id.tvDecoratorPrivacy,
            R.id.tvDecoratorService,
            R.id.login_ChangeToLoginByPasswordTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_ChangeToLoginByPasswordTv:
                String account = login_phoneEdit.getText().toString().trim();

                // SINGLE_TOP reuses PassLoginActivity if it is already on top instead of stacking
                // another one; the trimmed number goes along for prefilling.
                Intent it = new Intent(this, PassLoginActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                it.putExtra("key:user_account",account);
                startActivity(it);

                break;
            case R.id.login_btnTv:
                String phone = login_phoneEdit.getText().toString().trim();
                String code = login_codeEdit.getText().toString().trim();
                // Only the phone format is checked here; the login button itself is turned on by
                // verifyInput only after the code passes its length check.
                if (StringUtil.checkPhoneNumber(phone)) {
                    loginByCode(phone, code);
                } else {
                    ToastUtil.show(this, getString(R.string.phone_number_false));
                }
                break;
            case R.id.login_codeTv:
                String phoneNumber = login_phoneEdit.getText().toString().trim();
                // The countdown does not start here; it starts only after the server reports the
                // code was sent.
                if (StringUtil.checkPhoneNumber(phoneNumber)) {
                    getPhoneCode(phoneNumber);
                } else {
                    ToastUtil.show(this, getString(R.string.phone_number_false));
                }
                break;
            case R.id.login_wechatLoginIv:
                // 跳转微信登录界面
                ShareUtil.wechatLogin(mActivity, secret, szImei);
                break;
            case R.id.tvDecoratorPrivacy://隐私协议
                Intent intent = new Intent(this, UserServiceContractActivity.class);
                // A relative page path and a title are passed; the service-agreement case opens
                // the same activity with no extras.
                intent.putExtra("url", "elandlordsvr/protocol/decoratorPrivacy.html");
                intent.putExtra("title", "用户隐私协议");
                startActivity(intent);
                break;
            case R.id.tvDecoratorService:
                jumpToActivity(UserServiceContractActivity.class);
                break;
        }
    }

    /**
     * 请求服务器，获取验证码
     */

    private void getPhoneCode(String phone) {
        showLoadingDialog();
        // The phone number is sent together with its SecurityUtil signature.
        NetWork.getPhoneCode(phone, SecurityUtil.signature(phone), new Observer<BaseResult<GetCodeBean.DataBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<GetCodeBean.DataBean> data) {
                // Only code 0 starts the countdown; any other code just shows the message and
                // leaves the send-code button as it was, so the user can retry.
                if (data.getCode() == 0) {
                    //发送成功后开始计时
                    ToastUtil.showToast("验证码发送成功");
                    mCounting = true;
                    mCountDownTimer.start();
                    //定义重试不可用
                    login_codeTv.setEnabled(false);
                } else {
                    ToastUtil.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }


    /**
     * 验证输入信息
     */
    private void verifyInput(String phone, String code) {
        LogUtil.d(phone + "phone" + code + "code");
        // The code button depends on the phone check against 11 and stays off while the countdown
        // runs. The login button also needs the code check against 6.
        if (StringUtil.checkPassLenth(phone, 11)) {

            // Example: with a phone that passes the length check against 11 while the timer runs,
            // mCounting is true and the button stays off; after onFinish clears it, the next edit
            // keeps it on.
            login_codeTv.setEnabled(!mCounting);
            // The text color is the same in both branches; only the enabled states and the login
            // background differ.
            login_codeTv.setTextColor(getResources().getColor(R.color.check_code_text_color));

            if (StringUtil.checkPassLenth(code, 6)) {
                login_btnTv.setEnabled(true);
                login_btnTv.setBackgroundResource(R.drawable.login_btn_radius_shape);

            } else {

                login_btnTv.setEnabled(false);
                login_btnTv.setBackgroundResource(R.drawable.radius_noselect_shape);
            }
        } else {

            login_codeTv.setEnabled(false);
            login_btnTv.setEnabled(false);
            login_codeTv.setTextColor(getResources().getColor(R.color.check_code_text_color));
            login_btnTv.setBackgroundResource(R.drawable.radius_noselect_shape);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap outside the focused EditText clears its focus and hides the keyboard; the event
        // still goes to super, so the tapped view receives it.
        View v = getCurrentFocus();
        if (null != v && v instanceof EditText) {
            Rect r = new Rect();
            // Raw coordinates are screen-based, which matches the global visible rect of the
            // field.
            v.getGlobalVisibleRect(r);
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            if (!r.contains(x, y)) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish callbacks from touching views after the
        // activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen instead of finishing this activity; returning
        // true consumes the key press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取当前用户账户类型.
     */
    private void getUserType(final LoginNewResultData userInfo) {

        // Uses the user id that save() stored, not userInfo.id, so it only works after save has
        // run.
        NetWork.getUserType(SettingsUtil.getUserId(), new Observer<BaseResult<CommonObj>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<CommonObj> homeUserTypeBaseResult) {
                if (homeUserTypeBaseResult.getCode() == 0 && homeUserTypeBaseResult.getData() != null
                        && homeUserTypeBaseResult.getData().obj != null) {
                    // A value of "0" opens the account type selection screen, and this activity
                    // stays open.
                    if ("0".equals(homeUserTypeBaseResult.getData().obj)) {
                        //跳转到选择账户类型界面
                        startActivity(new Intent(mContext, AccountTypeSelectActivity.class));
                    } else {
                        //更新用户账户枚举值
                        if (!SettingsUtil.getAccountType().equals(homeUserTypeBaseResult.getData().obj)) {
                            SettingsUtil.setAccountType(homeUserTypeBaseResult.getData().obj);
                        }

                        // isNewUuID 0 registers one-login for the device and jumps to
                        // MainActivity; any other value shows a dialog whose confirm button opens
                        // OneLoginCodeActivity with the phone number, and this activity stays
                        // open.
                        if (userInfo.isNewUuID == 0) {
                            OneLogin.setOneLogin(LoginActivity.this, szImei);
                            jumpToActivityAndFinish(MainActivity.class);
                        } else {
                            oneLoginingDialog dialog = oneLoginingDialog.createBuilder(LoginActivity.this);
                            dialog.setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(LoginActivity.this, OneLoginCodeActivity.class);
                                    intent.putExtra("phone",userInfo.phone);
                                    Log.e("phone",userInfo.phone);
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                        }
                    }
                } else {
                    // On a failed code or missing data, the server message is shown; the user info
                    // has already been saved by then.
                    ToastUtil.show(mContext, homeUserTypeBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, "网络连接失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
