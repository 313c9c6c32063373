/*
 * Shows the current user's pending orders in a pull-to-refresh list, or a qualification prompt
 * when the stored identification is not 1. initData picks the view by identification and starts
 * fetchData. fetchData calls the order service and passes the response to onFetchData, which fills
 * or extends the list, and to onResult, which settles the refresh widget. The shared fields
 * mPageIndex, mRefreshInfo and mTotalPage tie these together: callers set the page and the mode
 * before fetchData, and the response may overwrite the page. EventBus events, the qualification
 * screen's result and the visibility hint all re-enter initData or fetchData.
 */
package com.cydetec.foreman.fragment.order;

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
import com.cydetec.foreman.View.adapters.OrderFirstAdapter;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.base.BaseFragment;
import com.cydetec.foreman.base.event.EventQualificationCompleted;
import com.cydetec.foreman.javaBean.bean.OrderMainBean;
import com.cydetec.foreman.javaBean.bean.UserBean;
import com.cydetec.foreman.javaBean.eventbean.EventReservationResult;
import com.cydetec.foreman.javaBean.eventbean.ManifestEventBean;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.OrderMainModel;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 待出发
 */

public class OrderFirstFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    AutoRelativeLayout mEmptyLayout;
    /**
     * Prompt shown instead of the list when identification is not 1; its goto_Authentication_Tv
     * button opens the qualification screen.
     */
    @BindView(R.id.qualification_Layout)
    AutoRelativeLayout mCertificateLayout;
    private OrderFirstAdapter mFirstAdapter;
    /**
     * Kept in step with the adapter's contents so an item click position indexes the same order;
     * replaced on page 1 and appended on later pages.
     */
    private List<OrderMainBean> mData;
    /**
     * mPageIndex is the page last requested or reported by the server; mRefreshInfo picks how
     * onResult settles the widget: 0 for a first load or event reload, 1 for pull-down refresh, 2
     * for load more.
     */
    private int mPageIndex = 1, mRefreshInfo = 0;
    /**
     * Becomes true when getLayoutId is called; until then setUserVisibleHint does not call
     * initData.
     */
    private boolean isInit = false;
    /**
     * Total page count from the last successful response; onResult compares it with mPageIndex to
     * decide whether more pages exist.
     */
    private int mTotalPage;
    /**
     * True once initData has seen identification 1, which stops later visibility changes from
     * rebuilding the list and refetching.
     */
    private boolean isConfirm = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded since onDestroyView may already have unregistered this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fired after qualification completes; rereads the stored identification so the prompt hides
     * for 1, then rebuilds through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        int id = SpUtil.getIdentification();
        mCertificateLayout.setVisibility(id == 1 ? View.GONE : View.VISIBLE);
        initData();
    }

    @Override
    protected int getLayoutId() {
        isInit = true;
        return R.layout.fragment_order_to_go_layout;
    }

    @Override
    protected void initData() {
        // initRefresh runs on every initData call, so each call attaches a fresh header, footer
        // and listeners in place of the earlier ones.
        initRefresh();
        int id = SpUtil.getIdentification();
        //根据身份隐藏界面
        if (id != 1) {
            isConfirm = false;
            mEmptyLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mCertificateLayout.setVisibility(View.VISIBLE);

        } else {
            isConfirm = true;
            mEmptyLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            mCertificateLayout.setVisibility(View.GONE);
            // A new list and adapter on each confirmed init discard any earlier rows before the
            // fetch.
            mData = new ArrayList<>();
            mFirstAdapter = new OrderFirstAdapter(mActivity);
            mListView.setAdapter(mFirstAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    OrderMainBean orderMainBean = mData.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", (int) orderMainBean.getId());
                }
            });
            //请求数据
            fetchData(mPageIndex);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs initData when the page becomes visible before identification 1 has been confirmed,
        // so a later identification change is picked up when the page is shown again.
        if (isInit && isVisibleToUser && !isConfirm) {
            initData();
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        //设置下来刷新
        ClassicsHeader classicsHeader = new ClassicsHeader(mActivity);
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));
        mRefreshLayout.setRefreshHeader(classicsHeader);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        mRefreshLayout.setEnableRefresh(true);
        // Load-more starts disabled. onResult enables it when more pages remain.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Mode 1 and page 1 make onFetchData replace the rows and onResult call
                // finishRefresh.
                mRefreshInfo = 1;
                mPageIndex = 1;
                int id = SpUtil.getIdentification();
                if (id == 1) {
                    //隐藏输入证书
                    mCertificateLayout.setVisibility(View.GONE);
                    //鉴定为工长后，重新获取数据
                    fetchData(mPageIndex);
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    mCertificateLayout.setVisibility(View.VISIBLE);
                    // No request is made on this path, so the refresh must be finished here;
                    // onResult is never reached.
                    refreshLayout.finishRefresh();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Mode 2 with the next page makes onFetchData append and onResult end the load
                // more: for example, page 2 of 3 keeps load more open, while page 3 of 3 reports
                // no more data.
                mRefreshInfo = 2;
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
        // Unregisters without a check; onDestroy checks isRegistered first, so the pair does not
        // unregister twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求数据
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmit(ManifestEventBean eventBean) {
        // Reloads from the first page after a submission.
        mPageIndex = 1;
        // Mode 0 means onResult only re-evaluates whether load more is enabled, with no refresh
        // animation to finish.
        mRefreshInfo = 0;
        fetchData(mPageIndex);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationResult(EventReservationResult result) {
        // Reloads from the first page after a reservation result.
        mPageIndex = 1;
        mRefreshInfo = 0;
        fetchData(mPageIndex);
    }

    /**
     * 请求数据
     *
     * @param currentPage
     */
    private void fetchData(int currentPage) {
        UserBean user = SpUtil.getUser();
        // Without a stored user no request is made and onResult is not called.
        if (user == null) return;
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .fetchMainOrder(user.getId(), currentPage)
                .compose(new CustomTransformer<BaseBean<OrderMainModel>>())
                .subscribe(new Consumer<BaseBean<OrderMainModel>>() {
                    @Override
                    public void accept(BaseBean<OrderMainModel> orderMainModelBaseBean) throws Exception {
                        // A false result flag shows a toast and calls onResult(false), leaving the
                        // rows as they were.
                        if (orderMainModelBaseBean.isResultFlag()) {
                            // A positive pageNum from the server replaces mPageIndex, so
                            // onFetchData and onResult use the page actually returned.
                            int num = orderMainModelBaseBean.getPageNum();
                            if (num > 0) {
                                mPageIndex = num;
                            }
                            mTotalPage = orderMainModelBaseBean.getTotalPages();
                            //获取数据
                            OrderMainModel orderMainModel = orderMainModelBaseBean.getData();
                            //填充数据
                            onFetchData(orderMainModel);
                            //设置结果
                            onResult(true);
                        } else {
                            ToastUtil.showToast("网络异常");
                            onResult(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request chain also settles the widget through
                        // onResult(false); the list keeps its previous rows.
                        onResult(false);
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 填充数据
     *
     * @param data
     */
    private void onFetchData(OrderMainModel data) {
        List<OrderMainBean> list = data.getList();
        if (list != null && !list.isEmpty()) {
            //显示界面
            mEmptyLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // Page 1 replaces both mData and the adapter contents; mData holds its own copy, so
            // appending to it later does not change the list passed to setData.
            if (mPageIndex == 1) {
                mData = new ArrayList<>(list);
                mFirstAdapter.setData(list);
            } else {
                mData.addAll(list);
                mFirstAdapter.addData(list);
            }
        } else {
            // An empty or missing list shows the empty layout and hides the list, even when it
            // comes from a load more on a later page.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置刷新结果
     *
     * @param isSuccess
     */
    private void onResult(boolean isSuccess) {
        // For the first load, load-more is enabled only while more pages remain.
        if (mRefreshInfo == 0) {
            // For example, page 1 of 3 enables load more, while page 1 of 1 or a total of zero
            // leaves it off.
            mRefreshLayout.setEnableLoadMore(mPageIndex < mTotalPage);
        } else if (mRefreshInfo == 1) {
            // A pull-down refresh reports its success or failure to the header.
            mRefreshLayout.finishRefresh(isSuccess);
        } else {
            // For load more the page count decides before the result: at page 3 of 3 the footer
            // shows no more data even if the call failed.
            if (mPageIndex >= mTotalPage) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore(isSuccess);
            }
        }
    }

    /**
     * Request code 10 here is the one onActivityResult checks.
     */
    @OnClick(R.id.goto_Authentication_Tv)
    public void onClick() {
        //跳转资质认证界面
        jumpToActivityForResult(QualificationBaseInfoActivity.class, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 10, including a cancel, reruns initData so the view matches the
        // stored identification.
        if (requestCode == 10) {
            initData();
        }
    }
}
