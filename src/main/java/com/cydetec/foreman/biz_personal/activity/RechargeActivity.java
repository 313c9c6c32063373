/*
 * Handles account top-up: the user types an amount, a bottom popup lets them pick a payment
 * method, and PayUtil carries out the payment. The amount field is kept to a number with at most
 * two decimal places by a text watcher. payCode is the shared state between the popup's option
 * clicks and the commit click. Results come back to the Handler as Messages whose what matches one
 * of the pay-code constants. onActivityResult and onNewIntent pass later result queries to the
 * same payUtil, which is only created by the commit click.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemPopupwindowPayBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.PayUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.SpUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.PayResult;

import java.util.Map;

/**
 * 余额充值页面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These constants are both the method code passed to PayUtil.pay and the msg.what values the
     * Handler switches on.
     */
    private static final int ALI_PAY_CODE = 1; //支付宝支付码
    private static final int WECHAT_PAY_CODE = 0;//微信支付码
    private static final int UNION_PAY_CODE = 2;//银联支付
    private TextView commit;
    private EditText inputMoney;
    private Typeface typeface;
    private ItemPopupwindowPayBinding popupItem;
    private PopupWindow popupWindow;
    private RelativeLayout alipay;
    private RelativeLayout wechatPay;
    private int userId;
    private RadioButton[] checks = new RadioButton[3];
    private RelativeLayout[] payButtons = new RelativeLayout[3];
    private PayUtil payUtil;
    private RelativeLayout unionPay;
    /**
     * Starts as Alipay, and is set back to Alipay each time the popup opens, because
     * showPopupWindow pre-checks the Alipay radio button.
     */
    private int payCode = ALI_PAY_CODE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void initData() {
        userId = SettingsUtil.getUserId();
        initView();
        SpUtil.putString("intent", "depositActivity");

    }

    private void initView() {
        initTitleBar(R.mipmap.lastpage, "余额充值");
        inputMoney = (EditText) findViewById(R.id.etDepositInput);
        commit = (TextView) findViewById(R.id.deposit_btn);
        commit.setOnClickListener(this);

        //实例化字体
        typeface = Typeface.createFromAsset(getAssets(), "DIN-Bold.otf");
        inputMoney.setTypeface(typeface);
        inputMoney.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_btn:
                // The emptiness check comes first, so parseDouble never sees an empty string. "0."
                // or "0.00" parse to 0.0 and get the toast; "12." parses to 12.0 and opens the
                // popup.
                if (!StringUtil.isEmpty(inputMoney.getText().toString()) && Double.parseDouble(inputMoney.getText().toString()) > 0) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the popup appears at the bottom of the
                    // screen.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    showPopupWindow();
                    payCode = ALI_PAY_CODE;
                } else {
                    ToastUtil.showToast("请输入充值金额");
                }
                break;
            case R.id.ivClose:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.rlDepositAlipay:
                // Both radio buttons are set each time so only one shows as checked, and payCode
                // follows the visible choice.
                popupItem.rbDepositAlipayCheck.setChecked(true);
                popupItem.rbDepositWechatCheck.setChecked(false);
                payCode = ALI_PAY_CODE;
                break;
            case R.id.rlDepositWechat:
                popupItem.rbDepositWechatCheck.setChecked(true);
                popupItem.rbDepositAlipayCheck.setChecked(false);
                payCode = WECHAT_PAY_CODE;
                break;
            case R.id.tvCommit:
                // Each result path in the Handler hides this dialog as its first step.
                showLoadingDialog();
                // Parses the field again; it held a positive amount when the popup opened, and the
                // popup's tvNum shows that copy.
                double payMoney = Double.valueOf(inputMoney.getText().toString());
                payUtil = new PayUtil(this);
                // The Handler is passed in, so the outcome arrives on it as a Message rather than
                // as a return value.
                payUtil.pay(SettingsUtil.getUserId(), payCode, 6, payMoney, String.valueOf(userId), -1L, "充值", handler);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    public void showPopupWindow() {
        //设置contentView
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // A fresh binding is inflated on every open, which is why the click listeners below are
        // attached again each time.
        popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_popupwindow_pay, null, false);
        this.popupWindow = new PopupWindow(mContext);
        // Focusable lets the popup take touches and keys. The transparent background drawable
        // gives it a background drawable without drawing a colour behind the layout.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The amount text is copied once, when the popup opens.
        popupItem.tvNum.setText(inputMoney.getText().toString());
        this.popupWindow.setContentView(popupItem.getRoot());
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupItem.tvNum.setTypeface(typeface);


        popupItem.rbDepositAlipayCheck.setChecked(true);
        popupItem.rlDepositAlipay.setOnClickListener(this);
        popupItem.rlDepositWechat.setOnClickListener(this);
        popupItem.tvCommit.setOnClickListener(this);
        popupItem.ivClose.setOnClickListener(this);


    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            if (!"".equals(str)) {
                // Text that starts with a dot is replaced by "0." with the cursor after the dot.
                // The watcher is removed around setText so this change does not trigger
                // afterTextChanged again.
                if (str.startsWith(".")) {
                    inputMoney.removeTextChangedListener(watcher);
                    inputMoney.setText("0.");
                    inputMoney.setSelection(2);
                    inputMoney.addTextChangedListener(watcher);
                } else if ((str.contains(".") && (str.length() - str.indexOf(".") > 3))) {//限制只能输入到小数点后2位，小数点也算一位
                    inputMoney.setText(str.substring(0, str.length() - 1));
                    inputMoney.setSelection(inputMoney.getText().toString().length());
                }


            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 leads to a union-pay state query on payUtil.
        if (requestCode == 10) {
            payUtil.requestUnionPayState();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d(intent.getStringExtra("queryPayResult"));
        // The new intent must carry the extra "queryPayResult" with that same string as its value
        // before a WeChat result query runs.
        if ("queryPayResult".equals(intent.getStringExtra("queryPayResult"))) {
            payUtil.queryWechatPayResult();
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Hidden first, so the loading dialog goes away whichever branch follows.
            hideLoadingDialog();
            switch (msg.what) {
                case WECHAT_PAY_CODE://微信支付回调
                    // A null obj shows nothing. "HIDE" only hides the dialog; any other string
                    // except "SUCCESS" counts as a failure.
                    if (null != msg.obj) {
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
                case ALI_PAY_CODE:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        ToastUtil.showToast("充值成功");
                        finish();
                    } else {
                        // 支付失败
                        ToastUtil.showToast("支付失败");
                    }
                    break;
                case UNION_PAY_CODE:
                    // For union pay, obj is cast to BaseBean. Its result flag picks between a
                    // fixed success toast and the bean's own message.
                    BaseBean dataUnion = (BaseBean) msg.obj;
                    if (dataUnion.isResultFlag()) {
                        ToastUtil.showToast("success");
                    } else {
                        ToastUtil.showToast(dataUnion.getMsg());
                    }

                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // popupWindow is null until the popup has been opened once, so the null check is needed.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
