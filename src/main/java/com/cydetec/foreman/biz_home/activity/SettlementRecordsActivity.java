/*
 * Shows the settlement records between the logged-in user and the foremanId from the intent, with
 * pull-to-refresh. initData calls init first, which sets up the empty state, the refresh listener
 * and the list and reads foremanId. It then calls loadData, which sends the request and switches
 * the LoadLayout between loading, content, empty and failed. The refresh listener repeats loadData
 * with the same id.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SettlementRecordsAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.SettlementRecordsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 结算记录
 */
public class SettlementRecordsActivity extends BaseActivity {
    @BindView(R.id.layout_bar)
    RelativeLayout layoutBar;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;
    private SettlementRecordsAdapter mAdapter;
    /**
     * Last successful response. While it is null, loadData shows the full loading view; later
     * refreshes show only the swipe spinner.
     */
    private SettlementRecordsBean settlementRecordsBean;
    private String foremanId;

    @Override
    protected int getLayoutId() {
        // Reuses the activity_message_order layout, so it must contain every view bound above.
        return R.layout.activity_message_order;
    }

    @Override
    protected void initData() {
        init();
        loadData();
    }

    protected void init() {
        setTitle("结算记录");
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("暂无结算记录");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SettlementRecordsAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // Read here because initData runs init before loadData, and the request sends this id.
        foremanId = getIntent().getStringExtra("foremanId");
    }

    private void loadData() {
        if (settlementRecordsBean == null) {
            mLoadLayout.showLoading();
        }

        int uid = SettingsUtil.getUserId();
        // The observer receives SettlementRecordsBean itself, which carries code, msg and data,
        // not a BaseResult wrapper.
        NetWork.SettlementRecords(uid, foremanId, new Observer<SettlementRecordsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SettlementRecordsBean homeDateBaseResult) {
                // Code 0 is success; any other code shows the failed view and toasts the server
                // message. On success, an empty list shows the empty view instead of updating the
                // adapter.
                if (homeDateBaseResult.getCode() == 0) {
                    settlementRecordsBean = homeDateBaseResult;
                    if (settlementRecordsBean != null) {
                        mLoadLayout.showContent();
                        if (!ListUtil.isEmpty(homeDateBaseResult.getData().getList())) {
                            mAdapter.setList(homeDateBaseResult.getData().getList());
                        } else {
                            mLoadLayout.showEmpty();
                        }
                    } else {
                        mLoadLayout.showFailed();
                    }
                } else {
                    mLoadLayout.showFailed();
                    ToastUtil.show(SettlementRecordsActivity.this, homeDateBaseResult.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SettlementRecordsActivity.this, "加载失败，请检查网络设置");
                mLoadLayout.showFailed();
                // onError and onComplete are alternative RxJava terminal events, so each one stops
                // the swipe spinner.
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onComplete() {
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);

            }
        });
    }
}
