/*
 * Paged list of the user's notices with pull-to-refresh. initData and a refresh request page 1,
 * and load-more asks for the next page while page is below pageCount. Every response arrives
 * through success, which replaces or extends mDatas and enables load-more only when pages remain.
 * The adapter is built on the first response and holds mDatas itself.
 */
package com.cydetec.foreman.activity.interact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;

import butterknife.BindView;

import com.cydetec.foreman.Entity.MyNoticeInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.MyNoticeActivityPresenter;
import com.cydetec.foreman.utils.SpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeActivity extends BaseActivity {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    MyNoticeActivityPresenter presenter;
    /**
     * Last page requested, counted from 1 and reset to 1 on refresh.
     */
    int page = 1;
    /**
     * Total pages from the last response. It is 1 until the first reply, so load-more does nothing
     * before then.
     */
    int pageCount = 1;
    List<MyNoticeInfo> mDatas = new ArrayList<>();
    private CommonAdapter<MyNoticeInfo> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected BasePresenter createPresenter() {
        return new MyNoticeActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notice;
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.h_back_color));
        // Load-more stays off until success reports that more pages remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                presenter.getInfo(SpUtil.getUserId() + "", page + "", false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps requests within range: with pageCount 3 and page 3, nothing is sent.
                if (page < pageCount) {
                    page++;
                    presenter.getInfo(SpUtil.getUserId() + "", page + "", true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "消息通知");
        initRefresh();
        presenter = (MyNoticeActivityPresenter) mPresenter;
        presenter.getInfo(SpUtil.getUserId() + "", page + "", false);
    }

    public void success(List<MyNoticeInfo> datas, int totalPages, boolean loadMore) {
        // Both indicators are finished on every response, whichever gesture started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        pageCount = totalPages;
        // Example: totalPages 3 with page 1 enables load-more, and after two loads page is 3 and
        // load-more is turned off.
        if (page < pageCount) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        if (loadMore) {
            mDatas.addAll(datas);
        } else {
            // The list is cleared and refilled in place rather than reassigned, so the adapter
            // keeps seeing the same list.
            mDatas.clear();
            mDatas.addAll(datas);
        }
        // The adapter is built once over mDatas and refreshed on later responses.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new CommonAdapter<MyNoticeInfo>(this, R.layout.mynotice_adapter_item, mDatas) {
            @Override
            protected void convert(ViewHolder holder, MyNoticeInfo noticeInfo, int position) {
                holder.setText(R.id.notice_time, noticeInfo.getOperateTime());
                holder.setText(R.id.notice_address, noticeInfo.getDetailAddress());
                holder.setText(R.id.notice_content, noticeInfo.getResultName());
            }

        };
        listview.setAdapter(mAdapter);
        listview.setFocusable(false);
    }

}
