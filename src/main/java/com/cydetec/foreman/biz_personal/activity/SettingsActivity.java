/*
 * Shows the settings screen with two actions: opening payment-password settings and signing out.
 * onCreate inflates the data-binding layout itself and then wires both clickable views to the
 * activity's own onClick. The payment entry first asks the server whether the user already has a
 * payment password, then chooses the next screen from the reply's message. Sign-out asks for
 * confirmation in a dialog, then clears the session and opens password login.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivitySettingBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoginOutDialog;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.cydetec.foreman.model.BaseResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingsActivity extends BaseActivity {

    ActivitySettingBinding bind;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding and sets it as content, so bind is usable only
        // after this line, and init depends on it.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_setting, null, false);
        setContentView(bind.getRoot());
        init();
    }

    public void init() {
        setTitle("设置");
        getPackageManager();
        // Both listeners point at this activity, so their clicks arrive in onClick below.
        bind.rlPaymentSetting.setOnClickListener(this);
        bind.tvLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rlPaymentSetting:
                checkPayPasswordIsExists();
                break;
            case R.id.tvLoginOut:
                // The left button only dismisses the dialog; the right button confirms sign-out.
                final LoginOutDialog dialog = LoginOutDialog.createBuilder(this)
                        .setMsg("安全退出后需要重新登录，是否确认退出？")
                        .setLeftMsg("暂不退出", R.color.l_gray)
                        .setRightMsg("马上退出", R.color.blue);

                dialog.setOKOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Sign-out runs in this order: the analytics profile is ended, the local
                        // session is cleared by SettingsUtil.logout, the password login screen is
                        // started, and ActivityManager then closes the activities it tracks.
                        MobclickAgent.onProfileSignOff();
                        SettingsUtil.logout();
                        jumpToActivity(PassLoginActivity.class);
                        ActivityManager.getInstance().finishAll();
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    void checkPayPasswordIsExists() {
        NetWork.checkPayPasswordIsExists(SettingsUtil.getUserId(), new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // The branch depends on message text, not on the result code. Only an exact match
                // of the message saying the user already has a payment password leads to
                // PasswordSettingActivity. Any other message, including error replies, takes the
                // else branch.
                if ("该用户已有支付密码".equals(baseResult.getMsg())) { //设置
                    jumpToActivity(PasswordSettingActivity.class);
                } else {    //没有密码  //弹框提示
                    // When there is no password, a tip dialog offers to set one: confirm dismisses
                    // it and opens ModifyPasswordActivity, while cancel only dismisses.
                    TipDialog.getInstance(getSupportFragmentManager())
                            .setTitle("提示")
                            .setContent("为保障您的财产安全，请先设置支付密码")
                            .setConfirmText("设置支付密码")
                            .setCancelText("取消")
                            .setOnClickListener(new TipDialog.IOnClickListener() {
                                @Override
                                public void clickCancel(TipDialog dialog) {
                                    dialog.getDialog().dismiss();
                                }

                                @Override
                                public void clickConfirm(TipDialog dialog) {
                                    dialog.getDialog().dismiss();
                                    jumpToActivity(ModifyPasswordActivity.class);
                                }
                            });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure only shows a toast, and no screen is opened.
                ToastUtil.show(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
