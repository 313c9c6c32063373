/*
 * Shows the user's order messages in a pull-to-refresh list. initData runs init to wire up the
 * views and then loadData to fetch, and every swipe refresh calls loadData again. The last
 * successful payload is kept in a field, so the full-screen loading state appears only while
 * nothing has been received yet. Tapping a row sends a mark-as-read request and, on success, sets
 * that row's read flag locally. Subscriptions to the list request are collected in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.cydetec.foreman.biz_message.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_message.adapter.MessageOrderAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.MessageSystemListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MessageOrderActivity extends BaseActivity {

    @BindView(R.id.layout_bar)
    RelativeLayout layoutBar;
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Last successful payload. It is null until a code-0 response arrives, and a code-0 response
     * with null data sets it back to null; loadData reads it to decide whether to show the loading
     * view.
     */
    private MessageSystemListBean messageSystemListBean;
    private MessageOrderAdapter mAdapter;
    /**
     * onSubscribe of each list request adds its Disposable here, so onDestroy can cancel all
     * pending list requests at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_order;
    }

    @Override
    protected void initData() {
        // init must run before loadData, because loadData's callbacks use the adapter and the
        // refresh layout that init sets up.
        init();
        loadData();
    }

    protected void init() {
        setTitle("订单消息");
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("暂无订单消息");

        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageOrderAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is looked up in the adapter's current list to get the
                // message id; the position is passed on so the success callback updates that same
                // row.
                updateIsRead(mAdapter.getList().get(position).getId(), position);
            }
        });
    }

    private void loadData() {
        // While data is already on screen, a swipe refresh keeps the list visible under the
        // SwipeRefreshLayout spinner instead of switching to the loading view.
        if (messageSystemListBean == null) {
            mLoadLayout.showLoading();
        }
        // Fetches the current user's messages with the value 4, the same value updateIsRead sends
        // when marking one of these messages read.
        NetWork.MessageSystemList(SettingsUtil.getUserId(), 4, new Observer<BaseResult<MessageSystemListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult<MessageSystemListBean> messageSystemListBeanBaseResult) {
                // Only code 0 counts as success; any other code shows the failed view and toasts
                // the message returned with the result.
                if (messageSystemListBeanBaseResult.getCode() == 0) {
                    messageSystemListBean = messageSystemListBeanBaseResult.getData();
                    if (messageSystemListBean != null) {
                        // showContent runs first so that an empty list can then switch to the
                        // empty view with the icon and text set in init; a non-empty list replaces
                        // the adapter's data.
                        mLoadLayout.showContent();
                        if (!ListUtil.isEmpty(messageSystemListBean.getList())) {
                            mAdapter.setList(messageSystemListBean.getList());
                        } else {
                            mLoadLayout.showEmpty();
                        }
                    } else {
                        mLoadLayout.showFailed();

                    }
                } else {
                    mLoadLayout.showFailed();
                    ToastUtil.show(MessageOrderActivity.this, messageSystemListBeanBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadLayout.showFailed();
                // The spinner is stopped here as well, because in RxJava onComplete is not called
                // after onError.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(MessageOrderActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {
                // On the first load the layout is not refreshing, so this check only matters after
                // a swipe refresh.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Marks one message read on the server. On code 0 the row at position gets isRead 1 and the
     * whole list is redrawn; a non-zero code or an error only shows a toast and leaves the row
     * unchanged.
     */
    private void updateIsRead(int id, final int position) {
        NetWork.MessageIsRead(id, 4, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    mAdapter.getList().get(position).setIsRead(1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(MessageOrderActivity.this, baseResult.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(MessageOrderActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending list requests from delivering results to this activity's views
        // after it is destroyed.
        mDisposables.dispose();
        super.onDestroy();
    }

}
