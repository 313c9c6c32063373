/*
 * Collects a top-up amount and hands it to the payment confirmation screen. While the amount is
 * typed, a text watcher limits how many more characters may follow once the text is digits plus
 * one more character. Tapping the charge view rejects an empty field; otherwise it opens a
 * payment-method dialog whose pay callback passes the chosen type and the amount text to
 * ConfirmPaymentActivity and closes this screen.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPayDialog;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPayNowechatDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 账户充值
 */
public class ChargeActivity extends BaseActivity {
    @BindView(R.id.et_charge)
    EditText etCharge;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    SelectPayDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initData() {
        setTitle("账户充值");
        etCharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入为数字后跟一个字符时，限制之后最多再输入两位
                String reg = "^\\d+.$";
                // The unescaped dot matches any single character, so both "12." and "123" match.
                // Worked example: "12." is 3 long, so the filter caps the field at 5 characters,
                // which allows "12.34". The new filter replaces any earlier filters on the field
                // and stays in place when later text no longer matches.
                Pattern pattern = Pattern.compile(reg);
                Matcher matcher = pattern.matcher(s);
                boolean isMatch = matcher.matches();
                if (isMatch) {
                    etCharge.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(s.length() + 2)
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @OnClick({R.id.tv_charge})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_charge:
                //调起支付弹框
                if("".equals(etCharge.getText().toString())){
                    // Only a completely empty field is rejected here; any other text goes on to
                    // payment.
                    ToastUtil.show(mActivity,"请输入金额");
                }else{
                        // The amount is read inside pay, so it reflects the field at the moment a
                        // payment method is chosen.
                        SelectPayNowechatDialog.getInstance(new Bundle())
                                .setPayListener(new SelectPayNowechatDialog.IPayListener() {
                                    @Override
                                    public void clickAccount() {
                                    }

                                    @Override
                                    public void clickZhi() {
                                    }

                                    @Override
                                    public void pay(int payType) {
                                        Bundle bundle=new Bundle();
                                        // payType is passed through unchanged, and the amount is
                                        // the raw field text, neither parsed nor trimmed.
                                        bundle.putInt("payType",payType);
                                        bundle.putString("money",etCharge.getText().toString());
                                        jumpToActivityAndFinish(ConfirmPaymentActivity.class,bundle);
                                    }
                                })
                                .show(getSupportFragmentManager(), SelectPayDialog.class.getSimpleName());
                }
                break;
        }
    }
}
