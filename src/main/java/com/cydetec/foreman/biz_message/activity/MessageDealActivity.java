/*
 * Loads the user's message list from NetWork, passing 3 as the type, into a recycler list with
 * swipe refresh and loading, empty, failed and content states. initData runs init to wire the
 * views and the refresh, then loadData, which is also what a pull runs. Each request's
 * subscription is added to mDisposables, and onDestroy clears it. messageSystemListBean keeps the
 * last payload and decides whether the full-screen loading state is shown.
 */
package com.cydetec.foreman.biz_message.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_message.adapter.MessageDealAdapter;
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

public class MessageDealActivity extends BaseActivity {

    @BindView(R.id.layout_bar)
    RelativeLayout layoutBar;
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    private MessageDealAdapter mAdapter;
    /**
     * Payload from the last code-0 response; it is null before the first load or after a null
     * payload, and null makes loadData show the loading screen.
     */
    private MessageSystemListBean messageSystemListBean;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_deal;
    }

    @Override
    protected void initData() {
        init();
        loadData();
    }

    protected void init() {
        setTitle("消息");
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("暂无消息");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // A pull calls loadData, whose onComplete or onError then stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageDealAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void loadData() {
        // The loading screen is shown only when no payload is held; a refresh over existing data
        // keeps the list visible and relies on the spinner.
        if (messageSystemListBean == null) {
            mLoadLayout.showLoading();
        }
        NetWork.MessageSystemList(SettingsUtil.getUserId(), 3, new Observer<BaseResult<MessageSystemListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the subscription lets onDestroy dispose a request that is still pending.
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult<MessageSystemListBean> value) {
                if (value.getCode() == 0) {
                    messageSystemListBean = value.getData();
                    if (messageSystemListBean != null) {
                        // showContent runs first and is then overridden by showEmpty when ListUtil
                        // reports the list as empty.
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
                    // A non-zero code shows the failed state and the server's message; stopping
                    // the spinner is left to onComplete.
                    mLoadLayout.showFailed();
                    ToastUtil.show(MessageDealActivity.this, value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadLayout.showFailed();
                // In RxJava onError ends the stream without onComplete, so the spinner has to be
                // stopped here as well.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(MessageDealActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // clear disposes every tracked request so no callback reaches the views after the activity
        // is gone; unlike dispose, it leaves the container usable.
        mDisposables.clear();
        super.onDestroy();
    }

}
