/*
 * Lets the user settle a foreman's wage: it shows the foreman details passed in the Intent,
 * prefills the amount and loads the user's account balance on start. Pressing the confirm button
 * parses the amount into payMoney and opens a bottom popup where payCode records the chosen
 * payment row, and the commit button routes on it. Balance payment asks for a payment password,
 * checks it on the server, then posts the encrypted settlement request. Alipay payment posts the
 * same encrypted request to get signed order info, runs the Alipay SDK on a worker thread and
 * reports the outcome through mHandler.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.ForgotPasswordActivity;
import com.cydetec.foreman.databinding.PopupwindowSalaryCloseBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.Constants;
import com.cydetec.foreman.infrastructure.utils.Aes;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.RSAUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.md5.DigestUtils;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;
import com.cydetec.foreman.model.BalanceSalaryBean;
import com.cydetec.foreman.model.BalanceSalaryDetailBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.DetailBean;
import com.cydetec.foreman.model.PayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 工资结算
 */
public class SalaryCloseActivity extends BaseActivity {

    @BindView(R.id.et_charge)
    EditText etCharge;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Foreman details and salt come from the launching Intent in initData; salt is mixed into the
     * hashed login password before RSA encryption in fetchSignInfo and balance().
     */
    private String foremanName, foremanPhone, foremanId, salt;
    /**
     * Amount to prefill, read from the Intent with a default of 0, in which case the field is left
     * empty.
     */
    private double amountSettled;
    /**
     * Amount parsed from etCharge when the confirm button is pressed; used for the balance check,
     * both dialogs' text and both request beans.
     */
    private double payMoney;
    private String bankCardName;
    private String bankCardNum;
    private int bankCardId;
    /**
     * Account balance stored by loadData; it stays 0 until that request succeeds, so the popup
     * hides the balance option for any positive amount until then.
     */
    private double balance;
    private PopupWindow popupWindow;
    private PopupwindowSalaryCloseBinding popupItem;
    private double restMoneyValue;
    int accountStatus;
    /**
     * Chosen payment method: 0 balance, 1 Alipay, 2 the rlWachat row, -1 when the balance cannot
     * cover payMoney.
     */
    private int payCode = 0;
    /**
     * Type code passed unchanged into every BalanceSalaryBean this screen sends.
     */
    private int type = 10;
    @BindView(R.id.salary_toDetail)
    TextView salaryToDetail;

    /**
     * Message code that hands the Alipay result from the pay thread to mHandler.
     */
    private static final int ALI_PAY_CODE = 111;

    /**
     * Created without an explicit Looper while the activity is constructed, so messages are
     * handled on the main thread, where toasts and finish() can run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALI_PAY_CODE:
                    // msg.obj is the map returned by PayTask.payV2 in pay(); PayResult wraps it to
                    // read the status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is treated as success and closes the screen, "6001" as a
                    // cancellation that keeps it open, and any other status as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showToast("支付取消");
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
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
        return R.layout.activity_salary_close;
    }

    @Override
    protected void initData() {
        setTitle("工资结算");
        // Any of these string extras is null when the caller omits it.
        foremanName = getIntent().getStringExtra("foremanName");
        foremanPhone = getIntent().getStringExtra("foremanPhone");
        foremanId = getIntent().getStringExtra("foremanId");
        salt = getIntent().getStringExtra("salt");
        amountSettled = getIntent().getDoubleExtra("amountSettled", 0);
        tvName.setText(foremanName);
        tvPhone.setText(foremanPhone);
        // Only a nonzero amount is prefilled; concatenating a double keeps its decimal form, so
        // 150 shows as "150.0".
        if (amountSettled != 0) {
            etCharge.setText(amountSettled + "");
        }
        // Limits the keyboard to digits with a decimal point.
        etCharge.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        etCharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断小数点后只能输入两位
                String MONEYS = "^\\d+.$";
                // When the text is one or more digits followed by one last character, as in "12.",
                // the length limit becomes the current length plus two, so "12." (3 chars) allows
                // at most 5, i.e. "12.34". Each match replaces the filter, and the cap stays until
                // the next match.
                Pattern pattern = Pattern.compile(MONEYS);
                Matcher matcher = pattern.matcher(s);
                if (matcher.matches()) {
                    etCharge.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});//设置数字的最大长度
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The balance it stores is what showPopupWindow later compares with payMoney, once the
        // response has arrived.
        loadData();
    }

    /**
     * 到账页面点击转账时提交的弹出pop
     */

