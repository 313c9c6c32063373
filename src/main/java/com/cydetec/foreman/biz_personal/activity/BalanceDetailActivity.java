/*
 * Lists the user's balance history. initData sets up the list and calls getData once. getData
 * queries the account details and either fills the adapter or shows the LoadLayout empty state,
 * and an error shows a toast. The subscription is kept and disposed in onDestroy, while
 * pull-to-refresh and load-more only show toasts.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.BalanceDetailAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BalanceDetailBean;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Des:余额明细
 */
public class BalanceDetailActivity extends BaseActivity {

    @BindView(R.id.xrv_balance_detail)
    XRecyclerView xrvBalanceDetail;
    @BindView(R.id.ll_load)
    LoadLayout llLoad;

    BalanceDetailAdapter balanceDetailAdapter;

    /**
     * Set in onSubscribe and disposed in onDestroy, so a response that arrives late does not touch
     * views that have been destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stays null if the request never subscribed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initData() {
        setTitle("余额明细");
        balanceDetailAdapter = new BalanceDetailAdapter(this);
        // The adapter and layout manager are in place before getData runs, so a fast response has
        // a list to fill.
        xrvBalanceDetail.setAdapter(balanceDetailAdapter);
        xrvBalanceDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        xrvBalanceDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ToastUtil.show(mActivity, "下拉刷新");
            }

            @Override
            public void onLoadMore() {
                ToastUtil.show(mActivity, "上拉加载");
            }
        });
        getData();
    }

    void getData() {
        NetWork.queryAccountDetails(SettingsUtil.getToken(), 6, new Observer<BaseResult<BalanceDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can cancel a request that is still in flight.
                mDisposable = d;
            }

            @Override
            public void onNext(BaseResult<BalanceDetailBean> balanceDetailBeanBaseResult) {
                if (balanceDetailBeanBaseResult.getCode() == 0) {
                    // A successful response with null data leaves the screen as it is.
                    if (balanceDetailBeanBaseResult.getData() != null) {
                       // A non-empty list is handed to the adapter. An empty list switches to the
                       // empty state with its own icon and text.
                       if (balanceDetailBeanBaseResult.getData().getList().size() != 0){
                           balanceDetailAdapter.setList(balanceDetailBeanBaseResult.getData().getList());
                       }else {
                           llLoad.setEmptyIcon(R.mipmap.no_message);
                           llLoad.setEmptyText("还没有余额明细哦");
                           llLoad.showEmpty();
                       }
                    }
                } else {
                    ToastUtil.show(mActivity, balanceDetailBeanBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a toast is shown, and the empty state stays hidden.
                ToastUtil.show(mActivity, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
