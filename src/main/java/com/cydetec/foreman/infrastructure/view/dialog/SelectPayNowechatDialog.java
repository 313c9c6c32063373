/*
 * Shows a bottom sheet, using its own no-wechat layout, where the user picks between an
 * account-balance option and a "zhi" option. The caller passes account status, balance and amount
 * in a Bundle. initArguments reads them into fields, and initData uses them to disable the account
 * option when the account is frozen or the balance is short. Taps on an option update the check
 * icons and payType. The confirm text sends payType through IPayListener and dismisses, and only
 * does so once an option is chosen.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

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
import com.cydetec.foreman.infrastructure.base.enums.AccountTypeEnum;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;

public class SelectPayNowechatDialog extends BaseDialog {
    @BindView(R.id.tv_select_pay)
    TextView tvSelectPay;
    @BindView(R.id.ivSelectPayDialogClose)
    ImageView ivSelectPayDialogClose;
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
    /**
     * -1 means no choice yet, 0 is the zhi row and 1 is the account row. These are the only values
     * confirm accepts.
     */
    private int payType = -1;

    private double mAccountBalance;
    private int mAccountStatus;
    private double mPayMoney;
    private IPayListener mPayListener;

    /**
     * The Bundle should hold "accountStatus", "accountBalance" and "payMoney".
     */
    public static SelectPayNowechatDialog getInstance(Bundle bundle) {
        SelectPayNowechatDialog selectPayDialog = new SelectPayNowechatDialog();
        selectPayDialog.setArguments(bundle);
        return selectPayDialog;
    }

    @Override
    protected void initArguments() {
        Bundle bundle = getArguments();
        // Absent keys read as 0, so with no "payMoney" the balance check passes for any
        // non-negative balance.
        mAccountStatus = bundle.getInt("accountStatus");
        mAccountBalance = bundle.getDouble("accountBalance");
        mPayMoney = bundle.getDouble("payMoney");
    }

    /**
     * Fades the account row to 40% opacity, stops it from taking clicks, shows the reason text and
     * hides the account check icon.
     */
    private void disableAccount() {
        mAccountContainer.setClickable(false);
        mAccountContainer.setAlpha(0.4F);
        mDisableText.setVisibility(View.VISIBLE);
        mPaySelectImage.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_pay_no_wechat_layout;
    }

    public SelectPayNowechatDialog setPayListener(IPayListener payListener) {
        mPayListener = payListener;
        return this;
    }

    @Override
    protected void initData() {
        // Frozen is tested before balance, so a frozen account always shows "account frozen",
        // whatever its balance.
        if (mAccountStatus == AccountTypeEnum.FROZEN.getStatus()) {
            disableAccount();
            mDisableText.setText("账户已被冻结");
        } else if (mAccountBalance < mPayMoney) {
            disableAccount();
            mDisableText.setText("可提现余额不足");

        } else {
            // Hidden only when neither reason applies.
            mDisableText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //设置窗口的宽高
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchors the window to the bottom. The transparent background below leaves the layout's
        // own background visible.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_select_pay, R.id.zhi_container, R.id.account_container, R.id.ivSelectPayDialogClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_pay:
                // While payType is -1, a toast asks the user to choose a payment method and the
                // dialog stays open.
                if (payType == 1 || payType == 0) {
                    if (mPayListener != null) {
                        mPayListener.pay(payType);
                    }
                    // Dismisses whether or not a listener was set.
                    dismiss();
                } else {
                    ToastUtil.show(mActivity, "请选择支付方式");
                }
                break;
            case R.id.ivSelectPayDialogClose:
                dismiss();
                break;
            case R.id.zhi_container:
                // Both icons are set together, so only one option is ever marked as chosen.
                mPaySelectImage.setImageResource(R.mipmap.unchosen);
                mPaySelectImageZhi.setImageResource(R.mipmap.fk_chosen);
                payType = 0;
                break;
            case R.id.account_container:
                // Only reachable while the account row is still clickable.
                mPaySelectImage.setImageResource(R.mipmap.fk_chosen);
                mPaySelectImageZhi.setImageResource(R.mipmap.unchosen);
                payType = 1;
                break;
        }
    }

    /**
     * Only pay is invoked by this dialog. It never calls clickZhi or clickAccount.
     */
    public interface IPayListener {

        void pay(int payType);

        void clickZhi();

        void clickAccount();

    }
}
