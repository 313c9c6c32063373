/*
 * Shows the user's balance and allows the withdrawal screen only for a positive amount and an
 * accepted account status. initData asks the presenter for the balance, and success stores the
 * returned balance and status, which the click handler reads later. The withdrawal click checks
 * the status first and then requires a positive amount before it opens TakeOutActivity for a
 * result. onActivityResult reloads the balance when that screen returns.
 */
package com.cydetec.foreman.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.LoginFailDialog;
import com.cydetec.foreman.activity.wallet.MyBankActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.presenter.BalanceActivityPresenter;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.balance_balanceTv)
    TextView balance_balanceTv;
    @BindView(R.id.balance_usableBalanceTv)
    TextView balance_usableBalanceTv;
    @BindView(R.id.balance_toTakeOutLayout)
    LinearLayout balance_toTakeOutLayout;
    /**
     * Stays 0 until success runs, so a withdrawal click before the balance loads shows the "must
     * be greater than 0" toast.
     */
    double amount = 0;
    BalanceActivityPresenter presenter;
    int accountStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BalanceActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @OnClick({R.id.balance_toMybankLayout, R.id.balance_toTakeOutLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_toMybankLayout:
                jumpToActivity(MyBankActivity.class);
                break;
            case R.id.balance_toTakeOutLayout:
                // Status 4 and status 5 each block withdrawal with a warning dialog that cannot be
                // cancelled; the first says dispatching is stopped and the second says the account
                // is blacklisted. Any other value falls through to the amount check.
                if (accountStatus == 4) {

                    LoginFailDialog dialog = LoginFailDialog.createBuilder(BalanceActivity.this).setAlertTitle("警告")
                            .setMsg("您的账号已被停止派单");
                    dialog.setCancelable(false);
                    dialog.show();

                } else if (accountStatus == 5) {

                    LoginFailDialog dialog = LoginFailDialog.createBuilder(BalanceActivity.this).setAlertTitle("警告")
                            .setMsg("您的账号已拉入黑名单，我们将不再为您提供任何服务");
                    dialog.setCancelable(false);
                    dialog.show();

                } else {
                    if (amount <= 0) {
                        ToastUtil.show(this, "可提现金额需大于0");

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("amount", amount);

                        // Request code 0 here is the one that onActivityResult matches to reload
                        // the balance.
                        jumpToActivityForResult(TakeOutActivity.class, 0, bundle);
                    }

                }
                break;
        }
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "余额");
        // The cast relies on createPresenter returning a BalanceActivityPresenter.
        presenter = (BalanceActivityPresenter) mPresenter;
        presenter.getBalance(SpUtil.getUserId() + "");

    }

    /**
     * Both labels show the same value; for example, a balance of 12.5 is written as "12.5" to
     * each.
     */
    public void success(double balance, int status) {
        this.amount = balance;
        balance_balanceTv.setText(balance + "");
        balance_usableBalanceTv.setText(balance + "");
        accountStatus = status;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads regardless of resultCode, so the balance refreshes whether the withdrawal
        // finished or the user backed out of it.
        if (requestCode == 0) {
            presenter.getBalance(SpUtil.getUserId() + "");

        }

    }
}
