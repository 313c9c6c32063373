/*
 * Lets a user sign in with a phone number and password. A 16-character random secret made in
 * onCreate is sent in the login payload and reused as the AES key for the reply. loginByPassword
 * builds a JSON payload with the MD5 of the password, the secret, the app version, a timestamp and
 * the device id, RSA-encrypts it and posts it. On success, saveUserInfo decrypts and parses the
 * returned user data, save persists it, and getUserType asks for the account type before routing
 * to account selection, the main screen or a code-verification dialog. A shared text watcher
 * enables the login button only while both inputs pass their length checks.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.cydetec.foreman.infrastructure.utils.RSAUtil;
import com.cydetec.foreman.infrastructure.utils.RandomCharData;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ShareUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.VersionUtils;
import com.cydetec.foreman.infrastructure.utils.md5.MD5Util;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.dialog.oneLoginingDialog;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonObj;
import com.cydetec.foreman.model.LoginNewResultData;
import com.cydetec.foreman.model.LoginResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class PassLoginActivity extends BaseActivity {


    @BindView(R.id.passLogin_phoneEdit)
    EditText passLogin_phoneEdit;
    @BindView(R.id.passLogin_passEdit)
    EditText passLogin_passEdit;
    @BindView(R.id.passLogin_loginTv)
    TextView passLogin_loginTv;
    @BindView(R.id.passLogin_toFindPassTv)
    TextView passLogin_toFindPassTv;
    @BindView(R.id.passLogin_toLoginTv)
    TextView passLogin_toLoginTv;
    /**
     * Generated once per onCreate and must stay the same from request to response, because the
     * server's encrypted reply is decrypted with it. The same value goes to the social login call
     * and is stored globally on success.
     */
    private String secret;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Filled when arriving from the code-login screen, which passes the typed number back
        // under the same key; a missing extra gives null, which setText shows as an empty field.
        String account = getIntent().getStringExtra("key:user_account");
        passLogin_phoneEdit.setText(account);
        secret = RandomCharData.getStringRandom(16);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_login;
    }

    @Override
    protected void initData() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Wires the button-enable check to both fields, so the login button starts in whatever
        // state the layout gives it until the first edit.
        setEditListener();
    }


    @OnClick({R.id.passLogin_loginTv, R.id.passLogin_toFindPassTv, R.id.passLogin_toLoginTv, R.id.tvDecoratorService, R.id.tvDecoratorPrivacy, R.id.login_wechatLoginIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_wechatLoginIv:
                ToastUtil.show(mActivity, "微信登录");
                // Hands the same per-screen secret and device id to the social login, so that path
                // shares the key used by password login.
                ShareUtil.wechatLogin(mActivity, secret, DeviceIdUtil.getDeviceId(this));
                break;
            case R.id.passLogin_loginTv:
                String phoneNumber = passLogin_phoneEdit.getText().toString().trim();
                final String password = passLogin_passEdit.getText().toString().trim();
                // Only the phone format is checked here; password length is gated earlier, because
                // verifyInput keeps the button disabled until it passes.
                if (StringUtil.checkPhoneNumber(phoneNumber)) {
                    loginByPassword(phoneNumber, password);
                } else {
                    ToastUtil.show(this, getString(R.string.phone_number_false));
                }
                break;
            case R.id.passLogin_toFindPassTv:
                //去找回密码
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                jumpToActivity(FindPassActivity.class, bundle);
                break;
            case R.id.passLogin_toLoginTv:
                //去验证码登录,
                String account = passLogin_phoneEdit.getText().toString().trim();
                // Carries the currently typed number across. SINGLE_TOP reuses an existing
                // LoginActivity instance if it is on top, and this screen is not finished, so Back
                // can return to it.
                Intent it = new Intent(this, LoginActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                it.putExtra("key:user_account", account);
                startActivity(it);
                break;
            case R.id.tvDecoratorService:
                jumpToActivity(UserServiceContractActivity.class);
                break;
            case R.id.tvDecoratorPrivacy:
                Intent intent = new Intent(this, UserServiceContractActivity.class);
                // Unlike the service-contract entry above, the privacy page is chosen by passing a
                // relative url and a title.
                intent.putExtra("url", "elandlordsvr/protocol/decoratorPrivacy.html");
                intent.putExtra("title", "用户隐私协议");
                startActivity(intent);
                break;

        }
    }

    /**
     * Sends the encrypted login request; the loading dialog shown here is hidden by onError or
     * onComplete, and the reply is handled in saveUserInfo.
     */
    private void loginByPassword(String mPhone, String mpass) {
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", mPhone);
            // Only the MD5 digest of the trimmed password goes into the payload, never the typed
            // text.
            jsonObject.put("password", MD5Util.getMD5(mpass));
            jsonObject.put("type", 6);//密码登录 类型 6
            // The server is expected to encrypt its reply with this string, which is why
            // saveUserInfo decrypts with the same field.
            jsonObject.put("secretStr", secret);
            jsonObject.put("version", VersionUtils.getVerName(mContext));
            //时间戳
            long timestamp = System.currentTimeMillis();//毫秒值
            jsonObject.put("timestamp", timestamp);
            //uuId
            jsonObject.put("uuId", DeviceIdUtil.getDeviceId(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Base64 public key split over lines with embedded newline characters; it is passed
        // unchanged to RSAUtil.encrypt.
        String pubKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\n" +
                "dncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\n" +
                "xU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\n" +
                "dW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\n" +
                "ua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\n" +
                "DqClmwIDAQAB";

        // The whole JSON text is encrypted as one string, and only this ciphertext is sent.
        String rsacodedString = RSAUtil.encrypt(pubKey, jsonObject.toString());
        //这是转码后的数据json
        NetWork.loginNew(rsacodedString, new Observer<BaseResult<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<LoginResult> data) {
                // Code 0 means success; any other code shows the server message and leaves the
                // user on this screen.
                if (data.getCode() == 0) {
                    //登陆回来的操作
                    //解析服务器项的值 ==> 对称密钥  ==> 解析其他值,用对称解密
                    //保存用户信息
                    saveUserInfo(data);
                } else {
                    ToastUtil.show(mContext, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete is not called after onError in RxJava, so the dialog must be hidden
                // here too.
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                // Runs after onNext, so the dialog closes while the follow-up getUserType request
                // may still be running.
                hideLoadingDialog();
            }
        });
    }

    private void saveUserInfo(BaseResult<LoginResult> data) {
        // An empty payload silently does nothing: no data is saved, no message is shown and no
        // navigation happens.
        if (!StringUtil.isEmpty(data.getData().obj)) {
            String desString;
            try {
                // Fails if the reply was not encrypted with this screen's secret; the toast and
                // return ensure nothing is saved from an unreadable payload.
                desString = Aes.aesDecrypt(data.getData().obj, secret);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("登录信息有错误");
                return;
            }
            Gson gson = new Gson();
            LoginNewResultData userInfo = gson.fromJson(desString, LoginNewResultData.class);
            //保存信息
            save(userInfo);
            // Must follow save, because getUserType reads the user id back from SettingsUtil
            // instead of from userInfo.
            getUserType(userInfo);
        }
    }

    private void save(LoginNewResultData userInfo) {
        //umeng
        MobclickAgent.onProfileSignIn(String.valueOf(userInfo.id));
        // Publishes the AES key globally so other code can reach the same secret after this screen
        // is gone.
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
        SettingsUtil.setAddresscur(userInfo.teamAddress);
        // An empty password in the reply keeps whatever password was stored before, instead of
        // clearing it.
        if (!StringUtil.isEmpty(userInfo.password)) {
            SettingsUtil.setPassword(userInfo.password);
        }
        // The token is held only in a static field here, not written through SettingsUtil like the
        // other values.
        SaveInfo.rememberToken = userInfo.rememberToken;

    }

    private void setEditListener() {
        passLogin_phoneEdit.addTextChangedListener(textWatcher);
        passLogin_passEdit.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher instance serves both fields; on every change it re-reads both texts, so editing
     * either one re-evaluates the button.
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
            /*根据输入设置登录按钮是否可点*/
            String phoneStr = passLogin_phoneEdit.getText().toString().trim();
            String passStr = passLogin_passEdit.getText().toString().trim();
            verifyInput(phoneStr, passStr);
        }
    };

    private void verifyInput(String phoneStr, String passStr) {
        // Checks the phone with 11 and the password with 8. The button is enabled, with the active
        // background, only when both checks pass; any other case disables it and applies the
        // unselected background.
        if (StringUtil.checkPassLenth(phoneStr, 11) && StringUtil.checkPassLenth(passStr, 8)) {
            passLogin_loginTv.setEnabled(true);
            passLogin_loginTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
        } else {
            passLogin_loginTv.setEnabled(false);
            passLogin_loginTv.setBackgroundResource(R.drawable.radius_noselect_shape);
        }
    }


    /**
     * 点击空白位置，可以隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Compares raw screen coordinates against the focused field's global visible rectangle. A
        // tap outside it clears focus and hides the keyboard, while a tap inside leaves both
        // alone.
        View v = getCurrentFocus();
        if (v != null && (v instanceof EditText)) {
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                v.clearFocus();
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // Always passes the event on, so the tapped view still receives the touch after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 覆盖掉实体键back事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the app to the launcher instead of finishing this screen, and returning true
        // stops the default back handling. All other keys are handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //相当于按下Home键
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void getUserType(LoginNewResultData userInfo) {
        // Uses the id that save just stored, which is why save must run first.
        NetWork.getUserType(SettingsUtil.getUserId(), new Observer<BaseResult<CommonObj>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<CommonObj> homeUserTypeBaseResult) {
                // Requires code 0 and a non-null data object and value; a failure in any of these
                // shows the server message.
                if (homeUserTypeBaseResult.getCode() == 0 && homeUserTypeBaseResult.getData() != null && homeUserTypeBaseResult.getData().obj != null) {
                    // A value of "0" sends the user to account-type selection, without finishing
                    // this screen or checking the device.
                    if ("0".equals(homeUserTypeBaseResult.getData().obj)) {
                        startActivity(new Intent(mContext, AccountTypeSelectActivity.class));
                    } else {
                        // Stores the server's account type only when it differs from the saved
                        // one.
                        if (!SettingsUtil.getAccountType().equals(homeUserTypeBaseResult.getData().obj)) {
                            SettingsUtil.setAccountType(homeUserTypeBaseResult.getData().obj);
                        }
                        //验证是否为异地登录
                        if (userInfo.isNewUuID == 0) {
                            //jpush 一键登录，进入主页面
                            OneLogin.setOneLogin(PassLoginActivity.this, DeviceIdUtil.getDeviceId(PassLoginActivity.this));
                            jumpToActivityAndFinish(MainActivity.class);
                        } else {
                            oneLoginingDialog oneLoginingDialog = com.cydetec.foreman.infrastructure.view.dialog.oneLoginingDialog.createBuilder(PassLoginActivity.this);
                            oneLoginingDialog.setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(PassLoginActivity.this, OneLoginCodeActivity.class);
                                    intent.putExtra("phone", userInfo.phone);
                                    Log.e("phone", userInfo.phone);
                                    startActivity(intent);
                                }
                            });
                            oneLoginingDialog.show();
                        }

                    }
                } else {
                    ToastUtil.show(mContext, homeUserTypeBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a toast is shown; the loading dialog was already hidden by the login
                // request's onComplete.
                ToastUtil.show(mContext, "网络连接失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
