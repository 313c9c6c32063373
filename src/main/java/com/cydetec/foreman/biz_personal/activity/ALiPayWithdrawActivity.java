/*
 * Reads the withdrawable balance and the salt from the launching intent, shows the formatted
 * balance, and lets one tap copy the full balance into the amount field. On confirm, withdraw()
 * trims the inputs and checks them in a fixed order, showing one toast for the first failure. Only
 * when every check passes does it hand the request to PayUtil.withdrawDeposit along with the
 * current user id.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.PayUtil;
import com.cydetec.foreman.infrastructure.utils.PriceUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;

/**
 * 提现到支付宝：填写支付宝账号、真实姓名和金额（不超过可提现余额 "restMoneyValue"），
 * 由 PayUtil 发起，成功后 PayUtil 打开结果页并关闭本页。"salt" 用于校验登录密码。
 */
public class ALiPayWithdrawActivity extends BaseActivity {

    /**
     * 账户操作类型，与充值（RechargeActivity、ConfirmPaymentActivity）传的相同
     */
    private static final int PAY_TYPE = 6;

    private EditText etAccount;
    private EditText etName;
    private EditText etMoney;
    /**
     * Upper bound for a withdrawal; it is 0 when the intent carries no value, so any positive
     * amount is then rejected.
     */
    private double restMoney;
    private String salt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_withdraw;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "提现到支付宝");
        restMoney = getIntent().getDoubleExtra("restMoneyValue", 0);
        salt = getIntent().getStringExtra("salt");
        etAccount = (EditText) findViewById(R.id.et_account);
        etName = (EditText) findViewById(R.id.et_name);
        etMoney = (EditText) findViewById(R.id.et_money);
        ((TextView) findViewById(R.id.tv_balance_money)).setText("可提现余额 " + PriceUtil.formatPrice(restMoney) + "元");
        findViewById(R.id.tv_all_money).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_all_money:
                etMoney.setText(PriceUtil.formatPrice(restMoney));
                break;
            case R.id.tv_sure:
                if (!isFastClick()) {
                    withdraw();
                }
                break;
            default:
                break;
        }
    }

    private void withdraw() {
        String account = etAccount.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String moneyText = etMoney.getText().toString().trim();
        double money;
        try {
            // Empty or non-numeric text throws here and becomes 0, so "" or "abc" ends in the
            // enter-amount toast below.
            money = Double.parseDouble(moneyText);
        } catch (NumberFormatException e) {
            money = 0;
        }
        // The first failure wins: with restMoney 100, both text fields filled and amount "150",
        // only the over-balance toast shows, while an amount of exactly 100 passes.
        if (account.isEmpty()) {
            ToastUtil.show(mContext, "请输入支付宝账号");
        } else if (name.isEmpty()) {
            ToastUtil.show(mContext, "请输入真实姓名");
        } else if (money <= 0) {
            ToastUtil.show(mContext, "请输入提现金额");
        } else if (money > restMoney) {
            ToastUtil.show(mContext, "提现金额不能大于可提现余额");
        } else {
            // userId is sent both as a number and as its string form; -1 and PAY_TYPE are passed
            // unchanged.
            int userId = SettingsUtil.getUserId();
            new PayUtil(this).withdrawDeposit(userId, PAY_TYPE, money, String.valueOf(userId), -1,
                    account, name, salt, this);
        }
    }
}
