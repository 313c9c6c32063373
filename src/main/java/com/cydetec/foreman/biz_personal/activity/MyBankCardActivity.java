/*
 * Lists the user's bank cards and lets the user add a card or unbind one. initData attaches
 * MyBankCardAdapter to the RecyclerView, registers the adapter's unbind callback and loads the
 * list. Each network call shows a loading dialog and hides it in onNext or onError. A successful
 * load passes the cards to success, which shows either the list or the empty layout. A completed
 * unbind, or a RESULT_OK return from AddBankCardActivity on request code 0, triggers a fresh load
 * from the server.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.MyBankCardAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BankCardBean;
import com.cydetec.foreman.model.BankCardListBean;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.myBank_ListLayout)
    LinearLayout myBank_ListLayout;

    private MyBankCardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "我的银行卡");
        mAdapter = new MyBankCardAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The adapter only reports which card was chosen; this activity makes the delete request
        // and then reloads the list.
        mAdapter.setOnUnbindListener(new MyBankCardAdapter.OnUnbindListener() {
            @Override
            public void onUnbind(BankCardBean card) {
                unbind(card);
            }
        });
        getBankInfo();
    }

    /**
     * Both add areas start the same screen with request code 0, which is the code onActivityResult
     * checks before it reloads.
     */
    @OnClick({R.id.myBank_addLayout, R.id.myBank_addCardLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myBank_addLayout :
                jumpToActivityForResult(AddBankCardActivity.class,0);
                break;
            case R.id.myBank_addCardLayout:
                //添加银行卡
                jumpToActivityForResult(AddBankCardActivity.class,0);
                break;
        }
    }

    /**
     * Asks for page 1 with up to 100 cards, the same list BalanceActivity and TakeOutActivity read.
     */
    private void getBankInfo() {
        showLoadingDialog();
        // The user is identified by the stored token. Any cards past the first page are not
        // requested.
        NetWork.getCardList(SettingsUtil.getToken(), 1, 100, new Observer<BaseResult<BankCardListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<BankCardListBean> result) {
                hideLoadingDialog();
                // Code 0 is success. Any other code shows the server's message and leaves the list
                // on screen unchanged.
                if (result.getCode() == 0) {
                    // A null data object or a null card list is treated as zero cards, so success
                    // gets a non-null list from here and shows the empty layout.
                    List<BankCardBean> datas = result.getData() == null || result.getData().bankCardList == null
                            ? new ArrayList<BankCardBean>() : result.getData().bankCardList;
                    success(datas);
                } else {
                    ToastUtil.show(mContext, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                // Any transport or parsing failure shows one generic message, and the previous
                // list stays on screen.
                ToastUtil.show(mContext, "网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** 解除绑定，成功后重新读列表 */
    private void unbind(BankCardBean card) {
        showLoadingDialog();
        // The card id is sent as its decimal string, for example 17 becomes "17".
        NetWork.deleteBankCard(String.valueOf(card.getId()), new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                hideLoadingDialog();
                if (result.getCode() == 0) {
                    // Instead of removing the row locally, the whole list is fetched again;
                    // getBankInfo opens its own loading dialog after this one has closed.
                    getBankInfo();
                } else {
                    ToastUtil.show(mContext, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, "网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Hands the cards to the adapter and then shows exactly one of the two layouts, based only on
     * the list size. datas must be non-null because size() is called on it.
     */
    public void success(List<BankCardBean> datas) {
        mAdapter.setData(datas);
        if (datas.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            myBank_ListLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            myBank_ListLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both conditions must match, so cancelling the add screen, or a result for any other
        // request code, leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode==0){
            getBankInfo();
        }
    }
}
