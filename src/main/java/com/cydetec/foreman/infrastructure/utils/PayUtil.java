/*
 * Starts in-app payments through WeChat or Alipay, and Alipay withdrawals. pay and withdrawDeposit
 * first store the order details in fields. A server request then returns signed payment data,
 * which pay(Object) hands to the matching SDK on a new thread. Alipay payment and withdrawal
 * proceed only after READ_PHONE_STATE is granted. Outcomes reach a caller-supplied Handler as
 * Messages whose what is one of the pay codes; queryWechatPayResult and requestUnionPayState use
 * the handler and order stored by an earlier pay call on the same instance.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.cydetec.foreman.biz_personal.activity.ALiPayWithdrawActivity;
import com.cydetec.foreman.biz_personal.activity.SufWithdrawalActivity;
import com.cydetec.foreman.infrastructure.base.Constants;
import com.cydetec.foreman.infrastructure.base.api.ICreateOrderService;
import com.cydetec.foreman.infrastructure.utils.md5.DigestUtils;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.NetworkProgressDialog;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.DetailBean;
import com.cydetec.foreman.model.PayBean;
import com.cydetec.foreman.model.WechatPayInfoBean;
import com.cydetec.foreman.model.WithdrawDepositBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PayUtil {
    /**
     * These codes choose the branch in pay and the action after the permission grant, and they
     * serve as Message.what values sent to the handler.
     */
    private final static int WECHAT_PAY_CODE = 0; //微信支付码
    private final static int ALI_PAY_CODE = 1; //支付宝支付码
    private final static int UNION_PAY_CODE = 2; //银联支付码
    private final static int ALI_PAY_WITHDRAW = 3; //支付宝提现码 

    /**
     * Activity used for the permission request, the loading dialog and both payment SDKs.
     */
    private AppCompatActivity context;
    /**
     * Read later by pay(Object) on the worker thread to choose the SDK, so it has to be set before
     * the server reply arrives.
     */
    private int payCode; //0微信 1支付宝 2银联支付
    private String title;
    private String orderCode;
    private double payMoney; //金额
    /**
     * Stays -1 until pay or withdrawDeposit supplies a value; the withdrawal bean receives it
     * narrowed to int.
     */
    private long operationLogId = -1;
    private int userId;
    private int payType; //支付方式
    private String format; //微信支付返回的格式
    /**
     * Set only by pay; the result queries also send their Messages to whatever handler pay stored.
     */
    private Handler handler;
    private String payeeAccount; //收款人帐号
    private String payeeRealName; //收款人真实姓名
    /**
     * Appended to the password digest when the withdrawal checksum is built.
     */
    private String salt;
    private String unionQueryId;
    private String txnTime;

    public PayUtil(AppCompatActivity context) {
        this.context = context;
    }

    /***
     * @param requestPayCode 支付方式：0微信 1支付宝 2银联支付
     */
    public void pay(int id, int requestPayCode, int payType, double payMoney, String orderCode, long operationLogId,
                    String title, Handler handler) {
        this.userId = id;
        this.payType = payType;
        this.payMoney = payMoney;
        this.orderCode = orderCode;
        this.operationLogId = operationLogId;
        this.payCode = requestPayCode;
        this.title = title;
        this.handler = handler;
        // Alipay goes through the permission request with WECHAT_PAY_CODE, which in
        // requestPhoneStatePermission selects the Alipay recharge request. Union payment calls
        // getUnionPayTN, and any other code does nothing.
        switch (requestPayCode) {
            case WECHAT_PAY_CODE:
                getWechatPayData(); //微信支付
                break;
            case ALI_PAY_CODE:
                requestPhoneStatePermission(WECHAT_PAY_CODE); //支付宝支付 & 申请权限
                break;
            case UNION_PAY_CODE:
                getUnionPayTN();
                break;
            default:
                //nothing to do
                break;
        }

    }

    /***
     * 提现
     */
    public void withdrawDeposit(int id, int payType, double withdrawMoney, String orderCode, long operationLogId,
                                String payeeAccount, String payeeRealName, String salt, ALiPayWithdrawActivity context) {
        this.userId = id;
        this.payType = payType;
        this.payMoney = withdrawMoney;
        this.orderCode = orderCode;
        this.operationLogId = operationLogId;
        this.payeeAccount = payeeAccount;
        this.payeeRealName = payeeRealName;
        this.salt = salt;
        // The withdraw screen is kept apart from context so that it can launch the success screen
        // and be finished.
        this.mContext = context;
        // The transfer itself starts only after the permission is granted.
        requestPhoneStatePermission(ALI_PAY_WITHDRAW);
    }

    /***
     * 申请READ_PHONE_STATE权限，获得后继续支付或提现
     *
     * @param payCode WECHAT_PAY_CODE：支付宝支付，ALI_PAY_WITHDRAW：支付宝提现
     */
    private void requestPhoneStatePermission(final int payCode) {
        // Denial and returning from settings do nothing, so the payment or withdrawal simply never
        // starts.
        PermissionUtil.requestPermission(context, new PermissionUtil.IPermissionListener() {
            @Override
            public void onGranted(List<String> grantedList) {
                // Only these two codes lead anywhere; any other value is ignored.
                if (payCode == WECHAT_PAY_CODE) {
                    //支付宝支付
                    composeRequest();
                } else if (payCode == ALI_PAY_WITHDRAW) {
                    //支付宝提现
                    ALiPayWithdrawDeposit();
                }
            }

            @Override
            public void onDenied(List<String> deniedList) {
            }

            @Override
            public void onComeBack() {
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    /***
     * 支付宝提现
     */
    private void ALiPayWithdrawDeposit() {
        // Passed to RSAUtil.encrypt below as the public key for the checksum.
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\n" +
                "dncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\n" +
                "xU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\n" +
                "dW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\n" +
                "ua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\n" +
                "DqClmwIDAQAB";
        // The stored password is digested, the salt is appended, and the result is digested again;
        // that value is then RSA-encrypted into the checksum.
        String toBeEncrypt = DigestUtils.encryptThisString(DigestUtils.encryptThisString(SettingsUtil.getPassword()) + salt);
        String encryptedChecksum = RSAUtil.encrypt(publicKey, toBeEncrypt);
        // Serialised to JSON with Gson; the last constructor argument is left null.
        WithdrawDepositBean beanInfo
                = new WithdrawDepositBean(payMoney, orderCode, String.valueOf(payType), (int) operationLogId, userId,
                payeeAccount, payeeRealName, null);
        Gson gson = new Gson();
        String beanInfoStr = gson.toJson(beanInfo);

        String encryptData = null;
        // Without the session key in Constants.SECRET_DATA nothing is sent, and the user is asked
        // to log in again.
        if (StringUtil.isEmpty(Constants.SECRET_DATA)) {
            ToastUtil.showToast("登录失效请重新登录");
        } else {
            try {
                // AES加密
                encryptData = Aes.aesEncrypt(beanInfoStr, Constants.SECRET_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends the token, the RSA checksum and the AES-encrypted JSON bean. The loading
            // dialog appears on subscribe and is hidden on error or completion.
            NetWork.aLiPayWithdrawDeposit(SettingsUtil.getToken(), encryptedChecksum, encryptData, new Observer<BaseResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoadingDialog();
                }

                @Override
                public void onNext(BaseResult data) {
                    // Code 0 means success: it opens SufWithdrawalActivity, marks the origin
                    // through the comeForm extra, and finishes the withdraw screen. Any other code
                    // shows the server message.
                    if (data.getCode() == 0) {
                        Intent intent = new Intent(mContext, SufWithdrawalActivity.class);
                        intent.putExtra("comeForm", "ALiPayWithdrawActivity");
                        mContext.startActivity(intent);
                        mContext.finish();
                    } else {
                        ToastUtil.showToast(data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    ToastUtil.showToast("网络异常，请检查网络设置");
                }

                @Override
                public void onComplete() {
                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Withdraw screen stored by withdrawDeposit; it launches the success screen and is finished
     * after a successful transfer.
     */
    private ALiPayWithdrawActivity mContext;

    /**
     * Current loading dialog; null means none is showing.
     */
    private NetworkProgressDialog pd;

    private void showLoadingDialog() {
        // A dialog is created only when none exists, so repeated calls leave a single dialog on
        // screen.
        if (pd == null) {
            pd = NetworkProgressDialog.createDialog(context);
            if (!pd.isShowing()) {
                pd.show();
            }
        }
    }

    private void hideLoadingDialog() {
        if (pd != null) {
            pd.dismiss();
            // Clearing the field and the dialog factory state lets the next showLoadingDialog
            // create a new dialog.
            pd = null;
            NetworkProgressDialog.clear();
        }
    }

    private void composeRequest() {
        // Signs the order code, amount, title and pay type as strings; a double amount of 10 is
        // signed as 10.0, the text String.valueOf produces.
        String signInfo = SecurityUtil.signature(orderCode, String.valueOf(payMoney), title, String.valueOf(payType));
        // The user id comes from SettingsUtil, not from the id passed to pay.
        PayBean payBean = new PayBean(title, payMoney, orderCode, payType, operationLogId, SettingsUtil.getUserId(),
                signInfo);
        Gson gson = new Gson();
        String payInfo = gson.toJson(payBean);
        String encryptData = null;
        if (StringUtil.isEmpty(Constants.SECRET_DATA)) {
            ToastUtil.showToast("登录失效请重新登录");
        } else {
            try {
                // The JSON payment bean is AES-encrypted with the session key before it is sent.
                encryptData = Aes.aesEncrypt(payInfo, Constants.SECRET_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.d("pay:payJson:" + payInfo + ",keyText:" + encryptData);
            NetWork.aliRecharge(SettingsUtil.getToken(), encryptData, new Observer<BaseResult<DetailBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseResult<DetailBean> data) {
                    // With code 0 and data present, the returned obj goes to pay(Object), which
                    // uses its toString as the Alipay order string; payCode, set earlier by pay,
                    // routes it to PayTask.
                    if (data.getCode() == 0 && data.getData() != null) {
                        pay(data.getData().getObj());
                    } else {
                        ToastUtil.showToast(data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast("网络异常，请检查网络设置");
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private void getUnionPayTN() {
    }

    private void getWechatPayData() {
        // Requests WeChat prepay data from the server for the stored order; the reply fields fill
        // the PayReq built in pay(Object).
        NetWork.wechatRecharge(SettingsUtil.getUserId(), payMoney, orderCode, title, payType, operationLogId,
                new Observer<BaseResult<WechatPayInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult<WechatPayInfoBean> data) {
                        // The handler receives what = WECHAT_PAY_CODE, with obj HIDE once the
                        // payment request is launched or ERROR when the server refuses; a network
                        // error only shows a toast and sends no Message.
                        Message message = new Message();
                        message.what = WECHAT_PAY_CODE;
                        if (data.getCode() == 0) {
                            pay(data.getData());
                            format = data.getData().getFormat();
                            message.obj = "HIDE";
                        } else {
                            ToastUtil.showToast(data.getMsg());
                            message.obj = "ERROR";
                        }
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("网络异常，请检查网络设置");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //查询微信支付结果
    public void queryWechatPayResult() {
        // Asks the server for the WeChat payment outcome on the io scheduler and handles the reply
        // on the main thread. A true resultFlag sends SUCCESS; false sends ERROR and shows the
        // server message, both with what = WECHAT_PAY_CODE.
        HttpUtil.getInstance().createService(ICreateOrderService.class)
                .wechatPayResult(SettingsUtil.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean<DetailBean>>() {
                    @Override
                    public void accept(BaseBean<DetailBean> payInfoBeanBaseBean) throws Exception {
                        if (payInfoBeanBaseBean.isResultFlag()) {
                            Message message = new Message();
                            message.what = WECHAT_PAY_CODE;
                            message.obj = "SUCCESS";
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = WECHAT_PAY_CODE;
                            message.obj = "ERROR";
                            handler.sendMessage(message);
                            ToastUtil.showToast(payInfoBeanBaseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                    }
                });
    }

    //请求银联支付结果
    public void requestUnionPayState() {
        // Sends orderCode, unionQueryId and txnTime, and forwards the whole reply bean to the
        // handler with what = UNION_PAY_CODE, leaving interpretation to the handler.
        HttpUtil.getInstance().createService(ICreateOrderService.class)
                .unionPayResult(orderCode, unionQueryId, txnTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean<DetailBean>>() {
                    @Override
                    public void accept(BaseBean<DetailBean> payInfoBeanBaseBean) throws Exception {
                        Message message = new Message();
                        message.what = UNION_PAY_CODE;
                        message.obj = payInfoBeanBaseBean;
                        handler.sendMessage(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                    }
                });
    }

    /**
     * payV2 returns only after the Alipay flow ends, so the SDK calls run on a new thread, and
     * results go back through the handler.
     */
    private void pay(final Object signInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (payCode == ALI_PAY_CODE) {
                    Message message = new Message();
                    message.what = ALI_PAY_CODE;
                    PayTask alipay = new PayTask(context);
                    // The result map from payV2 is passed unchanged as obj, with what =
                    // ALI_PAY_CODE.
                    Map<String, String> result = alipay.payV2(signInfo.toString(), true);
                    message.obj = result;
                    handler.sendMessage(message);
                } else if (payCode == WECHAT_PAY_CODE) {
                    // For WeChat the argument is the WechatPayInfoBean from getWechatPayData;
                    // sendReq only launches WeChat, and this thread sends no Message for it.
                    WechatPayInfoBean payInfo = (WechatPayInfoBean) signInfo;
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = payInfo.getAppid();
                    request.partnerId = payInfo.getPartnerid();
                    request.prepayId = payInfo.getPrepayid();
                    // Fixed package value that WeChat app payment expects alongside the
                    // server-signed fields.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = payInfo.getNoncestr();
                    request.timeStamp = payInfo.getTimestamp();
                    request.sign = payInfo.getSign();
                    LogUtil.d("appid=" + payInfo.getAppid() + ">>>>>>partenerid=" + payInfo.getPartnerid() + ">>>>>>prepayId="
                            + payInfo.getPrepayid() + ">>>>>>nonceStr="
                            + payInfo.getNoncestr() + ">>>>>>timeStamp="
                            + payInfo.getTimestamp() + ">>>>>>sign=" + payInfo.getSign());
                    api.sendReq(request);
                } else if (payCode == UNION_PAY_CODE) {
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
