/*
 * Shows a paged list of the current user's quotes, ten per request, with pull-to-refresh,
 * load-more and an entry that opens HouseInfoActivity. pageNum holds the next page to fetch. Swipe
 * refresh and EventBus refresh events reset it to 1 before calling loadData, while load-more calls
 * loadData with whatever page the last success left. The response observer replaces the adapter
 * list on page 1, appends on later pages, and advances pageNum only when a page has items.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.QuoteListAdapter;
import com.cydetec.foreman.databinding.ActivityQuoteListBinding;
import com.cydetec.foreman.infrastructure.Base2Activity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HouseInfoBean1;
import com.cydetec.foreman.model.QuoteListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuoteListActivity extends Base2Activity implements View.OnClickListener {
    private ActivityQuoteListBinding bind;
    private QuoteListAdapter mAdapter;
    /**
     * Next page to request, 1-based; after pages 1 and 2 have loaded it holds 3.
     */
    private int pageNum = 1;

    /**
     * Delivered on the main thread when this event type is posted; the item itself is ignored, and
     * the event only triggers a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HouseInfoBean1.QuotationSystemDetailsBean item) {
        pageNum = 1;
        loadData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_quote_list);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
        init();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        setTitle("我要报价");
        bind.llNew.setOnClickListener(this);
        bind.mLoadLayout.setEmptyIcon(R.mipmap.ph_empty_quote_list);
        bind.mLoadLayout.setEmptyText("暂无报价记录");
        bind.mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // Resetting to page 1 makes onNext replace the adapter list rather than append to it.
        bind.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            loadData();
        });
        mAdapter = new QuoteListAdapter(mContext);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.mRecyclerView.setLoadingMoreEnabled(true);
        bind.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // XRecyclerView's own refresh callback does nothing; reloading from the first page
            // goes through the SwipeRefreshLayout.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
    }

    private void loadData() {
        // The full-screen loading state appears only while nothing is listed, so a refresh over an
        // existing list keeps the list on screen.
        if (mAdapter.getItemCount() == 0) {
            bind.mLoadLayout.showLoading();
        }
        // Captured so a late response can be checked against pageNum when it arrives.
        final int requestPage = pageNum;
        NetWork.quoteList(SettingsUtil.getUserId(), pageNum, 10, new Observer<BaseResult<QuoteListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<QuoteListBean> quoteListBeanBaseResult) {
                // Drops a response whose page no longer matches, for example when page 3 is still
                // in flight and a pull refresh resets pageNum to 1.
                if (requestPage != pageNum) {
                    return;
                }
                if (quoteListBeanBaseResult.getCode() == 0) {//请求成功
                    if(!ListUtil.isEmpty(quoteListBeanBaseResult.getData().quoteList)){
                        if (pageNum == 1) {
                            mAdapter.setList(quoteListBeanBaseResult.getData().quoteList);
                        } else {
                            mAdapter.addList(quoteListBeanBaseResult.getData().quoteList);
                        }
                        // Advanced only on a non-empty page, so after an empty or failed page the
                        // next load-more asks for the same page again.
                        pageNum++;
                        bind.mRecyclerView.setNoMore(false);
                        bind.mLoadLayout.showContent();
                    }else{//当前页列表为空
                        if(pageNum == 1){//首次
                            bind.mRecyclerView.setLoadMoreComplete();
                            bind.mLoadLayout.showEmpty();
                        }else{
                            // An empty page after the first marks the end of the list in the
                            // load-more footer.
                            bind.mRecyclerView.setNoMore(true);
                        }
                    }
                } else {
                    // On a non-success code, a later page only flags the load-more footer; page 1
                    // shows the server message and switches to the failed state only if the list
                    // is empty.
                    if(pageNum != 1){
                        bind.mRecyclerView.setLoadError();
                    }else{
                        ToastUtil.show(mContext,quoteListBeanBaseResult.getMsg());
                        if (mAdapter.getItemCount() == 0) {
                            bind.mLoadLayout.showFailed();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike a failed code in onNext, a thrown error shows the failed state even when
                // items are already listed.
                bind.mLoadLayout.showFailed();
                if (pageNum != 1) {
                    bind.mRecyclerView.setLoadError();
                }
                // Called by hand so the dialog and spinner cleanup also runs after errors, since
                // RxJava does not call onComplete after onError.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
                if(bind.mRecyclerView.getVisibility() == View.GONE){
                    bind.mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_new:
                startActivity(new Intent(mContext,HouseInfoActivity.class));
                break;
        }
    }
}
