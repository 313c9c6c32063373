/*
 * Acts as the launch screen: half a second after start it decides where the user goes. Without a
 * saved login it opens the guide when SettingsUtil.isGuidePage() is false and password login
 * otherwise. With a saved login it sends an RSA-encrypted token login carrying a fresh random
 * secret. On acceptance it uses that same secret to AES-decrypt the returned profile, which it
 * copies into SettingsUtil, then requests the user type and opens either account type selection or
 * the main screen. Rejections and errors log out and return to password login.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.cydetec.foreman.MainActivity;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.AccountTypeSelectActivity;
import com.cydetec.foreman.biz_home.activity.GuideActivity;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.Constants;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.utils.Aes;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.RSAUtil;
import com.cydetec.foreman.infrastructure.utils.RandomCharData;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.VersionUtils;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.widgets.LoadingAlertDialog;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonObj;
import com.cydetec.foreman.model.LoginNewResultData;
import com.cydetec.foreman.model.LoginResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {

    /**
     * A 16-character random key made in initData; it travels inside the encrypted request and is
     * later the AES key for the returned profile, so tokenLogin and saveUserInfo must see the same
     * value.
     */
    private String secret;
    private CountDownTimer countDownTimer;

    private LoadingAlertDialog mDialog;

    /**
     * Created during construction on the main thread, so the default constructor binds it to that
     * thread's Looper and intoApp runs on the UI thread even though the message comes from a
     * worker thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    intoApp();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Generated before the delayed call to intoApp, so the secret is set by the time
        // tokenLogin needs it.
        secret = RandomCharData.getStringRandom(16);
        mDialog = new LoadingAlertDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // The worker thread sleeps 500 ms and then posts message 0, which the handler maps to
        // intoApp.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(500);  //半秒后进入系统
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();
    }

    private void intoApp() {
        // Not logged in with isGuidePage false opens the guide, not logged in with isGuidePage
        // true opens password login, and logged in tries the token login.
        if (!SettingsUtil.isLogin()) {
            if (!SettingsUtil.isGuidePage()){
                gotoGuide();
            }else {
                gotoLogin();
            }
        } else {
            tokenLogin();
        }
    }

    private void gotoLogin() {
        Intent it = new Intent(this, PassLoginActivity.class);
        startActivity(it);
        finish();
    }

    private void gotoGuide(){
        Intent it = new Intent(this, GuideActivity.class);
        startActivity(it);
        finish();
    }

    private void tokenLogin() {
        JSONObject json = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever keys were
        // added before it.
        try {
            json.put("token", SettingsUtil.getToken());
            json.put("secretStr", secret);
            json.put("version", VersionUtils.getVerName(mContext));
            json.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON string is encrypted with the embedded RSA public key, so the token,
        // secret, version and timestamp are sent only as ciphertext.
        String cipherText = RSAUtil.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\ndncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\nxU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\ndW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\nua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\nDqClmwIDAQAB", json.toString());
        NetWork.tokenLogin(cipherText, new Observer<BaseResult<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<LoginResult> data) {
                if (data.getCode() == 0) {
                    // The secret is exposed through Constants.SECRET_DATA only after the server
                    // accepts the token.
                    Constants.SECRET_DATA = secret;
                    saveUserInfo(data);
                    // saveUserInfo runs first because getUserType reads SettingsUtil.getUserId,
                    // which saveUserInfo sets from the decrypted profile.
                    getUserType();
                } else {
                    ToastUtil.show(mContext, "登录过期，请重新登录");
                    SettingsUtil.logout();
                    gotoLogin();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error is handled like a rejected token: the user goes back to
                // password login and the saved login is cleared.
                gotoLogin();
                ToastUtil.show(mContext, "登录过期，请重新登录");
                SettingsUtil.logout();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(BaseResult<LoginResult> data) {
        // Stored profile values change only when the response carries a non-empty encrypted
        // payload.
        if (!StringUtil.isEmpty(data.getData().obj)) {
            String decrypt = null;
            try {
                decrypt = Aes.aesDecrypt(data.getData().obj, secret);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoginNewResultData userInfo = new Gson().fromJson(decrypt, LoginNewResultData.class);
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
            // The password is overwritten only when the payload holds a non-empty one, so an
            // absent password keeps the stored value.
            if (!StringUtil.isEmpty(userInfo.password)) {
                SettingsUtil.setPassword(userInfo.password);
            }
            SaveInfo.rememberToken = userInfo.rememberToken;
        }
    }

    public void success(int status) {
        // Status 5 sends the user to password login with a verification-failed message; any other
        // status opens the main screen.
        if (status == 5) {
            ToastUtil.show(this, "登录信息验证失败，请重新登录");
            jumpToActivityAndFinish(PassLoginActivity.class);
        } else {
            jumpToActivityAndFinish(MainActivity.class);
        }
    }

    public void loginFail() {
        ToastUtil.show(this, "登录信息验证失败，请重新登录");
        jumpToActivityAndFinish(PassLoginActivity.class);
    }

    private void getUserType() {
        NetWork.getUserType(SettingsUtil.getUserId(), new Observer<BaseResult<CommonObj>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<CommonObj> homeUserTypeBaseResult) {
                // All three conditions must hold; otherwise the server's message is shown as a
                // toast and no screen is opened.
                if (homeUserTypeBaseResult.getCode() == 0 && homeUserTypeBaseResult.getData() != null && homeUserTypeBaseResult.getData().obj != null) {
                    // A type of "0" opens account type selection, started without finish, so this
                    // screen stays underneath it.
                    if ("0".equals(homeUserTypeBaseResult.getData().obj)) {
                        startActivity(new Intent(mContext, AccountTypeSelectActivity.class));
                    } else {
                        // The stored type is written only when it differs, e.g. stored "1" and
                        // server "2" saves "2"; either way the main screen opens.
                        if (!SettingsUtil.getAccountType().equals(homeUserTypeBaseResult.getData().obj)) {
                            SettingsUtil.setAccountType(homeUserTypeBaseResult.getData().obj);
                        }
                        jumpToActivityAndFinish(MainActivity.class);
                        LogUtil.d("debug", "token登录成功");
                    }
                } else {
                    ToastUtil.show(mContext, homeUserTypeBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the token failure path, this sends the user to login without calling
                // SettingsUtil.logout, so the saved login stays.
                ToastUtil.show(mContext, "网络连接失败，请检查网络设置");
                gotoLogin();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
