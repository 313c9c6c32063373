/*
 * Takes a fixed-length password from a PwdEditText. As soon as the text reaches the widget's full
 * length, it passes the text in a Bundle under "password" to ConfirmPayPasswordActivity through
 * jumpToActivityAndFinish. The title comes from an optional "key" extra, and the back button asks
 * for confirmation before leaving.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;

/**
 * 支付密码输入界面
 */
public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_update_password_text)
    TextView tvUpdatePasswordText;
    @BindView(R.id.iv_modify_password_confirm)
    TextView ivUpdatePasswordConfirm;
    @BindView(R.id.pet_modify_password)
    PwdEditText petUpdatePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initData() {

        // The title is cleared first so that, with no extras, it stays empty.
        setTitle("");
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            setTitle(extras.getString("key"));
        }


        petUpdatePassword.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {

                // Runs on every change, but only a text whose length equals getTextLength() moves
                // on; for example, with a 6-digit widget, the sixth digit triggers the jump.
                if (text.length() == petUpdatePassword.getTextLength()) {

                    Bundle bundle = new Bundle();
                    bundle.putString("password", text);
                    jumpToActivityAndFinish(ConfirmPayPasswordActivity.class, bundle);
                }
            }
        });
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.ib_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:

                // Cancel only dismisses the dialog; confirm goes to PasswordSettingActivity
                // through jumpToActivityAndFinish, and the typed digits are dropped.
                TipDialog.getInstance(getSupportFragmentManager())
                        .setContent("是否取消修改密码")
                        .setOnClickListener(new TipDialog.IOnClickListener() {
                            @Override
                            public void clickCancel(TipDialog tipDialog) {
                                tipDialog.getDialog().dismiss();
                            }

                            @Override
                            public void clickConfirm(TipDialog tipDialog) {
                                jumpToActivityAndFinish(PasswordSettingActivity.class);
                            }
                        });

                break;
        }
    }
}
