/*
 * Shows the user's wallet balance and leads to the charge, balance detail, bank card and
 * withdrawal screens. On each onResume, loadData fetches wallet info on an IO thread. Back on the
 * main thread it stores the balance, card id, card number and name, and salt in fields, and shows
 * the balance. When the user taps withdraw, the account status and balance are checked before a
 * bottom popup offers bank card or Alipay. The bank card choice queries the card list and either
 * sets up a prompt to add a card or starts TakeOutActivity with the stored balance and card
 * details.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemDialogWithdrawBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.api.ICreateOrderService;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoginFailDialog;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.cydetec.foreman.model.BankCardListBean;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.WalletBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Des:我的余额
 */
public class BalanceActivity extends BaseActivity {
    /**
     * Each successful wallet fetch overwrites this value. Until then its starting value of 1 lets
     * the positive-balance check on withdraw pass.
     */
    private double restMoneyValue = 1;
    private String bankCardName;
    private String bankCardNum;
    /**
     * A value of 0 means the wallet info reported no card. It is checked before the card number
     * and name are read and before they are put into the TakeOutActivity bundle.
     */
    private int bankCardId;
    @BindView(R.id.balance_toBalanceTv)
    TextView balance_balanceTv; //余额
    @BindView(R.id.balance_toTakeOutTv)
    TextView balance_usableBalanceTv; //可提现余额
    @BindView(R.id.balance_toMybankLayout)
    RelativeLayout balance_toMyBankLayout; //我的银行卡
    @BindView(R.id.balance_toTakeOutLayout)
    RelativeLayout balance_toTakeOutLayout; //提现
    @BindView(R.id.balance_toChargeRl)
    RelativeLayout balance_toChargeRl;  //充值跳转
    @BindView(R.id.balance_toDetail)
    TextView balance_toDetail; //余额明细
    /**
     * Salt from the latest successful wallet fetch, null before one succeeds. It goes to the
     * charge flow through SaveInfo and to the Alipay flow as an extra.
     */
    private String salt;
    /**
     * A new popup is created on each showPopupWindow call. The popup's click handlers dismiss
     * whichever instance this field holds at that moment.
     */
    private PopupWindow popupWindow;
    private ItemDialogWithdrawBinding popupItem;
    /**
     * Read on withdraw: 4 and 5 each block the flow with a warning, and any other value goes on to
     * the balance check.
     */
    int accountStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }


    @OnClick({R.id.balance_toChargeRl, R.id.balance_toDetail, R.id.balance_toMybankLayout, R.id.balance_toTakeOutLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_toChargeRl:
                // Copied into the shared SaveInfo field just before ChargeActivity starts. It
                // therefore holds the salt from the latest wallet fetch, or null.
                SaveInfo.salt = salt;
                jumpToActivity(ChargeActivity.class);
                break;
            case R.id.balance_toDetail:
                jumpToActivity(BalanceDetailActivity.class);
                break;
            case R.id.balance_toMybankLayout:
                jumpToActivity(MyBankCardActivity.class);
                break;
            case R.id.balance_toTakeOutLayout:
                //监控工头账户状态
                if (accountStatus == 4) {
                    LoginFailDialog dialog = LoginFailDialog.createBuilder(this).setAlertTitle("警告").setMsg("您的账号已被停止派单");
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (accountStatus == 5) {
                    LoginFailDialog dialog = LoginFailDialog.createBuilder(this).setAlertTitle("警告").setMsg("您的账号已拉入黑名单，我们将不再为您提供任何服务");
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    // For example, a fetched balance of 0.0 shows the toast, while 0.01 opens the
                    // withdrawal popup.
                    if (restMoneyValue <= 0) {
                        ToastUtil.show(this, "可提现金额需大于0");
                    } else {
                        showPopupWindow();
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        setTitle("余额");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //弹出窗选择提现方式
    public void showPopupWindow() {
        // The root of this activity's own layout, used only as the anchor that showAtLocation
        // needs.
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Inflated with no parent, so the popup's width and height are set explicitly below
        // instead of coming from the layout.
        popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_dialog_withdraw, null, false);
        popupWindow = new PopupWindow(mContext);
        // Focusable, so the popup takes input such as the back key while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(popupItem.getRoot());
        // Full width and anchored to the bottom centre, so the popup sits at the foot of the
        // screen.
        popupWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupItem.rlBackCard.setOnClickListener(new View.OnClickListener() {    //银行卡
            @Override
            public void onClick(View v) {
                // The card-list request only starts here. Its result arrives later and decides the
                // next screen, while the popup is dismissed at once.
                checkBankCardIsExists();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupItem.rlAlipay.setOnClickListener(new View.OnClickListener() {  //支付宝
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BalanceActivity.this, ALiPayWithdrawActivity.class);
                // The salt extra is left out when no wallet fetch has succeeded yet, but the
                // balance is always sent.
                if (salt != null) {
                    intent.putExtra("salt", salt);
                }
                intent.putExtra("restMoneyValue", restMoneyValue);
                startActivity(intent);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupItem.ivClose.setOnClickListener(new View.OnClickListener() {   //关闭
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to this screen, for example after withdrawing or charging, so
        // the balance and card details shown stay current.
        loadData();
    }

    private void loadData() {
        // subscribeOn runs the request on an IO thread, and observeOn brings the results to the
        // main thread, where the fields are written and the text views updated.
        HttpUtil.getInstance().createService(ICreateOrderService.class).fetchWalletInfo(SettingsUtil.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Shows the loading dialog as the request subscribes. Both the success and the
                // error callback hide it again.
                showLoadingDialog();
            }
        }).subscribe(new Consumer<BaseBean<WalletBean>>() {
            @Override
            public void accept(BaseBean<WalletBean> walletBeanBaseBean) throws Exception {
                hideLoadingDialog();
                if (walletBeanBaseBean.isResultFlag()) {
                    WalletBean data = walletBeanBaseBean.getData();
                    restMoneyValue = data.getBalance();
                    bankCardId = data.getCardId();
                    // Both text views show the same value, built by string concatenation of the
                    // double: 12.5 becomes "12.5" and 100 becomes "100.0".
                    balance_balanceTv.setText("" + restMoneyValue);
                    balance_usableBalanceTv.setText("" + restMoneyValue);
                    // With a card id of 0, the stored card number and name keep whatever an
                    // earlier fetch left in them.
                    if (bankCardId != 0) {
                        bankCardNum = data.getBankCardNum();
                        bankCardName = data.getBankName();
                    }
                    salt = data.getSalt();
                } else {
                    // When the server reports failure, its message is shown and every field keeps
                    // its previous value.
                    ToastUtil.showToast(walletBeanBaseBean.getMsg());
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

    //检查是否存在银行卡，否则去添加银行卡
    void checkBankCardIsExists() {
        // Only whether the returned list is empty is used here. The card details passed on come
        // from the wallet fetch.
        NetWork.getCardList(SettingsUtil.getToken(), 1, 100, new Observer<BaseResult<BankCardListBean>>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResult<BankCardListBean> bankCardListBeanBaseResult) {
                // Code 0 is treated as success. Any other code shows the server's message and goes
                // no further.
                if (bankCardListBeanBaseResult.getCode() == 0) {
                    if (bankCardListBeanBaseResult.getData().bankCardList.size() <= 0) {

                        // With no cards, a TipDialog is configured: cancel only closes it, and
                        // confirm closes it and opens AddBankCardActivity.
                        TipDialog.getInstance(getSupportFragmentManager())
                            .setContent("提现需要绑定一张支持 提现的储蓄卡")
                            .setCancelText("取消")
                            .setConfirmText("添加储蓄卡")
                            .setOnClickListener(new TipDialog.IOnClickListener() {
                            @Override
                            public void clickCancel(TipDialog dialog) {
                                dialog.getDialog().dismiss();
                            }

                            @Override
                            public void clickConfirm(TipDialog dialog) {
                                dialog.getDialog().dismiss();
                                jumpToActivity(AddBankCardActivity.class);
                            }
                        });

                    } else {
                        // With at least one card, TakeOutActivity gets the balance and user id,
                        // plus the card id, name and number only when the wallet reported a card.
                        // It is started for a result with request code 0, and onActivityResult
                        // here just defers to the superclass.
                        Intent intentToGetMoney = new Intent(BalanceActivity.this, TakeOutActivity.class);;
                        Bundle bundle = new Bundle();
                        bundle.putDouble("restMoney", restMoneyValue);
                        bundle.putInt("userId", SettingsUtil.getUserId());
                        if (bankCardId != 0) {
                            bundle.putInt("bankCardId", bankCardId);
                            bundle.putString("bankCardName", bankCardName);
                            bundle.putString("bankCardNum", bankCardNum);
                        }
                        intentToGetMoney.putExtras(bundle);
                        startActivityForResult(intentToGetMoney, 0);
                    }
                } else {
                    ToastUtil.show(mActivity, bankCardListBeanBaseResult.getMsg());
                }
            }

            // On a network error nothing is shown, and the popup has already been dismissed.
            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() { }
        });
    }

}
