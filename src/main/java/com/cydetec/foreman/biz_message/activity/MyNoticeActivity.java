/*
 * Shows the user's notices in a paged ListView with pull-to-refresh and load-more, fetching
 * through MyNoticeActivityPresenter. initData requests page 1. A refresh resets page to 1 and
 * requests again, and load more advances page only while it is below pageCount. success takes each
 * result with its total page count, switches load-more on or off, and either appends to or
 * replaces mDatas before updating the adapter. page and pageCount are shared between the listeners
 * and success.
 */
package com.cydetec.foreman.biz_message.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.MyNoticeActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.MyNoticeInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Current 1-based page; a refresh resets it to 1 and only load more advances it.
     */
    int page = 1;
    /**
     * Total pages from the last success. It starts at 1 so that, before any response, page is not
     * below it.
     */
    int pageCount = 1;
    /**
     * The adapter is built over this same list, so success changes its contents in place instead
     * of replacing it.
     */
    List<MyNoticeInfo> mDatas = new ArrayList<>();
    private CommonAdapter<MyNoticeInfo> mAdapter;
    MyNoticeActivityPresenter presenter;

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
        // Load more stays off until success finds more pages than the current one.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // false tells success to clear mDatas before adding the returned page.
                presenter.getInfo(SettingsUtil.getUserId() + "", page + "", false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops load more from asking past the last page. For example, with page 3 and
                // pageCount 3, nothing is requested.
                if (page < pageCount) {
                    page++;
                    presenter.getInfo(SettingsUtil.getUserId() + "", page + "", true);
                }

            }
        });
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "消息通知");
        initRefresh();
        // mPresenter comes from createPresenter; it must be cast and stored before the first
        // getInfo call.
        presenter = (MyNoticeActivityPresenter) mPresenter;
        presenter.getInfo(SettingsUtil.getUserId() + "", page + "", false);
    }

    public void success(List<MyNoticeInfo> datas, int totalPages, boolean loadMore) {
        // Both calls run so that whichever indicator is active, refresh or load more, stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        pageCount = totalPages;
        // With totalPages 3: after page 1, 1 < 3 turns load more on; after page 3, 3 < 3 is false
        // and it turns off.
        if (page < pageCount) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // A load-more result is appended; any other result clears mDatas first, so a refresh
        // replaces all rows.
        if (loadMore == true) {
            mDatas.addAll(datas);
        } else {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The adapter is built over the mDatas list on the first response and set on the list
        // view; later responses only notify it.
        mAdapter = new CommonAdapter<MyNoticeInfo>(this, R.layout.mynotice_adapter_item, mDatas) {
            @Override
            protected void convert(ViewHolder holder, final MyNoticeInfo noticeInfo, int position) {
                // Each row shows the notice's operate time, detail address and result name.
                holder.setText(R.id.notice_time, noticeInfo.getOperateTime());
                holder.setText(R.id.notice_address, noticeInfo.getDetailAddress());
                holder.setText(R.id.notice_content, noticeInfo.getResultName());
            }
        };

        listview.setAdapter(mAdapter);
        listview.setFocusable(false);
    }
}
