/*
 * Lets the user pick one of two account roles, sends the choice to the server, and then enters the
 * main screen. Tapping either image sets userType to "1" or "2" and restyles both options. Tapping
 * tvChoose is refused until one of them is picked; after that, changeUserType posts the choice
 * with the stored user id. On a zero result code the role and token are saved locally and
 * MainActivity replaces this screen. The request's Disposable is kept so onDestroy can cancel it,
 * and the back key is swallowed so the screen can only be left by choosing a role.
 */
package com.cydetec.foreman.biz_home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cydetec.foreman.JiGuang.OneLogin;
import com.cydetec.foreman.MainActivity;
import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityAccountTypeBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.DeviceIdUtil;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AccountTypeSelectActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAccountTypeBinding bind;
    private String userType;
    private String szImei;
    private Disposable changeTypeDisposable;

    /**
     * Returns 0 because onCreate inflates the layout itself through data binding and sets it with
     * setContentView.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so title removal and
        // fullscreen come before super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_account_type, null, false);
        setContentView(bind.getRoot());
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        bind.rbHeader.setOnClickListener(this);
        bind.rbForeman.setOnClickListener(this);
        bind.tvChoose.setOnClickListener(this);
    }

    /**
     * 修改用户类型
     */
    private void changeUserType() {
        showLoadingDialog();
        NetWork.changeTypeOfRole(SettingsUtil.getUserId(), userType, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can cancel the request if the screen closes while it is
                // still in flight.
                changeTypeDisposable = d;
            }

            @Override
            public void onNext(BaseResult baseResult) {
                // Only code 0 counts as success; any other code shows the server message and
                // leaves the screen open for another try.
                if (baseResult.getCode() == 0) {
                    SettingsUtil.setAccountType("" + userType);
                    ToastUtil.show(mContext, "选择成功");
                    szImei = DeviceIdUtil.getDeviceId(AccountTypeSelectActivity.this);
                    OneLogin.setOneLogin(AccountTypeSelectActivity.this, szImei);
                    // The remembered token is copied into settings only when one exists, so a null
                    // never overwrites the stored token.
                    if (SaveInfo.rememberToken != null) {
                        SettingsUtil.setToken(SaveInfo.rememberToken);
                    }
                    jumpToActivityAndFinish(MainActivity.class);

                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both onError and onComplete hide the dialog because an Rx stream ends with only
                // one of them.
                hideLoadingDialog();
                ToastUtil.show(mContext, "网络异常，请重试");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rbHeader:
                bind.rbHeader.setImageResource(R.mipmap.icon_foreman_select);
                bind.tvHeader.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                bind.rbForeman.setImageResource(R.mipmap.icon_type_header);
                bind.tvForeman.setTextColor(ContextCompat.getColor(mContext, R.color.text2));
                bind.tvChoose.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue));
                bind.tvChoose.setText("身份已选择，马上进入 >>");
                // The string is sent to the server as is and, on success, also stored as the
                // account type.
                userType = "1";
                break;
            case R.id.rbForeman:
                bind.rbHeader.setImageResource(R.mipmap.icon_foreman);
                bind.tvHeader.setTextColor(ContextCompat.getColor(mContext, R.color.text2));
                bind.rbForeman.setImageResource(R.mipmap.icon_type_header_select);
                bind.tvForeman.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                bind.tvChoose.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue));
                bind.tvChoose.setText("身份已选择，马上进入 >>");
                userType = "2";
                break;
            case R.id.tvChoose:
                // Stays null until one of the two options has been tapped.
                if (userType == null) {
                    ToastUtil.show(mContext, "请选择您的身份");
                } else {
                    changeUserType();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending role change so its callbacks do not run against a destroyed activity.
        if (changeTypeDisposable != null && !changeTypeDisposable.isDisposed()) {
            changeTypeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 拦截返回键，HOME和多任务键依旧有效; 返回true表示捕获
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen cannot be closed without picking a
        // role.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 捕获返回键，点击返回键时执行的操作
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
