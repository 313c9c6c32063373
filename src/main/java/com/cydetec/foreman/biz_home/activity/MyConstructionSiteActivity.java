/*
 * Lists the user's construction sites in three tabs: not started, under construction and
 * completed. One request, NetWork.getSiteAllList, fetches all three lists at once into mData, and
 * changeByPos shows the list for the tab selected in pos, so switching tabs never hits the
 * network. Pull-to-refresh and any non-cancelled return from a started screen call loadData again.
 * Tapping a site stores its punch flag in SaveInfo and opens its detail, and account type "1" also
 * gets a button to add a site.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SiteListAdapter;
import com.cydetec.foreman.databinding.ActivityMyConstructionSiteBinding;
import com.cydetec.foreman.infrastructure.Base2Activity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.AllSiteList;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的工地
 */
public class MyConstructionSiteActivity extends Base2Activity implements View.OnClickListener {


    private ActivityMyConstructionSiteBinding bind;
    private ImageView btnRight;
    private SiteListAdapter mAdapter;
    /**
     * Holds the three site lists from the last successful load; null means nothing has loaded yet,
     * which decides the loading and failed states.
     */
    private AllSiteList mData;

    /**
     * Selected tab index: 0 not started, 1 under construction, 2 completed. It can be preset by
     * the "pos" extra.
     */
    private int pos = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before init, since every view below is reached through bind.
        bind = bindView(R.layout.activity_my_construction_site);

        init();

        loadData();
    }

    protected void init() {
        setTitle("我的工地");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pos = extras.getInt("pos");
        }
        // The tab is selected before the listener is added, so this selection does not call
        // changeByPos; the first list is shown when loadData succeeds.
        bind.mTabLayout.getTabAt(pos).select();
        Log.e("pos", pos + "");
        btnRight = (ImageView) findViewById(R.id.iv_new);
        // Only account type "1" sees the add button, and only that button gets the click listener.
        if ("1".equals(SettingsUtil.getAccountType())) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setOnClickListener(this);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        bind.mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        bind.mLoadLayout.setEmptyText("还没有工地信息哦");

        bind.mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // A pull reloads all three lists; the spinner is stopped in onComplete or onError.
        bind.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        mAdapter = new SiteListAdapter(mContext);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The site's punch flag is stored in a static field before opening the detail, so
                // the detail screen can read it without an extra.
                SaveInfo.isOpenPunch = mAdapter.getList().get(position).isOpenPunch;
                Intent intent = new Intent(mContext, ConstructionSiteDetailActivity.class);
                intent.putExtra("id", mAdapter.getList().get(position).id);
                // The detail and add screens share request code 1001; onActivityResult reloads for
                // any result except cancel.
                startActivityForResult(intent, 1001);
            }
        });

        // Switching tabs only re-filters the data already loaded, with no new request.
        bind.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pos = tab.getPosition();
                changeByPos();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 加载数据 的方法
     */
    private void loadData() {
        // The full-screen loading view appears only on the first load, so a refresh keeps the
        // current list visible.
        if (mData == null) {
            bind.mLoadLayout.showLoading();
        }
        NetWork.getSiteAllList(SettingsUtil.getToken(), new Observer<BaseResult<AllSiteList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<AllSiteList> data) {
                // On success the new data replaces mData and is shown for the current tab; any
                // other code shows the failed state and the server message.
                if (data.getCode() == 0) {
                    mData = data.getData();
                    changeByPos();
                } else {
                    bind.mLoadLayout.showFailed();
                    ToastUtil.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error shows the failed state and stops the refresh spinner if it is
                // running.
                bind.mLoadLayout.showFailed();
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onComplete() {
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Picks the list for pos; an empty or missing list shows the empty state, and no data at all
     * shows the failed state. A pos outside 0 to 2 shows content without changing the adapter.
     */
    private void changeByPos() {
        if (mData != null) {
            bind.mLoadLayout.showContent();
            //未开工
            if (pos == 0) {
                if (!ListUtil.isEmpty(mData.notStartSiteList)) {
                    mAdapter.setList(mData.notStartSiteList, pos);
                } else {
                    bind.mLoadLayout.showEmpty();
                }
            }
            //施工中
            else if (pos == 1) {
                if (!ListUtil.isEmpty(mData.beUnderSiteList)) {
                    mAdapter.setList(mData.beUnderSiteList, pos);
                } else {
                    bind.mLoadLayout.showEmpty();
                }
            }
            //已完工
            else if (pos == 2) {
                if (!ListUtil.isEmpty(mData.completeSiteList)) {
                    mAdapter.setList(mData.completeSiteList, pos);
                } else {
                    bind.mLoadLayout.showEmpty();
                }
            }
        } else {
            bind.mLoadLayout.showFailed();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the add-site screen; a non-cancelled return reloads the lists.
            case R.id.iv_new:
                Intent intent = new Intent(mContext, SiteAddOrEditActivtity.class);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any result except RESULT_CANCELED, whatever the request code.
        if(resultCode != RESULT_CANCELED){
            loadData();
        }
    }

}
