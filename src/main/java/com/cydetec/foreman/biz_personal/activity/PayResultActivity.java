/*
 * Shows the outcome of a withdrawal passed in as extras: a success message and icon, or the
 * caller's failure text with a failure icon. Both the header back action and the on-screen back
 * button go to GuaranteeActivity and close this screen.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;

public class PayResultActivity extends BaseHeadActivity {
    @BindView(R.id.pay_result_image)
    ImageView mPayResultImage;
    @BindView(R.id.pay_result_text)
    TextView mPayResultText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result_layout;
    }

    @Override
    protected void initData() {
        setTitleText("提现");
        Intent intent = getIntent();
        // With no intent or no extras, the text and image keep their layout defaults.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // A missing payResult key reads as false, so the failure branch runs and shows whatever
        // payFailed holds.
        boolean payResult = bundle.getBoolean("payResult");
        if (payResult) {
            mPayResultText.setText("提现成功");
            mPayResultImage.setImageResource(R.mipmap.icon_pay_success);
        } else {
            String payFailed = bundle.getString("payFailed");
            mPayResultText.setText(payFailed);
            mPayResultImage.setImageResource(R.mipmap.icon_pay_failed);
        }
    }

    @Override
    protected void clickBack(View v) {
        // Header back goes through the same handler as the back button, so neither returns to the
        // previous screen in the stack.
        onViewClicked();
    }

    @Override
    protected void clickNext(View v) {

    }

    @OnClick(R.id.back_button)
    public void onViewClicked() {
        jumpToActivityAndFinish(GuaranteeActivity.class);
    }
}
