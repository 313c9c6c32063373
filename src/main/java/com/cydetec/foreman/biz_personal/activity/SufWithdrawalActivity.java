/*
 * Shows the confirmation screen after a withdrawal and closes when its finish button is tapped.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.Base2Activity;

//成功提现
public class SufWithdrawalActivity extends Base2Activity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String mComeForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suf_withdrawal);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // Only the exact extra value ALiPayWithdrawActivity switches the title and text to the
        // Alipay withdrawal wording; a missing extra or any other value keeps the texts from the
        // layout.
        mComeForm = getIntent().getStringExtra("comeForm");
        if (mComeForm != null && mComeForm.equals("ALiPayWithdrawActivity")){
           tvTitle.setText("账户提现");
           tvContent.setText("已提现至你的支付宝余额，注意查收");
        }
    }

    @OnClick({R.id.tvFinish})
    public void onViewClicked() {
        finish();
    }
}
