/*
 * Closing screen after a bank-card withdrawal request: it shows a titled bar and closes itself
 * when the finish text is tapped. The activity is that view's click listener, so taps arrive in
 * onClick below.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;

/**
 * 银行卡提现申请提交后的结果页，点"完成"关闭
 */
public class ResultDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_detail;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "提现结果");
        findViewById(R.id.tvFinish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvFinish) {
            finish();
        }
    }
}
