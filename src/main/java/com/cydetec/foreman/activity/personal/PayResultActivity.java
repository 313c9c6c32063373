/*
 * Shows the outcome of a guarantee payment from the launching Intent's extras: a "payResult" of
 * true gives the success text and icon, otherwise the text comes from "payFailed" with the failure
 * icon. Without extras the layout's defaults stay. Both the back button and the title bar's back
 * action open GuaranteeActivity and finish this screen.
 */
package com.cydetec.foreman.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity;

public class PayResultActivity extends BaseHeadActivity {

    @Override
    protected void clickBack(View view) {
        onViewClicked();
    }

    @Override
    protected void clickNext(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result_layout;
    }

    @Override
    protected void initData() {
        setTitleText("缴纳质保金");

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getBoolean returns false when the key is absent, so such extras take the failure
                // branch.
                boolean result = bundle.getBoolean("payResult");
                if (result) {
                    mPayResultText.setText("缴纳成功");
                    mPayResultImage.setImageResource(R.mipmap.icon_pay_success);
                } else {
                    mPayResultText.setText(bundle.getString("payFailed"));
                    mPayResultImage.setImageResource(R.mipmap.icon_pay_failed);
                }
            }
        }
    }

    @BindView(R.id.pay_result_image)
    ImageView mPayResultImage;
    @BindView(R.id.pay_result_text)
    TextView mPayResultText;

    @OnClick(R.id.back_button)
    public void onViewClicked() {
        jumpToActivityAndFinish(GuaranteeActivity.class);
    }

}
