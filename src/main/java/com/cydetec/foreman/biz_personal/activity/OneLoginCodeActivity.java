package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydetec.foreman.JiGuang.OneLogin;
import com.cydetec.foreman.MainActivity;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.Constants;
import com.cydetec.foreman.infrastructure.utils.Aes;
import com.cydetec.foreman.infrastructure.utils.DeviceIdUtil;
import com.cydetec.foreman.infrastructure.utils.RSAUtil;
import com.cydetec.foreman.infrastructure.utils.RandomCharData;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SecurityUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.widgets.ClearEditText;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.GetCodeBean;
import com.cydetec.foreman.model.LoginNewResultData;
import com.cydetec.foreman.model.LoginResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginCodeActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.login_codeEdit)
    ClearEditText loginCodeEdit;
    private String phone;
    private CountDownTimer mCountDownTimer;
    private String szImei;
    private String secret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secret = RandomCharData.getStringRandom(16);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_login_code;
    }

    @Override
    protected void initData() {
        setTitle("安全检测");
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        getPhoneCode(phone);
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    tvTime.setText(String.format(getString(R.string.verify_count_down_text), millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                tvTime.setText("重新获取（60s）");
                tvTime.setEnabled(true);
            }
        };
    }

    private void getPhoneCode(String phone) {
        showLoadingDialog();
        NetWork.getPhoneCode(phone, SecurityUtil.signature(phone), new Observer<BaseResult<GetCodeBean.DataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<GetCodeBean.DataBean> data) {
                if (data.getCode() == 0) {
                    ToastUtil.showToast("验证码发送成功");
                    if (mCountDownTimer != null) {
                        mCountDownTimer.start();
                        tvTime.setEnabled(false);
                    }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    @OnClick({R.id.tv_sure, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String code = loginCodeEdit.getText().toString().trim();
                loginByCode(phone, code);
                break;
            case R.id.tv_time:
                getPhoneCode(phone);
                break;
            default:
                break;
        }
    }

    /**
     * 验证码登录
     *
     * @param verifyCode 验证码
     */
    private void loginByCode(String phoneNumber, String verifyCode) {
        szImei = DeviceIdUtil.getDeviceId(this);
        showLoadingDialog();
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phoneNumber);
            json.put("code", verifyCode);
            json.put("type", 6);
            json.put("secretStr", secret);
            json.put("timestamp", System.currentTimeMillis());
            json.put("uuId", szImei);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String cipherText = RSAUtil.encrypt("" +
                "" +
                "" +
                "" +
                "" +
                "", json.toString());
        NetWork.loginByCode(cipherText, new Observer<BaseResult<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<LoginResult> data) {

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

    private void saveUserInfo(BaseResult<LoginResult> data) {
        if (!StringUtil.isEmpty(data.getData().obj)) {
            String decrypt;
            try {
                decrypt = Aes.aesDecrypt(data.getData().obj, secret);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("登录信息有错误");
                return;
            }
            LoginNewResultData userInfo = new Gson().fromJson(decrypt, LoginNewResultData.class);
            save(userInfo);
            OneLogin.setOneLogin(this, szImei);
            ToastUtil.showToast("登陆成功");
            jumpToActivityAndFinish(MainActivity.class);
        } else {
            ToastUtil.showToast("登录信息有错误");
        }
    }

    private void save(LoginNewResultData userInfo) {
        MobclickAgent.onProfileSignIn(String.valueOf(userInfo.id));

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
        if (!StringUtil.isEmpty(userInfo.password)) {
            SettingsUtil.setPassword(userInfo.password);
        }
        SaveInfo.rememberToken = userInfo.rememberToken;
    }
}
