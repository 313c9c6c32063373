/*
 * Second step of adding a bank card. It receives the bank name, card number and account name as
 * Intent extras, shows the bank name and requires an 11-character phone entry before calling
 * NetWork.addCard with the stored token and the three extras. On a zero result code it returns
 * RESULT_OK with the bank name to the calling screen and closes.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Descreption:填写银行卡信息
 */
public class WriteBankInfoActivity extends BaseActivity {

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_phone_num)
    TextView etPhoneNum;

    /**
     * All three values are read from Intent extras in initData and passed to addCard unchanged.
     */
    private String bankName;
    private String bankNum;
    private String accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_bank_info;
    }

    @Override
    protected void initData() {
        setTitle("填写银行卡信息");
        bankName = getIntent().getStringExtra("bankName");
        bankNum = getIntent().getStringExtra("bankCard");
        accountName = getIntent().getStringExtra("accountName");
        // Only the bank name is shown; the card number and account name are kept for the request.
        tvBankName.setText(bankName);
    }

    @OnClick(R.id.tv_next)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Only the length is checked: empty prompts for a number, exactly 11 characters
                // submits, anything else, e.g. 10 or 12, shows a format error; the characters
                // themselves are not checked.
                if (etPhoneNum.getText().length() == 0) {
                    ToastUtil.show(mActivity, "请输入手机号");
                } else if (etPhoneNum.getText().length() == 11) {
                    addCard();
                } else {
                    ToastUtil.show(mActivity, "手机号格式不正确");
                }
                break;
        }
    }

    private void addCard() {
        NetWork.addCard(SettingsUtil.getToken(), accountName, bankName, bankNum, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    // The displayed bank name goes back under "bankName" so the caller can use it;
                    // the screen closes only on result code 0.
                    setResult(RESULT_OK, new Intent().putExtra("bankName", tvBankName.getText().toString()));
                    ToastUtil.show(mActivity, "添加成功");
                    finish();
                } else {
                    // For a non-zero code the server's message is shown and the screen stays open
                    // for another try.
                    ToastUtil.show(mActivity, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error only shows a toast, and the screen stays open so the user can
                // tap next again.
                ToastUtil.show(mActivity, "添加失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
