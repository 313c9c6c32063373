/*
 * Runs a wallet withdrawal screen. It reads the available balance and a starting card id from the
 * launching intent, and a text watcher keeps takeOutMoney in step with the amount field. The user
 * picks a card from a list that success shows, or adds one through AddBankCardActivity. Saving
 * checks the amount is above zero, not above the balance and that a card is shown, then opens a
 * payment password dialog. A complete password goes to checkPayPassword, and a successful check
 * calls takeOut, which posts the withdrawal and moves to ResultDetailActivity.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.TakeOutActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.TitleBarView;
import com.cydetec.foreman.infrastructure.view.dialog.BankCardSelectDialog;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;
import com.cydetec.foreman.model.BankInfo;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 钱包 - 提现
 */

public class TakeOutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initData by casting the base class's mPresenter, so it is null until initData has
     * run.
     */
    TakeOutActivityPresenter presenter;
    /**
     * Available balance from the intent extra "restMoney"; it is the upper limit for a withdrawal
     * and the value the all-balance button fills in.
     */
    double amount = 0.00;
    /**
     * Amount to withdraw, rewritten by verifyInput on every edit; it is 0 when the field is empty
     * or cannot be parsed.
     */
    double takeOutMoney = 0.0;
    @BindView(R.id.takeOut_balance)
    EditText takeOut_balance;
    @BindView(R.id.takeOut_bankTv)
    TextView takeOut_bankTv;
    @BindView(R.id.takeOut_showBankDialogLayout)
    LinearLayout takeOut_showBankDialogLayout;
    @BindView(R.id.takeOut_saveTv)
    TextView takeOut_saveTv;
    @BindView(R.id.takeOut_balanceTv)
    TextView takeOut_balanceTv;
    @BindView(R.id.takeOut_balanceAllTv)
    TextView takeout_balanceAllTv;


    /**
     * Starts from the intent extra "bankCardId", is replaced when a card is picked in the
     * selection dialog, and is sent as the card id in takeOut.
     */
    int bankCardId;
    /**
     * Bank name and account of the chosen card, filled by the selection dialog or the add-card
     * result; they label the password dialog and go with the withdrawal request.
     */
    String name, account;
    double inputMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TakeOutActivityPresenter();
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "提现", "", this);
        if (getIntent() != null) {
            // A Bundle getter returns 0 for a missing key, so with no "restMoney" extra the
            // balance is 0 and every positive amount fails the balance check.
            Bundle b = getIntent().getExtras();
            amount = b.getDouble("restMoney");
            bankCardId = b.getInt("bankCardId");
        }
        // The double is concatenated without formatting, so a balance of 100 shows as "100.0".
        takeOut_balanceTv.setText("当前账户余额 " + amount + " 元，");
        // From here on every change to the field, including the text set by the all-balance
        // button, passes through verifyInput.
        takeOut_balance.addTextChangedListener(textWatcher);
        presenter = (TakeOutActivityPresenter) mPresenter;


    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field itself rather than s and trims it, so " 12.5 " becomes 12.5.
            verifyInput(takeOut_balance.getText().toString().trim(), takeOut_bankTv.getText().toString().trim());
        }
    };


    /**
     * Empty text resets both values to 0. Text that fails to parse also resets both values to 0.
     */
    private void verifyInput(String money, String bank) {
        LogUtil.d(money + "money");
        try {
            // Double.parseDouble also accepts forms such as "1e3" (1000) and "-5"; a negative
            // value is kept here and only rejected by the greater-than-zero check on save.
            if (!money.equals("")) {
                inputMoney = Double.parseDouble(money);
                takeOutMoney = inputMoney;
            } else {
                takeOutMoney = 0.00;
                inputMoney = 0.00;
            }
        } catch (Exception e) {
            takeOutMoney = 0.00;
            inputMoney = 0.00;
        }

    }


    /**
     * The three views are wired to this method by TakeOutActivity_ViewBinding, with click
     * debouncing.
     */
    @OnClick({R.id.takeOut_showBankDialogLayout, R.id.takeOut_saveTv, R.id.takeOut_balanceAllTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takeOut_showBankDialogLayout:
                // Asks the presenter for the user's bank cards with the saved login token.
                presenter.getBankInfo(SettingsUtil.getToken());
                break;
            case R.id.takeOut_saveTv:

                // Checks run in this order: amount above zero, then not above the balance, then a
                // card chosen. With a balance of 100, an input of 150 opens the tip dialog, an
                // empty field shows the amount toast, and 50 with no card shows the card toast.
                if (takeOutMoney > 0) {
                    if (takeOutMoney > amount) {
                        // Both buttons of the tip only close it; the amount field is left as
                        // typed.
                        TipDialog.getInstance(getSupportFragmentManager())
                                .setContent("提现金额不能大于余额")
                                .setOnClickListener(new TipDialog.IOnClickListener() {
                                    @Override
                                    public void clickCancel(TipDialog dialog) {
                                        dialog.getDialog().dismiss();
                                    }

                                    @Override
                                    public void clickConfirm(TipDialog dialog) {
                                        dialog.getDialog().dismiss();
                                    }
                                });
                    } else {
                        // The placeholder label "添加银行卡" counts as no card selected, the same as an
                        // empty label.
                        if (takeOut_bankTv.getText().length() != 0 && !"添加银行卡".equals(takeOut_bankTv.getText().toString())) {
                            showAccountDialog();
                        } else {
                            ToastUtil.show(mActivity, "请选择银行卡");
                        }
                    }

                } else {
                    ToastUtil.show(TakeOutActivity.this, "提现金额需大于0");
                }
                break;
            case R.id.takeOut_balanceAllTv:
                // The text watcher then sets takeOutMoney equal to amount, which passes the
                // not-above-balance check because the two are equal.
                takeOut_balance.setText(amount + "");
                break;
            default:
                break;
        }
    }

    /**
     * Required by View.OnClickListener. Clicks are handled in onViewClicked and in the title bar
     * listener instead.
     */
    @Override
    public void onClick(View view) {


    }

    @Override
    public void initTitleBar(int leftIconResourceId, String title, String rightStr, View.OnClickListener onClickListener) {
        // If the layout has no title bar, nothing is set up.
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        if (titleBarView != null) {
            titleBarView.initTitleBar(leftIconResourceId, title, rightStr, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the view with id title_finishTv closes the screen; other ids in the
                    // title bar do nothing.
                    switch (v.getId()) {
                        case R.id.title_finishTv:
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //触摸时若焦点在输入框上，清除焦点并隐藏软键盘
        View view = getCurrentFocus();
        if (view != null) {
            if (view instanceof EditText) {
                view.clearFocus();
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }
        // Passing the event to super keeps normal delivery, so a tap that hides the keyboard still
        // reaches the view that was touched.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Shows a fresh selection dialog for the given cards. Picking a card stores its name, account
     * and id; choosing to add a card opens AddBankCardActivity with request code 0, which
     * onActivityResult handles.
     */
    public void success(List<BankInfo> datas) {
        final BankCardSelectDialog dialog = new BankCardSelectDialog();
        dialog.showDialog(getSupportFragmentManager());
        dialog.setDatas(datas);
        dialog.setClickListener(new BankCardSelectDialog.IClickListener() {
            @Override
            public void clickItem(BankInfo bankInfo) {
                String name = bankInfo.getBankName();
                String account = bankInfo.getBankAccount();
                TakeOutActivity.this.name = name;
                TakeOutActivity.this.account = account;
                TakeOutActivity.this.bankCardId = bankInfo.getId();
                // Takes the last four characters, so account "6222020200112233" gives "2233"; the
                // account must have at least four characters or substring throws.
                String endStr = account.substring(account.length() - 4, account.length());
                // With an empty bank name the label is just "(2233)".
                if (StringUtil.isEmpty(name)) {
                    takeOut_bankTv.setText("(" + endStr + ")");
                } else {
                    takeOut_bankTv.setText(name + "(" + endStr + ")");
                }

                dialog.dismiss();
            }

            @Override
            public void addBank() {
                dialog.dismiss();
                jumpToActivityForResult(AddBankCardActivity.class, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加银行卡的返回
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle b = data.getExtras();
                name = b.getString("bankName");
                account = b.getString("bankCard");
                // Same last-four-characters label as in the selection dialog, without the
                // empty-name check.
                String endStr = account.substring(account.length() - 4, account.length());
                takeOut_bankTv.setText(name + "(" + endStr + ")");
            }
        }
    }

    //提现
    public void takeOut(int uid, String num, String bankname, double cashBalance, final int bankId) {
        showLoadingDialog();
        NetWork.insertWithdrawDeposit(uid, bankname, num, bankId, cashBalance, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                hideLoadingDialog();
                try {
                    // Code 0 opens the result screen and closes this one; any other code shows the
                    // server's message. An exception in either branch is only printed.
                    if (baseResult.getCode() == 0) {
                        jumpToActivityAndFinish(ResultDetailActivity.class);
                    } else {
                        ToastUtil.show(TakeOutActivity.this, baseResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure hides the loading dialog and shows a toast; the user has to
                // submit again from the save button.
                hideLoadingDialog();
                ToastUtil.show(TakeOutActivity.this, "提现失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 提现时弹出此对话框输入支付密码
     */
    private void showAccountDialog() {
        final View view = LayoutInflater.from(TakeOutActivity.this).inflate(R.layout.dialog_alipay_money, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(TakeOutActivity.this);
        final AlertDialog alertDialog = builder.setView(view).create();
        // Touching outside does not close the dialog; it closes through the close icon or once the
        // password is complete.
        alertDialog.setCanceledOnTouchOutside(false);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        final PwdEditText password = (PwdEditText) view.findViewById(R.id.pet_identity_verify);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);

        if (StringUtil.isEmpty(name)) {
            tv_name.setText("");
        } else {
            tv_name.setText("转账到" + name);
        }

        // The amount is shown as a plain double, so 50 appears as "¥ 50.0".
        tv_money.setText("¥ " + takeOutMoney + "");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        password.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pwd) {
                // The listener fires on every change but acts only when the password reaches the
                // widget's full length, for example on the sixth digit of a six-box field.
                if (pwd.length() == password.getTextLength()) {
                    if (alertDialog.isShowing()) {
                        // The dialog closes before the server check, and the password is read from
                        // the widget's text, not from pwd.
                        alertDialog.dismiss();
                    }
                    checkPayPassword(password.getText().toString());
                }
            }
        });

        // After about one second the task toggles the soft keyboard so it comes up for the
        // password field. It then cancels its own timer so the timer's thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }

        }, 999);
        alertDialog.show();
    }

    //校验提现时的支付密码
    private void checkPayPassword(String password) {
        // Checks the payment password against the saved user id.
        NetWork.checkPayPassword(password, SettingsUtil.getUserId(), new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {  //code为0并且resultFlag 为true 才算成功
                    if (baseResult.getResultFlag()) {
                        ToastUtil.show(mActivity, baseResult.getMsg());
                        // Uses the name, account, amount and card id held in the fields when the
                        // reply arrives. If the code is 0 but resultFlag is false, nothing is
                        // shown and no withdrawal is made.
                        takeOut(SettingsUtil.getUserId(), account, name, takeOutMoney, bankCardId);
                    }
                } else {
                    // Any non-zero code is shown as a wrong password. "确定" only closes the tip,
                    // and "忘记密码" opens ForgotPasswordActivity.
                    TipDialog.getInstance(getSupportFragmentManager())
                            .setContent("您输入的密码错误，请重试")
                            .setCancelText("确定")
                            .setConfirmText("忘记密码")
                            .setOnClickListener(new TipDialog.IOnClickListener() {
                                @Override
                                public void clickCancel(TipDialog dialog) {
                                    dialog.getDialog().dismiss();
                                }

                                @Override
                                public void clickConfirm(TipDialog dialog) {
                                    dialog.getDialog().dismiss();
                                    jumpToActivity(ForgotPasswordActivity.class);
                                }
                            });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a toast is shown; the user has to start again from the save button.
                ToastUtil.show(TakeOutActivity.this, "密码校验失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