    public void showPopupWindow() {
        // The first child of the content frame is used as the anchor view for showAtLocation.
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // A new binding and PopupWindow are built on every call, and the listeners below attach to
        // that fresh instance.
        popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popupwindow_salary_close, null, false);
        popupWindow = new PopupWindow(mContext);
        // Focusable so the popup takes input; outside touches are not set to dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(popupItem.getRoot());
        popupItem.tvBalanceMoney.setText(balance + "元");
        // Balance is offered only when it covers the amount: balance 500 with payMoney 300 shows
        // the balance row and sets payCode 0, while payMoney 600 hides it and sets payCode -1, so
        // commit starts nothing until another row is picked.
        if (balance >= payMoney) {
            popupItem.tvNoBalabce.setVisibility(View.GONE);
            popupItem.rbBalance.setVisibility(View.VISIBLE);
            payCode = 0;
        } else {
            popupItem.tvNoBalabce.setVisibility(View.VISIBLE);
            popupItem.rbBalance.setVisibility(View.GONE);
            payCode = -1;
        }

        //showAtLocation(View parent, int gravity, int x, int y)， 其中x，y是相对于gravity位置的偏移量，正数向右、向下，负数向左、向上。

        // 设置弹窗位置
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The balance radio is checked even when hidden; payCode, not the radio state, decides
        // what commit does.
        popupItem.rbBalance.setChecked(true);
        popupItem.rlBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the balance row are ignored when balance is below payMoney, leaving
                // payCode as it was.
                if (balance < payMoney) {
                    return;
                }
                popupItem.rbBalance.setChecked(true);
                popupItem.rbAlipay.setChecked(false);
                popupItem.rbWachat.setChecked(false);
                payCode = 0;
            }
        });
        // Each row click unchecks the other two radios itself and records its own code in payCode.
        popupItem.rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupItem.rbBalance.setChecked(false);
                popupItem.rbAlipay.setChecked(true);
                popupItem.rbWachat.setChecked(false);
                payCode = 1;
            }
        });
        popupItem.rlWachat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupItem.rbBalance.setChecked(false);
                popupItem.rbAlipay.setChecked(false);
                popupItem.rbWachat.setChecked(true);
                payCode = 2;
            }
        });
        // The popup is dismissed first, then payCode decides: balance goes through the password
        // dialog, Alipay fetches sign info directly.
        popupItem.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                if (payCode == 0) {
                    showAccountDialog();
                } else if (payCode == 1) {
                    fetchSignInfo();
                }
            }
        });
        popupItem.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Requests account detail for the logged-in user and keeps only the balance; on error a toast
     * shows and the previous balance stays.
     */
    private void loadData() {
        int userId = SettingsUtil.getUserId();
        NetWork.BalanceDetail(userId, new Observer<BaseResult<BalanceSalaryDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<BalanceSalaryDetailBean> homeDateBaseResult) {
                // Code 0 is the success signal checked by every request on this screen; other
                // codes show the server message.
                if (homeDateBaseResult.getCode() == 0) {
                    balance = homeDateBaseResult.getData().getObj().getBalance();
                } else {
                    ToastUtil.show(SalaryCloseActivity.this, homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SalaryCloseActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.tv_sure, R.id.salary_toDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // An empty or unparsable amount stops here with a toast, so payMoney keeps its
                // previous value and no popup opens.
                String money = etCharge.getText().toString().trim();
                if (StringUtil.isEmpty(money)) {
                    ToastUtil.showToast("转账金额不能为空");
                } else {
                    try {
                        payMoney = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast("转账金额格式不正确");
                        // Leaves the switch, skipping showPopupWindow.
                        break;
                    }
                    showPopupWindow();
                }
                break;
            case R.id.salary_toDetail:
                // Opens the settlement records for the foremanId received in the Intent.
                Intent intent = new Intent(SalaryCloseActivity.this, SettlementRecordsActivity.class);
                intent.putExtra("foremanId", foremanId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the Alipay settlement request: the stored password is hashed, salt is appended and
     * the result hashed again, then RSA-encrypted with the embedded public key; the settlement
     * bean is serialized to JSON and AES-encrypted with Constants.SECRET_DATA. On code 0 the
     * server's returned string goes to pay().
     */
    private void fetchSignInfo() {
        String pwd = SettingsUtil.getPassword();
        String publicKeyStr = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\n" +
                "dncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\n" +
                "xU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\n" +
                "dW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\n" +
                "ua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\n" +
                "DqClmwIDAQAB";
        // The inner hash covers the password alone; salt is appended to that hash before the outer
        // hash.
        String cipherText = RSAUtil.encrypt(publicKeyStr, DigestUtils.encryptThisString(DigestUtils.encryptThisString(pwd) + salt));
        String remark = etRemark.getText().toString().trim();
        BalanceSalaryBean balanceBean = new BalanceSalaryBean(payMoney, type, SettingsUtil.getUserId(), remark, foremanId, foremanName, foremanPhone);
        String json = new Gson().toJson(balanceBean);
        // If AES encryption throws, request stays null and is still sent.
        String request = null;
        try {
            request = Aes.aesEncrypt(json, Constants.SECRET_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("devuser:payJson:" + json + ",keyText:" + request);
        NetWork.ALiPaySalary(SettingsUtil.getToken(), request, cipherText, new Observer<BaseResult<DetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<DetailBean> homeDateBaseResult) {
                if (homeDateBaseResult.getCode() == 0) {
                    // getObj() holds the signed order string passed to the Alipay SDK.
                    pay(homeDateBaseResult.getData().getObj());
                } else {
                    ToastUtil.show(SalaryCloseActivity.this, homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SalaryCloseActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map
     * goes back to mHandler under ALI_PAY_CODE, which shows the outcome on the main thread.
     */
    private void pay(final String signInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SalaryCloseActivity.this);
                Map<String, String> result = alipay.payV2(signInfo, true);
                Message msg = Message.obtain(mHandler, ALI_PAY_CODE);
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Same password and payload encryption as fetchSignInfo, but posted to the balance settlement
     * endpoint; code 0 closes the screen directly with no SDK step.
     */
    private void balance() {
        String pwd = SettingsUtil.getPassword();
        String publicKeyStr = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsFql++V2+DFKXIGOZc7W6QCCouzTum/K\n" +
                "dncyVSOpO6UI3ZU6z/xRc5Rz+zLvdbPqvQIiuCt0FS1eoUyCWEIZVMiPv+lr4uFAyOLufkdqSvCC\n" +
                "xU3tKbwp12kcWHjIT7BNboCMocv6BueLsS7C/5NDVYDD8CLEmIXSCmAx/ObEOFW7MUJkKTtG/YhB\n" +
                "dW+oMDAfTRI4OSzIU2pb7QmyCtXYlFDzlUlqqz+0FfFRsNzLTDijIsZwZHLh/RjcTvchTE40kx7w\n" +
                "ua89g3eVxugAlAWHVDihuEG5bUGdmz6EOase1tq9IWUKNxkW/vo03deSEefG7YEA5ax5WnuvJsPE\n" +
                "DqClmwIDAQAB";
        String cipherText = RSAUtil.encrypt(publicKeyStr, DigestUtils.encryptThisString(DigestUtils.encryptThisString(pwd) + salt));
        String remark = etRemark.getText().toString().trim();
        BalanceSalaryBean balanceBean = new BalanceSalaryBean(payMoney, type, SettingsUtil.getUserId(), remark, foremanId, foremanName, foremanPhone);
        String json = new Gson().toJson(balanceBean);
        String request = null;
        try {
            request = Aes.aesEncrypt(json, Constants.SECRET_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("devuser:payJson:" + json + ",keyText:" + request);
        NetWork.BalanceSalary(SettingsUtil.getToken(), request, cipherText, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult homeDateBaseResult) {
                if (homeDateBaseResult.getCode() == 0) {
                    ToastUtil.show(SalaryCloseActivity.this, "支付成功");
                    finish();
                } else {
                    ToastUtil.show(SalaryCloseActivity.this, homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SalaryCloseActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Payment password dialog for balance payment, reached from the commit button when payCode is
     * 0.
     */
    private void showAccountDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alipay_money, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Views are looked up in the inflated dialog layout, so tvName here shadows the activity
        // field of the same name.
        ImageView ivClose = view.findViewById(R.id.ivClose);
        final PwdEditText pet_identity_verify = view.findViewById(R.id.pet_identity_verify);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        tvName.setText("转账到" + foremanName);
        tvMoney.setText("¥ " + payMoney);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        pet_identity_verify.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pwd) {
                // Fires once the entered text reaches the widget's full length; the dialog is
                // dismissed before the server check starts.
                if (pwd.length() == pet_identity_verify.getTextLength()) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    checkPayPassword(pet_identity_verify.getText().toString());
                }
            }
        });
        // After 999 ms the soft keyboard is toggled so it comes up with the dialog; the timer
        // cancels itself after its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) SalaryCloseActivity.this.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 999);
        alertDialog.show();
    }

    /**
     * Sends the entered password with the user id; balance() runs only when the code is 0 and
     * getResultFlag() is true, a false flag does nothing, and any other code shows a tip dialog
     * offering retry or password recovery.
     */
    private void checkPayPassword(String password) {
        NetWork.checkPayPassword(password, SettingsUtil.getUserId(), new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    if (baseResult.getResultFlag()) {
                        ToastUtil.show(mActivity, baseResult.getMsg());
                        balance();
                    }
                } else {
                    // The cancel button only closes the tip, so the user must press confirm again
                    // to reopen the password dialog.
                    TipDialog.getInstance(getSupportFragmentManager())
                            .setContent("您输入的密码错误，请重试").setCancelText("确定").setConfirmText("忘记密码")
                            .setOnClickListener(new TipDialog.IOnClickListener() {
                                @Override
                                public void clickCancel(TipDialog dialog) {
                                    dialog.getDialog().dismiss();
                                }

                                @Override
                                public void clickConfirm(TipDialog dialog) {
                                    dialog.getDialog().dismiss();
                                    // Opens password recovery after the tip dialog closes.
                                    jumpToActivity(ForgotPasswordActivity.class);
                                }
                            });
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SalaryCloseActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
