/*
 * Shows how much guarantee money is owed and paid, and starts a payment. Both initData and
 * onNewIntent call fetchGuarantee, which requests data for the stored user id, shows a loading
 * dialog on subscribe, and passes the returned object to onFetchData. onFetchData displays both
 * amounts, stores the owed amount in mRestToPay, and enables the pay button only while the paid
 * amount is below 20000. Tapping the button opens PayGuaranteeActivity with that amount.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.GuaranteeBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 质保金界面
 */

public class GuaranteeActivity extends BaseHeadActivity {
    @BindView(R.id.should_pay_number)
    TextView mShouldPayNumber;
    @BindView(R.id.already_pay_number)
    TextView mAlreadyPayNumber;
    @BindView(R.id.pay_guarantee_button)
    TextView mPayGuaranteeButton;
    /**
     * Owed amount from the latest fetch. It is 0.0 until a response arrives, and it is sent as
     * "guaranteeToPay".
     */
    private double mRestToPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guarantee_layout;
    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View v) {
    }

    @Override
    protected void initData() {
        setTitleText("质保金");
        fetchGuarantee();
    }

    private void fetchGuarantee() {
        // The success consumer receives a BaseModel whose getObj holds the GuaranteeBean;
        // CustomTransformer and CustomFunction run before it.
        HttpUtil.getInstance().createService(IOrderService.class)
                .fetchGuarantee(SettingsUtil.getUserId())
                .compose(new CustomTransformer<GuaranteeBean>())
                .map(new CustomFunction<GuaranteeBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseModel<GuaranteeBean>>() {
                    @Override
                    public void accept(BaseModel<GuaranteeBean> guaranteeBeanBaseModel) throws Exception {
                        hideLoadingDialog();
                        onFetchData(guaranteeBeanBaseModel.getObj());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the dialog is closed, and the throwable's localized message is
                        // both toasted and logged.
                        hideLoadingDialog();
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    private void onFetchData(GuaranteeBean guaranteeBean) {
        mRestToPay = guaranteeBean.getCashDepositArreas();
        // String.valueOf on a double keeps the decimal part, so 500 is shown as "500.0".
        mShouldPayNumber.setText(String.valueOf(mRestToPay));
        double paidMoney = guaranteeBean.getCashDeposit();
        mAlreadyPayNumber.setText(String.valueOf(guaranteeBean.getCashDeposit()));
        // The button depends on the paid total, not the owed amount. Paid 20000 disables it even
        // if something is still owed; paid 19999.5 leaves it enabled.
        if (paidMoney >= 20000) {
            mPayGuaranteeButton.setEnabled(false);
            mPayGuaranteeButton.setText("您已足额缴纳保证金");
        } else {
            mPayGuaranteeButton.setEnabled(true);
            mPayGuaranteeButton.setText("缴纳");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fetching again here refreshes both amounts whenever the activity receives a new intent.
        fetchGuarantee();
    }

    @OnClick(R.id.pay_guarantee_button)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Passes whatever owed amount the most recent fetch stored.
        bundle.putDouble("guaranteeToPay", mRestToPay);
        jumpToActivity(PayGuaranteeActivity.class, bundle);
    }
}
