/*
 * Bottom sheet for choosing between paying from the account balance and the option behind
 * mZhiContainer. getInstance stores a Bundle, and initArguments reads accountStatus,
 * accountBalance and payMoney from it. initData uses these values to grey out the balance option
 * when the account is frozen or the balance is below the amount due. A tap on either option marks
 * it selected, reports it to the IPayListener and dismisses, but only when a listener is set.
 */
package com.cydetec.foreman.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.enums.AccountTypeEnum;

/**
 * 支付方式选择
 */

public class SelectPayDialog extends BaseDialog {

    @BindView(R.id.account_info)
    TextView mAccountInfo;
    @BindView(R.id.pay_select_image)
    ImageView mPaySelectImage;
    @BindView(R.id.pay_select_image_zhi)
    ImageView mPaySelectImageZhi;
    @BindView(R.id.account_container)
    RelativeLayout mAccountContainer;
    @BindView(R.id.zhi_container)
    RelativeLayout mZhiContainer;
    @BindView(R.id.disable_text)
    TextView mDisableText;
    private IPayListener mPayListener;

    /**
     * Compared against AccountTypeEnum status codes. Bundle.getInt yields 0 for a missing key, and
     * 0 matches no constant.
     */
    private int mAccountStatus;
    private double mAccountBalance;
    private double mPayMoney;

    public interface IPayListener {
        void clickAccount();

        void clickZhi();
    }

    public static SelectPayDialog getInstance(Bundle bundle) {
        SelectPayDialog dialog = new SelectPayDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initArguments() {
        Bundle bundle = getArguments();
        // Keys must match what the caller put in the Bundle; missing numeric keys read as 0 or 0.0
        // rather than failing.
        mAccountStatus = bundle.getInt("accountStatus");
        mAccountBalance = bundle.getDouble("accountBalance");
        mPayMoney = bundle.getDouble("payMoney");
    }

    /**
     * Shows the disabled state: the container stops being clickable and fades to 40% opacity. The
     * reason text appears and the selection icon is removed from the layout.
     */
    private void disableAccount() {
        mAccountContainer.setClickable(false);
        mAccountContainer.setAlpha(0.4f);
        mDisableText.setVisibility(View.VISIBLE);
        mPaySelectImage.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_pay_layout;
    }

    public SelectPayDialog setPayListener(IPayListener payListener) {
        mPayListener = payListener;
        return this;
    }

    @Override
    protected void initData() {
        // Frozen status (4) wins over the balance test, so a frozen account shows the frozen text
        // even with enough balance.
        if (mAccountStatus == AccountTypeEnum.FROZEN.getStatus()) {
            disableAccount();
            mDisableText.setText("账户已被冻结");
        } else {
            // Strict comparison: balance 50.0 with payMoney 80.0 disables the option, while equal
            // amounts such as 80.0 and 80.0 keep it enabled.
            if (mAccountBalance < mPayMoney) {
                disableAccount();
                mDisableText.setText("可提现余额不足");
            } else {
                mDisableText.setVisibility(View.GONE);
            }
        }

        // Double concatenation prints the raw value, so a balance of 50 shows as "(¥ 50.0)".
        mAccountInfo.setText("(¥ " + mAccountBalance + ")");
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽、位置靠近屏幕底部
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick({R.id.account_container, R.id.zhi_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_container:
                // Without a listener the tap neither changes the icons nor dismisses.
                if (mPayListener != null) {
                    mPaySelectImage.setImageResource(R.mipmap.icon_pay_select);
                    mPaySelectImageZhi.setImageResource(R.mipmap.icon_pay_un_select);
                    mPayListener.clickAccount();
                    dismiss();
                }
                break;
            case R.id.zhi_container:
                if (mPayListener != null) {
                    mPaySelectImage.setImageResource(R.mipmap.icon_pay_un_select);
                    mPaySelectImageZhi.setImageResource(R.mipmap.icon_pay_select);
                    mPayListener.clickZhi();
                    dismiss();
                }
                break;
        }
    }
}
