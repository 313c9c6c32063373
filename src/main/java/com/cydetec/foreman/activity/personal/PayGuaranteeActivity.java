/*
 * Lets the user pay a guarantee amount, either from the account balance or through Alipay.
 * initData shows the amount due from the launching Intent, enables the pay button only while the
 * typed amount is above zero and no more than that due, and starts loading the balance and account
 * status. A click on the pay button requires that balance to have loaded, then opens
 * SelectPayDialog. The account choice moves on to TakeOutVerifyActivity, while the Alipay choice
 * fetches a signed order string, runs the SDK payment on a worker thread and hands the result to
 * mHandler on the main thread. Any touch also clears focus from an edit field and hides the
 * keyboard.
 */
package com.cydetec.foreman.activity.personal;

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
import com.cydetec.foreman.View.widgets.DecimalEditText;
import com.cydetec.foreman.activity.wallet.TakeOutVerifyActivity;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.dialog.SelectPayDialog;
import com.cydetec.foreman.javaBean.bean.BalanceBean;
import com.cydetec.foreman.javaBean.bean.PayResult;
import com.cydetec.foreman.javaBean.model.BaseModel;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class PayGuaranteeActivity extends BaseHeadActivity {

    /**
     * The what code posted by pay and matched in handleMessage.
     */
    private static final int ALI_PAY_CODE = 111;
    /**
     * -1 marks "balance not loaded" and stays so until fetchBalance succeeds, since a real balance
     * is never negative.
     */
    private double mAvaliableMoney = -1;
    /**
     * -1 until fetchBalance succeeds; passed to the dialog as accountStatus.
     */
    private int mAccountStatus = -1;
    /**
     * Upper bound for the typed amount; it is also the value displayed in mMoneyText.
     */
    private double mToPay;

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
            // Bundle.getDouble returns 0.0 when the key is absent, and with a bound of 0 no input
            // can enable the pay button.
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
                // For example, with 500 due, "600" and "0" disable the button while "200" enables
                // it.
                if (s.length() == 0) {
                    mPayButton.setEnabled(false);
                } else {
                    double input = Double.parseDouble(s.toString());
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
        // The balance and account status are loaded once, when the screen starts; the success
        // callback stores both fields for the click check and the dialog.
        HttpUtil.getInstance().createService(IOrderService.class)
                .fetchBalance(SpUtil.getUser().getId())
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
                        // mAvaliableMoney stays -1, so onViewClicked shows the network error toast.
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    @BindView(R.id.rest_money)
    TextView mMoneyText;
    @BindView(R.id.input_money)
    DecimalEditText mInputMoney;

    @BindView(R.id.pay_button)
    TextView mPayButton;

    @OnClick(R.id.pay_button)
    public void onViewClicked() {
        if (isFastClick()) {
            return;
        }
        // A negative balance means the fetch has not finished or has failed, so the dialog is not
        // opened.
        if (mAvaliableMoney < 0) {
            ToastUtil.showToast("网络异常");
            return;
        }
        showSelectDialog();
    }

    private void showSelectDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("accountStatus", mAccountStatus);
        bundle.putDouble("accountBalance", mAvaliableMoney);
        String pay = mInputMoney.getText().toString();
        // The button is enabled only for an amount that parsed and passed the range check, so this
        // text is expected to be a valid number.
        final double payValue = Double.parseDouble(pay);
        bundle.putDouble("payMoney", payValue);
        SelectPayDialog.getInstance(bundle)
                .setPayListener(new SelectPayDialog.IPayListener() {
                    @Override
                    public void clickAccount() {
                        // A fresh bundle for the account route: type 0 and the amount, for the
                        // verification screen.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putDouble("money", payValue);
                        jumpToActivity(TakeOutVerifyActivity.class, bundle);
                    }

                    @Override
                    public void clickZhi() {
                        fetchSignInfo();
                    }
                })
                .show(getSupportFragmentManager(), SelectPayDialog.class.getCanonicalName());
    }

    private void fetchSignInfo() {
        // The amount is read again from the input field, and the loading dialog shown on subscribe
        // is hidden in both the success and the error callbacks.
        HttpUtil.getInstance().createService(IOrderService.class)
                .fetchSignInfo(SpUtil.getUser().getId(), Double.parseDouble(mInputMoney.getText().toString()))
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseModel<String>>() {
                    @Override
                    public void accept(BaseModel<String> stringBaseModel) throws Exception {
                        hideLoadingDialog();
                        // The server's obj string is the signed order passed straight to the
                        // Alipay SDK.
                        pay(stringBaseModel.getObj());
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
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
     * result map to mHandler rather than touching the UI.
     */
    private void pay(final String signInfo) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(PayGuaranteeActivity.this);
                // The second argument asks the SDK to show its own loading indicator while it
                // works.
                Map<String, String> map = payTask.payV2(signInfo, true);
                LogUtil.d(TAG, map);
                // Message.obtain sets mHandler as the target and ALI_PAY_CODE as what, so
                // sendMessage reaches the switch below.
                Message message = Message.obtain(mHandler, ALI_PAY_CODE);
                message.obj = map;
                mHandler.sendMessage(message);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Created with no Looper argument while the activity is built, so it is tied to the main
     * thread, where toasts and navigation can run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALI_PAY_CODE:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resuleStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，“6001”为支付取消
                    if (TextUtils.equals(resuleStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        // On success this screen opens GuaranteeActivity but is not finished.
                        jumpToActivity(GuaranteeActivity.class);
                    } else if (TextUtils.equals(resuleStatus, "6001")) {
                        ToastUtil.showToast("支付取消");
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    LogUtil.d(TAG, payResult);
                    break;
            }

        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Clears focus and hides the keyboard whenever an edit field has focus, even if the touch
        // lands on that same field.
        if (view != null && view instanceof EditText) {
            view.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // 输入法已经启用，所以关掉输入法
                if (inputMethodManager.isActive()) {
                    // 强制关闭
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The event is still passed on, so the touched view gets it as usual.
        return super.dispatchTouchEvent(ev);
    }
}
