/*
 * Shows a sheet anchored to the bottom of the screen where the user picks between an
 * account-balance option and a "zhi" option, then passes the choice to a listener. The caller
 * passes account status, balance and amount in a Bundle. initArguments copies them into fields,
 * and initData uses them to disable the account option when the account is frozen or the balance
 * is too low. Tapping an option swaps the check icons and sets payType. The confirm text sends
 * payType through IPayListener and closes the dialog, but only once an option has been picked.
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

public class SelectPayDialog extends BaseDialog {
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
     * -1 means nothing is chosen yet, 0 is the zhi row and 1 is the account row. Confirm accepts
     * only 0 or 1.
     */
    private int payType = -1;

    private double mAccountBalance;
    private int mAccountStatus;
    private double mPayMoney;
    private IPayListener mPayListener;

    /**
     * The Bundle is expected to carry "accountStatus", "accountBalance" and "payMoney".
     */
    public static SelectPayDialog getInstance(Bundle bundle) {
        SelectPayDialog selectPayDialog = new SelectPayDialog();
        selectPayDialog.setArguments(bundle);
        return selectPayDialog;
    }

    @Override
    protected void initArguments() {
        Bundle bundle = getArguments();
        // A missing key reads as 0, so with no "payMoney" any non-negative balance passes the
        // balance check in initData.
        mAccountStatus = bundle.getInt("accountStatus");
        mAccountBalance = bundle.getDouble("accountBalance");
        mPayMoney = bundle.getDouble("payMoney");
    }

    /**
     * Fades the account row, makes it unclickable, shows the reason text and hides its check icon.
     */
    private void disableAccount() {
        mAccountContainer.setClickable(false);
        mAccountContainer.setAlpha(0.4F);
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
        // Frozen status is checked first, so a frozen account shows "account frozen" even when its
        // balance would cover the amount.
        if (mAccountStatus == AccountTypeEnum.FROZEN.getStatus()) {
            disableAccount();
            mDisableText.setText("账户已被冻结");
        } else if (mAccountBalance < mPayMoney) {
            disableAccount();
            mDisableText.setText("可提现余额不足");

        } else {
            // The reason text is hidden only in this case, when the account option stays usable.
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
        // Bottom gravity makes the dialog a bottom sheet, and the transparent window background
        // lets the layout's own background show at the edges.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_select_pay, R.id.zhi_container, R.id.account_container, R.id.ivSelectPayDialogClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_pay:
                // With payType still -1, a toast asks the user to choose a payment method and the
                // dialog stays open.
                if (payType == 1 || payType == 0) {
                    if (mPayListener != null) {
                        mPayListener.pay(payType);
                    }
                    // Dismisses even when no listener is set, in which case the choice goes
                    // nowhere.
                    dismiss();
                } else {
                    ToastUtil.show(mActivity, "请选择支付方式");
                }
                break;
            case R.id.ivSelectPayDialogClose:
                dismiss();
                break;
            case R.id.zhi_container:
                // Both icons are set on every tap, so only one option ever shows as chosen.
                mPaySelectImage.setImageResource(R.mipmap.unchosen);
                mPaySelectImageZhi.setImageResource(R.mipmap.fk_chosen);
                payType = 0;
                break;
            case R.id.account_container:
                // Only reachable while the account row is clickable, which initData turns off when
                // the row is disabled.
                mPaySelectImage.setImageResource(R.mipmap.fk_chosen);
                mPaySelectImageZhi.setImageResource(R.mipmap.unchosen);
                payType = 1;
                break;
        }
    }

    /**
     * This dialog only calls pay. It never calls clickZhi or clickAccount.
     */
    public interface IPayListener {

        void pay(int payType);

        void clickZhi();

        void clickAccount();

    }
}
