/*
 * Confirms a top-up amount and starts payment in one of two ways, chosen by the payType extra.
 * Type 0 asks the server for signed order info by sending an AES-encrypted wallet JSON plus an
 * RSA-encrypted password checksum. It then runs PayTask.payV2 on a worker thread and posts the
 * result map to mHandler as ALI_PAY_CODE. Type 1 hands the amount and mHandler to PayUtil.pay.
 * mHandler turns each message kind into toasts and, on some successes, closes or leaves the
 * screen.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.Constants;
import com.cydetec.foreman.infrastructure.utils.Aes;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.PayUtil;
import com.cydetec.foreman.infrastructure.utils.RSAUtil;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.md5.DigestUtils;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BalanceSalaryBean;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.DetailBean;
import com.cydetec.foreman.model.PayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ConfirmPaymentActivity extends BaseActivity {


    @BindView(R.id.tv_confirm_payment)
    TextView tvConfirmPayment;
    @BindView(R.id.et_confirm_payment)
    EditText etConfirmPayment;
    /**
     * Message what codes switched on by mHandler. ALI_PAY_CODE is the one this class posts itself.
     */
    private static final int WECHAT_PAY_CODE = 0;
    private static final int ALI_PAY_CODE = 111;
    private static final int UNION_PAY_CODE = 2;
    /**
     * Passed to PayUtil.pay as its second argument and never reassigned in this class.
     */
    private int payCode = 0;
    private int payType;
    private String money;
    private PayUtil payUtil;

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there even
     * when the payment thread sends the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WECHAT_PAY_CODE:
                    // A "SUCCESS" string closes the screen, "HIDE" only drops the loading dialog,
                    // and any other string counts as failure. A null obj is skipped.
                    if (msg.obj != null) {
                        String data = msg.obj.toString();
                        if ("SUCCESS".equals(data)) {
                            ToastUtil.showToast("充值成功");
                            finish();
                        } else if ("HIDE".equals(data)) {
                            hideLoadingDialog();

                        } else {
                            ToastUtil.showToast("充值失败");

                        }
                    }
                    break;
                case UNION_PAY_CODE:
                    // Cast without a check, so obj must be a BaseBean. Its resultFlag decides
                    // between a fixed success toast and the bean's own message.
                    BaseBean dataUnion = (BaseBean) msg.obj;
                    if (dataUnion.isResultFlag()) {
                        ToastUtil.showToast("success");
                    } else {
                        ToastUtil.showToast(dataUnion.getMsg());
                    }
                    break;
                case ALI_PAY_CODE:
                    // obj is the map returned by payV2 in pay(), and PayResult reads the status
                    // from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付成功");
                        jumpToActivityAndFinish(BalanceActivity.class);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showToast("支付取消");
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void initData() {
        setTitle("确认交易");
        // Requires both the payType and money extras. money must parse as a decimal, for example
        // "12.50", or the click handlers throw NumberFormatException.
        payType = getIntent().getExtras().getInt("payType");
        money = getIntent().getExtras().getString("money");
        etConfirmPayment.setText(money);
    }

    @OnClick(R.id.tv_confirm_payment)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_payment:
                // payType values other than 0 and 1 make the click do nothing.
                if (payType == 0) {
                    fetchSignInfo(money);
                } else if (payType == 1) {
                    // The loading dialog shown here is hidden in this class only when a "HIDE"
                    // message reaches mHandler.
                    showLoadingDialog();
                    double payMoney = Double.valueOf(money);
                    payUtil = new PayUtil(this);
                    payUtil.pay(SettingsUtil.getUserId(), payCode, 6, payMoney, "" + SettingsUtil.getUserId(), -1,
                            "充值", mHandler);
                }
                break;
        }
    }
    /**
     * The amount becomes a BalanceSalaryBean, is serialised by Gson and AES-encrypted with
     * Constants.SECRET_DATA, then sent with the login token and the encrypted checksum.
     */
    private void fetchSignInfo( String money) {
        String password = SettingsUtil.getPassword();
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\ndncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\nxU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\ndW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\nua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\nDqClmwIDAQAB";
        // Checksum: DigestUtils.encryptThisString is applied to the stored password, then again to
        // that hash with SaveInfo.salt appended, and the result is RSA-encrypted with the embedded
        // public key.
        String encryptedChecksum = RSAUtil.encrypt(publicKey, DigestUtils.encryptThisString(DigestUtils.encryptThisString(password) + SaveInfo.salt));
        // Throws NumberFormatException for a non-numeric amount before any request is made.
        double payMoney = Double.parseDouble(money);
        BalanceSalaryBean wallet = new BalanceSalaryBean(payMoney, 6, SettingsUtil.getUserId(),
                null, null, null, null);
        Gson gson = new Gson();
        String payJson = gson.toJson(wallet);
        String cipherText = null;
        try {
            cipherText = Aes.aesEncrypt(payJson, Constants.SECRET_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("eland:payJson:" + payJson + ",keyText:" + cipherText);


        NetWork.ALiPaySalary(SettingsUtil.getToken(),cipherText,encryptedChecksum,
                new Observer<BaseResult<DetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResult<DetailBean> homeDateBaseResult) {
                        // Code 0 means data's obj holds the sign string handed to pay(). Any other
                        // code just shows the server message.
                        if (homeDateBaseResult.getCode() == 0) {
                            pay((homeDateBaseResult.getData().getObj()));
                        } else {
                            ToastUtil.show(ConfirmPaymentActivity.this, homeDateBaseResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(ConfirmPaymentActivity.this, "加载失败，请检查网络设置");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * payV2 blocks while the payment flow runs, so it is called on a new thread rather than the
     * main thread. The result comes back through mHandler so that toasts and navigation happen on
     * the main thread.
     */
    private void pay(String signInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmPaymentActivity.this);
                Map<String, String> result = alipay.payV2(signInfo, true);
                // Message.obtain takes a pooled message with its target set to mHandler and what
                // set to ALI_PAY_CODE.
                Message msg = Message.obtain(mHandler, ALI_PAY_CODE);
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
