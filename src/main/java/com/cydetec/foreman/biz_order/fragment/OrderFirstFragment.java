/*
 * Shows the current user's main orders as a paged list that is gated on the qualification status
 * stored in settings, where only identification 1 gets the list and other values get a prompt to
 * get certified. initData chooses between the two, and in the list case it fetches mPageIndex.
 * Pull-to-refresh resets to page 1, and load-more moves to the next page. Each response passes
 * through fetchData to onFetchData, which replaces the rows on page 1 and appends them on other
 * pages, then to onResult, which ends the refresh or load-more state according to mRefreshInfo.
 * EventBus events, the return from the qualification screen, and becoming visible while
 * unqualified all reload.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.base.event.EventQualificationCompleted;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.adapters.OrderFirstAdapter;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.EventReservationResult;
import com.cydetec.foreman.model.ManifestEventBean;
import com.cydetec.foreman.model.OrderMainBean;
import com.cydetec.foreman.model.OrderMainModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFirstFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.qualification_Layout)
    AutoRelativeLayout mCertificateLayout;
    @BindView(R.id.emptyLayout)
    AutoRelativeLayout mEmptyLayout;

    private OrderFirstAdapter mFirstAdapter;
    /**
     * One-based page to request next. It is overwritten by the page number the server reports.
     */
    private int mPageIndex = 1;
    /**
     * Total page count from the last successful response, and 0 before any response. onResult
     * compares mPageIndex against it.
     */
    private int mTotalPage;
    private List<OrderMainBean> mData;
    /**
     * Set just before each fetch so that onResult knows which refresh-layout state to finish.
     */
    private int mRefreshInfo = 0;//0.没操作 1.下拉刷新 2上拉加载
    /**
     * Set once getLayoutId has been called, and setUserVisibleHint runs initData only after that.
     */
    private boolean isInit = false;
    /**
     * True after initData has seen identification 1. It stops setUserVisibleHint from rebuilding a
     * list that is already showing.
     */
    private boolean isConfirm = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onViewCreated also registers, and EventBus throws if the same subscriber registers
        // twice, so both registration points check isRegistered first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        // initData below sets the same visibility again from the same setting; this line only
        // updates it sooner.
        mCertificateLayout.setVisibility(SettingsUtil.getIdentification() == 1 ? View.GONE : View.VISIBLE);
        initData();
    }

    @Override
    protected int getLayoutId() {
        isInit = true;
        return R.layout.fragment_order_to_go_layout;
    }

    @Override
    protected void initData() {
        // Runs on every initData call, so each call installs a new header and footer and replaces
        // the listeners.
        initRefresh();
        // 判断是否已完成资质审核
        if (SettingsUtil.getIdentification() != 1) {
            isConfirm = false;
            mEmptyLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mCertificateLayout.setVisibility(View.VISIBLE);
        } else {
            isConfirm = true;
            mEmptyLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            mCertificateLayout.setVisibility(View.GONE);
            // A new adapter is created on every initData call with identification 1, so earlier
            // rows are dropped until the fetch fills it.
            mFirstAdapter = new OrderFirstAdapter(mActivity);
            mListView.setAdapter(mFirstAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    OrderMainBean mainBean = (OrderMainBean) mFirstAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId",(int)mainBean.getId());
                }
            });
            // Requests whatever page mPageIndex holds, which is 1 on the first run.
            fetchData(mPageIndex);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 懒加载+资质检测
        if (isInit && isVisibleToUser && !isConfirm) {
            // Only runs while unqualified, so an already confirmed list is not reloaded each time
            // the page becomes visible.
            initData();
        }
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(mActivity);
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));
        mRefreshLayout.setRefreshHeader(classicsHeader);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        mRefreshLayout.setEnableRefresh(true);
        // Load-more starts enabled; onResult turns it off once the last page is reached.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh mode with page 1, so onFetchData replaces the rows and onResult calls
                // finishRefresh.
                mRefreshInfo = 1;
                mPageIndex = 1;
                if (SettingsUtil.getIdentification() == 1) {
                    mCertificateLayout.setVisibility(View.GONE);
                    fetchData(mPageIndex);
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    mCertificateLayout.setVisibility(View.VISIBLE);
                    // No request is made on this branch, so the refresh animation is ended here
                    // rather than by onResult.
                    refreshLayout.finishRefresh();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshInfo = 2;
                // The page is advanced before the fetch. For example, after page 2 has loaded, a
                // load-more requests page 3.
                mPageIndex++;
                fetchData(mPageIndex);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated registers again when the view is recreated.
        EventBus.getDefault().unregister(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 清单提交事件
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmit(ManifestEventBean eventBean) {
        // Reloads from the first page.
        mPageIndex = 1;
        // Mode 0 means onResult only disables load-more on the last page and finishes no
        // animation.
        mRefreshInfo = 0;
        fetchData(mPageIndex);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 预约结果事件
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationResult(EventReservationResult result) {
        // A reservation result reloads from page 1 in mode 0, the same way a manifest submit does.
        mPageIndex = 1;
        mRefreshInfo = 0;
        fetchData(mPageIndex);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取数据
    ///////////////////////////////////////////////////////////////////////////
    private void fetchData(int index) {
        HttpUtil.getInstance()
                .createService(IOrderService.class)
                .fetchMainOrder(SettingsUtil.getUserId(), index)
                .compose(new CustomTransformer<>())
                .subscribe(new Consumer<BaseBean<OrderMainModel>>() {
                    @Override
                    public void accept(BaseBean<OrderMainModel> orderMainModelBaseBean) throws Exception {
                        // On success the page number and total pages are stored before onFetchData
                        // and onResult run, because both of those read mPageIndex and mTotalPage.
                        if (orderMainModelBaseBean.isResultFlag()) {
                            // A positive page number returned by the server becomes mPageIndex, so
                            // onFetchData and onResult use the page that actually came back.
                            int pageNum = orderMainModelBaseBean.getPageNum();
                            if (pageNum > 0) mPageIndex = pageNum;
                            // For example, pageNum 2 and totalPages 3 give mPageIndex 2, so the
                            // rows are appended and load-more stays available.
                            mTotalPage = orderMainModelBaseBean.getTotalPages();
                            onFetchData(orderMainModelBaseBean.getData());
                            onResult(true);
                        } else {
                            ToastUtil.showToast("网络异常");
                            // A false result flag also reaches onResult, so any running refresh or
                            // load-more animation stops and is marked failed.
                            onResult(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error also ends the refresh or load-more state with a failure
                        // result.
                        onResult(false);
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    private void onFetchData(OrderMainModel data) {
        // mData holds only the latest page; the adapter keeps the accumulated rows.
        mData = data.getList();
        if (mData == null || mData.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // Page 1 replaces the adapter data, for example after a refresh or an event reload,
            // and any later page is appended.
            if (mPageIndex == 1) {
                mFirstAdapter.setData(mData);
            } else {
                mFirstAdapter.addData(mData);
            }
        }
    }

    private void onResult(boolean result) {
        if (mRefreshInfo == 0) {
            // In mode 0, reaching the last page turns off load-more. For example, totalPages 1
            // with page 1 disables it right after the first load.
            if (mPageIndex >= mTotalPage) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else if (mRefreshInfo == 1) {
            // Ends the pull-to-refresh animation and marks it as succeeded or failed.
            mRefreshLayout.finishRefresh(result);
        } else {
            // For page 3 of 3 the footer switches to its no-more-data state; for page 2 of 3 it
            // finishes normally with the request's result.
            if (mPageIndex >= mTotalPage) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore(result);
            }
        }
    }

    @OnClick(R.id.go_certificate_textBtn)
    public void onClick() {
        // Request code 10 is the one onActivityResult checks to rerun initData.
        jumpToActivityForResult(QualificationBaseInfoActivity.class, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reruns initData, so a completed qualification switches the screen to the
        // order list.
        if (requestCode == 10) {
            initData();
        }
    }
}
