/*
 * Sets up a two-tab message screen with a recycler list, swipe refresh and a load/empty layout.
 * initData wires these views and calls loadData once. loadData relabels the first two tabs, resets
 * the empty-state text and selects a starting tab. Selecting a tab stores its index plus one in
 * type, so the first tab gives "1" and the second gives "2".
 */
package com.cydetec.foreman.biz_message.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_message.adapter.MessageCommunityAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

public class CommunityMessageActivity extends BaseActivity {

    @BindView(R.id.layout_bar)
    RelativeLayout layoutBar;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;


    private MessageCommunityAdapter mAdapter;
    private String type = "1";
    /**
     * Index of the tab to select on the next loadData; it starts at 0 and is set to -1 after use,
     * so later refreshes keep whatever tab the user chose.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_message;
    }

    @Override
    protected void initData() {
        setTitle("社区消息");
        mAdapter = new MessageCommunityAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadData finishes its work synchronously, so the spinner is stopped as soon as
                // it returns.
                loadData();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("暂无社区消息");
        // The activity itself is passed as the listener for taps on the failed state.
        mLoadLayout.setFailedClickListener(this);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = String.valueOf(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        loadData();
    }

    private void loadData() {

        mTabLayout.setVisibility(View.VISIBLE);
        // getTabAt is dereferenced without a check, so the layout must declare at least two tabs.
        mTabLayout.getTabAt(0).setText("评论");
        mTabLayout.getTabAt(1).setText("点赞");
        // Replaces the empty text set in initData on every load.
        mLoadLayout.setEmptyText("暂时没有人评论哦");
        mLoadLayout.hideEmptyButton();

        //默认选中
        if (position != -1) {
            mTabLayout.getTabAt(position).select();
            position = -1;
        }

    }

}
