/*
 * Withdrawal screen: it reads the withdrawable balance from the launching intent and watches the
 * amount field and the bank label. The submit button is enabled only when a card is set and the
 * amount is above 0 and no more than the balance. Tapping the bank row asks the presenter for the
 * user's cards, which come back through success and open a picker. Picking a card, or adding one
 * through AddBankCardActivity, stores its name and account and updates the label. Submit passes
 * the amount and card on to TakeOutVerifyActivity, and the title bar leads back or to the
 * withdrawal record screen.
 */
package com.cydetec.foreman.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.Entity.BankInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.TitleBarView;
import com.cydetec.foreman.activity.order.AddBankCardActivity;
import com.cydetec.foreman.activity.wallet.TakeOutRecordActivity;
import com.cydetec.foreman.activity.wallet.TakeOutVerifyActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.dialog.BankCardSelectDialog;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.TakeOutActivityPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;

import java.util.List;

/**
 * 提现
 */
public class TakeOutActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.takeOut_showBankDialogLayout)
    LinearLayout takeOut_showBankDialogLayout;
    @BindView(R.id.takeOut_balance)
    EditText takeOut_balance;
    @BindView(R.id.takeOut_bankTv)
    TextView takeOut_bankTv;
    @BindView(R.id.takeOut_saveTv)
    TextView takeOut_saveTv;
    @BindView(R.id.takeOut_balanceTv)
    TextView takeOut_balanceTv;

    TakeOutActivityPresenter presenter;

    /**
     * Withdrawable balance from the intent extra amount and the upper bound checked against
     * inputMoney; it stays 0 if getIntent returns null.
     */
    double amount = 0;
    /**
     * Bank name and full account number of the chosen card, set by the picker or the add-card
     * result and sent with submit; both are null until a card is chosen.
     */
    String name, account;

    /**
     * inputMoney is 0 when the text is empty or does not parse. takeOutMoney is what submit sends,
     * and it must be above 0 to leave this screen.
     */
    double inputMoney;
    double takeOutMoney = 0;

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
        initTitleBar(R.drawable.arrow_left, "提现", "提现记录", this);
        if (getIntent() != null) {
            amount = getIntent().getExtras().getDouble("amount");
        }
        // The raw double is shown as it is, e.g. 100.5 displays as 可提现金额 100.5 元.
        takeOut_balanceTv.setText("可提现金额 " + amount + " 元");

        // Every edit of the amount re-runs verifyInput, so the button state follows the text.
        takeOut_balance.addTextChangedListener(textWatcher);

        // mPresenter comes from createPresenter, so this cast holds; it must be set before the
        // bank row is tapped.
        presenter = (TakeOutActivityPresenter) mPresenter;
    }

    /**
     * Passed to initTitleBar as its listener, but the override below installs its own listener, so
     * this body stays empty.
     */
    @Override
    public void onClick(View v) {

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
            // Reads both views fresh rather than using s, so the bank label is checked again on
            // every keystroke.
            verifyInput(takeOut_balance.getText().toString().trim(), takeOut_bankTv.getText().toString().trim());
        }
    };

    /**
     * Parses the amount and sets the submit button's state. Empty or unparsable text, such as
     * 1.2.3, makes both amounts 0. With amount 100 and a card chosen, 50 enables the button with
     * the blue background, while 150, 0 or -5 disable it with the light one.
     */
    private void verifyInput(String money, String bank) {
        LogUtil.d(money + "money");
        try {
            if (!money.equals("")) {
                inputMoney = Double.parseDouble(money);
                takeOutMoney = inputMoney;
            } else {
                takeOutMoney = 0;
                inputMoney = 0;
            }
        } catch (Exception e) {
            takeOutMoney = 0;
            inputMoney = 0;
        }

        // The label holds this literal until clickItem or onActivityResult sets a card, so no
        // amount can enable submit before then.
        if (!bank.equals("添加银行卡")) {
            if (inputMoney <= amount && inputMoney > 0) {
                takeOut_saveTv.setEnabled(true);
                takeOut_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
            } else {
                takeOut_saveTv.setEnabled(false);
                takeOut_saveTv.setBackgroundResource(R.drawable.radius_lblue_solid_shape);
            }
        } else {
            takeOut_saveTv.setEnabled(false);
            takeOut_saveTv.setBackgroundResource(R.drawable.radius_lblue_solid_shape);
        }

    }

    @OnClick({R.id.takeOut_showBankDialogLayout, R.id.takeOut_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takeOut_showBankDialogLayout:
                // The user id from SpUtil is sent as a string; the presenter's reply arrives in
                // success, which opens the picker.
                presenter.getBankInfo(SpUtil.getUserId() + "");
                break;
            case R.id.takeOut_saveTv:
                // Only a non-positive amount is rejected here; the balance limit is kept through
                // verifyInput disabling the button.
                if(takeOutMoney > 0){
                    Bundle bundle = new Bundle();
                    bundle.putDouble("money",takeOutMoney);
                    bundle.putString("bankAccount",account);
                    bundle.putString("bankName",name);
                    bundle.putDouble("money",takeOutMoney);
                    bundle.putInt("type",1);
                    jumpToActivity(TakeOutVerifyActivity.class,bundle);
                }else{
                    ToastUtil.show(this,"提现金额需大于0");
                }
                break;
        }
    }

    /**
     * The l argument is not used: the back icon finishes this screen and the right text opens
     * TakeOutRecordActivity. Nothing is wired if the layout has no titleBarView.
     */
    @Override
    public void initTitleBar(int leftIconId, String text, String rightText, View.OnClickListener l) {
        TitleBarView titleBarView = findViewById(R.id.titleBarView);
        if (titleBarView != null) {
            titleBarView.initTitleBar(leftIconId, text, rightText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.title_finishTv) {
                        finish();
                    } else if (v.getId() == R.id.title_rightTv) {
                        jumpToActivity(TakeOutRecordActivity.class);
                    }
                }
            });
        }
    }

    /**
     * Any touch while an EditText has focus clears that focus and hides the soft keyboard, then
     * the event is dispatched as usual, so tapping elsewhere closes the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            v.clearFocus();
            //获取InputMethodManager，隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the card picker for the fetched cards. Choosing a card updates the label and, if the
     * typed amount is above 0 and within the balance, enables submit.
     */
    public void success(List<BankInfo> datas) {
        BankCardSelectDialog dialog = new BankCardSelectDialog();
        dialog.showDialog(getSupportFragmentManager());
        dialog.setDatas(datas);
        dialog.setClickListener(new BankCardSelectDialog.IClickListener() {
            @Override
            public void clickItem(BankInfo bankInfo) {
                String bankName = bankInfo.getBankName();
                String bankAccount = bankInfo.getBankAccount();
                // Kept for the submit bundle.
                name = bankName;
                account = bankAccount;
                // Only the last four characters are shown, e.g. bank name X with an account ending
                // in 5678 displays X(5678).
                String endStr = bankAccount.substring(bankAccount.length() - 4, bankAccount.length());

                takeOut_bankTv.setText(bankName + "(" + endStr + ")");

                // The TextWatcher only runs on amount edits, so choosing a card re-checks the
                // amount here. This branch can only enable the button and never disables it.
                if (!takeOut_balance.getText().toString().trim().isEmpty() && inputMoney <= amount && inputMoney > 0) {
                    takeOut_saveTv.setEnabled(true);
                    takeOut_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
                }


                dialog.dismiss();
            }

            @Override
            public void addBank() {
                dialog.dismiss();
                // Request code 0 is the one onActivityResult matches to read the newly added card.
                jumpToActivityForResult(AddBankCardActivity.class, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful add-card result that carries data changes the card; a cancelled one
        // keeps the previous choice.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                name = bundle.getString("bankName");
                // The new card's number arrives under the key bankCard and is stored in account
                // for submit.
                account = bundle.getString("bankCard");
                String endStr = account.substring(account.length() - 4, account.length());
                takeOut_bankTv.setText(name + "(" + endStr + ")");

                if (!takeOut_balance.getText().toString().trim().isEmpty() && inputMoney <= amount && inputMoney > 0) {
                    takeOut_saveTv.setEnabled(true);
                    takeOut_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
                }
            }
        }
    }
}
