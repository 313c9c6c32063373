/*
 * Shows one topic's posts in a paged, pull-to-refresh list backed by PostAdapter. The topic type
 * comes from the arguments set in getInstance. pageNum tracks the next page to request: it resets
 * to 1 on pull-to-refresh, on a retry tap, on refresh() and whenever the page becomes visible, and
 * it advances only after a non-empty page arrives. loadData requests that page, then replaces the
 * adapter's list (page 1), appends to it, or switches the load layout to its empty or failed
 * state.
 */
package com.cydetec.foreman.biz_community.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_community.activity.PostDetailsActivity;
import com.cydetec.foreman.biz_community.adapter.PostAdapter;
import com.cydetec.foreman.databinding.FragmentCommunityListBinding;
import com.cydetec.foreman.infrastructure.ViewPagerFragment;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HomePostList;
import com.cydetec.foreman.model.PostBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommunityListFragment extends ViewPagerFragment implements View.OnClickListener {
    private FragmentCommunityListBinding bind;
    /**
     * pageNum is the next page loadData will request, starting at 1.
     */
    private int topicType = 0, pageNum = 1;
    private PostAdapter mAdapter;
    /**
     * Last visibility reported by onFragmentVisibleChange. refresh() reloads only while it is
     * true.
     */
    private boolean isVisible;

    public static CommunityListFragment getInstance(int type) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topicType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused when the pager recreates the view. initData
        // still runs on every call and installs a fresh adapter and listeners.
        if (rootView == null) {
            bind = DataBindingUtil.inflate(inflater, R.layout.fragment_community_list, null, false);
            rootView = bind.getRoot();
        }
        initData();
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Each time the page becomes visible it reloads from page 1, replacing whatever list it
        // showed.
        if (isVisible) {
            pageNum = 1;
            loadData();
        }
    }


    public void initData() {
        // The loading state shows only before the first adapter exists, so later view recreations
        // keep their current layout state.
        if (mAdapter == null)
            bind.mLoadLayout.showLoading();
        topicType = getArguments().getInt("topicType", 0);
        pageNum = 1;
        mAdapter = new PostAdapter(getActivity());
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.mRecyclerView.setLoadingMoreEnabled(true);
        bind.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the current pageNum, which already points past the last loaded
                // page.
                loadData();
            }
        });
        bind.mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                // position indexes the adapter's list directly, the same list that PostAdapter
                // renders.
                intent.putExtra("id", mAdapter.getMyList().get(position).id);
                startActivity(intent);
            }
        });

        bind.mLoadLayout.setEmptyIcon(R.mipmap.ph_community_list);
        bind.mLoadLayout.setEmptyText("暂无帖子");

        bind.mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        bind.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadData();
            }
        });
        bind.mLoadLayout.setFailedClickListener(this);
    }


    private void loadData() {
        NetWork.postList(topicType, pageNum, new Observer<BaseResult<HomePostList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<HomePostList> data) {
                if (data.getCode() == 0) {
                    // An empty page 1 means the topic has no posts. An empty later page means the
                    // end was reached, so the footer stops offering more and pageNum is not
                    // advanced.
                    if (ListUtil.isEmpty(data.getData().list)) {
                        if (pageNum == 1)
                            bind.mLoadLayout.showEmpty();
                        else {
                            bind.mRecyclerView.setNoMore(true);
                            bind.mRecyclerView.setLoadMoreComplete();
                        }
                    } else {
                        bind.mLoadLayout.showContent();
                        // Example: after pages 1 and 2 load, pageNum is 3, so a load-more requests
                        // page 3. A pull-to-refresh resets it to 1, so the reply replaces the list
                        // instead of appending.
                        if (pageNum == 1)
                            mAdapter.setData(data.getData().list);
                        else
                            mAdapter.addData(data.getData().list);
                        bind.mRecyclerView.setNoMore(false);
                        pageNum++;
                    }
                } else {
                    // A non-zero code is handled like a network error. On page 1 the whole list
                    // shows the failed state, on later pages only the footer shows the error, and
                    // pageNum stays put so a retry asks for the same page.
                    if (pageNum == 1)
                        bind.mLoadLayout.showFailed();
                    else
                        bind.mRecyclerView.setLoadError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (pageNum == 1)
                    bind.mLoadLayout.showFailed();
                else
                    bind.mRecyclerView.setLoadError();
                if (bind.mSwipeRefreshLayout.isRefreshing())
                    bind.mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                // The swipe spinner is stopped both on completion and on error, so it does not
                // stay visible after either outcome.
                if (bind.mSwipeRefreshLayout.isRefreshing())
                    bind.mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public void refresh() {
        // Hidden pages skip the reload, and they reload from page 1 anyway the next time they
        // become visible.
        if(isVisible) {
            pageNum = 1;
            loadData();
            LogUtil.d("Debug","当前刷新的位置是"+topicType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the failed layout retries from the first page.
            case R.id.layout_load_failed:
                pageNum = 1;
                loadData();
                break;
        }
    }

}
