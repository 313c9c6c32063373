/*
 * Lets a user pay a guarantee deposit of up to an amount given in the launching intent. A text
 * watcher keeps the pay button enabled only for amounts above zero and no more than that limit,
 * while fetchBalance loads the account balance and status in the background. Pressing pay opens
 * SelectPayDialog, which either opens TakeOutVerifyActivity to pay from the balance or fetches a
 * signed order string and runs the Alipay PayTask on a worker thread. The payment result comes
 * back through mHandler on the main thread, which shows the outcome and opens GuaranteeActivity on
 * success.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPayDialog;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;
import com.cydetec.foreman.model.BalanceBean;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.PayResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 缴纳质保金
 */
public class PayGuaranteeActivity extends BaseHeadActivity {


    /**
     * The message "what" that mHandler uses to recognise a payment result posted from the worker
     * thread.
     */
    private static final int ALI_PAY_CODE = 111;
    @BindView(R.id.rest_money)
    TextView mMoneyText;
    @BindView(R.id.input_money)
    DecimalEditText mInputMoney;
    @BindView(R.id.pay_button)
    TextView mPayButton;
    /**
     * Upper limit for the entered amount, read from the intent and shown in the rest_money view.
     */
    private double mToPay;

    /**
     * -1 means the balance has not arrived, either still loading or failed; onViewClicked refuses
     * to open the payment dialog until fetchBalance replaces it.
     */
    private double mAvaliableMoney = -1;
    private int mAccountStatus = -1;

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_guarantee_layout;
    }

    @Override
    protected void initData() {
        setTitleText("缴纳质保金");
        Intent intent = getIntent();
        if (intent != null) {
            // If the key is absent, getDouble returns 0.0, so every positive amount then fails the
            // check below and the button stays disabled.
            mToPay = intent.getExtras().getDouble("guaranteeToPay");
            mMoneyText.setText(String.valueOf(mToPay));
        }

        mInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field disables the button, which also keeps parseDouble from being
                // called on empty text.
                if (s.length() == 0) {
                    mPayButton.setEnabled(false);
                } else {
                    double input = Double.parseDouble(s.toString());
                    // With mToPay 500, "200" enables the button, while "600", "0" or "-1" disable
                    // it; the limit itself is allowed.
                    if (input > mToPay || input <= 0) {
                        mPayButton.setEnabled(false);
                    } else {
                        mPayButton.setEnabled(true);
                    }
                }
            }
        });

        fetchBalance();
    }

    private void fetchBalance() {
        // Success stores the balance and account status; an error is only logged, leaving
        // mAvaliableMoney at -1, so pressing pay shows the network toast.
        HttpUtil.getInstance().createService(IOrderService.class)
                .fetchBalance(SettingsUtil.getUserId())
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .subscribe(new Consumer<BaseModel<BalanceBean>>() {
                    @Override
                    public void accept(BaseModel<BalanceBean> balanceBeanBaseModel) throws Exception {
                        BalanceBean balanceBean = balanceBeanBaseModel.getObj();
                        mAvaliableMoney = balanceBean.getBalance();
                        mAccountStatus = balanceBean.getAccountStatus();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    @OnClick(R.id.pay_button)
    public void onViewClicked() {
        // A press within isFastClick's window is dropped, so a double tap cannot open two dialogs.
        if (isFastClick()) {
            return;
        }
        if (mAvaliableMoney < 0) {
            ToastUtil.showToast("网络异常");
        } else {
            showSelectDialog();
        }
    }


    private void showSelectDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("accountStatus", mAccountStatus);
        bundle.putDouble("accountBalance", mAvaliableMoney);
        String pay = mInputMoney.getText().toString();
        // Safe to parse here because the button is only enabled while the text parses to an amount
        // greater than 0 and no more than mToPay.
        final double payValue = Double.parseDouble(pay);
        bundle.putDouble("payMoney", payValue);
        SelectPayDialog.getInstance(bundle)
                .setPayListener(new SelectPayDialog.IPayListener() {

                    @Override
                    public void clickAccount() {
                        // Balance payment hands type 0 and the chosen amount to
                        // TakeOutVerifyActivity, which carries on with the payment.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putDouble("money", payValue);
                        jumpToActivity(TakeOutVerifyActivity.class, bundle);
                    }

                    @Override
                    public void clickZhi() {
                        //支付宝支付
                        fetchSignInfo();
                    }

                    @Override
                    public void pay(int payType) {

                    }
                })
                .show(getSupportFragmentManager(), SelectPayDialog.class.getCanonicalName());
    }


    private void fetchSignInfo() {
        // Reads the amount from the input again, so the signed order matches what the field shows
        // when the user chooses this payment.
        HttpUtil.getInstance().createService(IOrderService.class).fetchSignInfo(SettingsUtil.getUserId(), Double.parseDouble(mInputMoney.getText().toString()))
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown when the request is subscribed; both the success and the error
                        // consumers hide it, so it cannot stay open.
                        showLoadingDialog();
                }
                })
                .subscribe(new Consumer<BaseModel<String>>() {
                    @Override
                    public void accept(BaseModel<String> stringBaseModel) throws Exception {
                        hideLoadingDialog();
                        String signInfo = stringBaseModel.getObj();
                        pay(signInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a new thread. Its result map is
     * posted to mHandler instead of touching views from that thread.
     */
    private void pay(final String signInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(PayGuaranteeActivity.this);
                Map<String, String> result = task.payV2(signInfo, true);
                Message message = Message.obtain(mHandler, ALI_PAY_CODE);
                message.obj = result;
                mHandler.sendMessage(message);
            }
        };
        //开启子线程调用支付接口
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    /**
     * Created by the field initializer on the thread that builds the activity, so the no-argument
     * Handler binds to the main looper and handleMessage can update the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALI_PAY_CODE:
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(map);
                    //同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // "9000" counts as success and opens GuaranteeActivity without finishing this
                    // screen; "6001" counts as cancelled; any other status counts as failed.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        jumpToActivity(GuaranteeActivity.class);
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showToast("支付取消");
                            // Returning here skips the failure toast below, so a cancel shows only
                            // the cancel message.
                            return;
                        }
                        ToastUtil.showToast("支付失败");
                    }
                    break;
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Any touch, even one inside the focused field, clears focus and hides the keyboard if it
        // is showing; the event is still passed on afterwards.
        if (view != null && view instanceof EditText) {
            view.clearFocus();
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null && manager.isActive()) {
                manager.hideSoftInputFromWindow(view.getWindowToken(),0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
