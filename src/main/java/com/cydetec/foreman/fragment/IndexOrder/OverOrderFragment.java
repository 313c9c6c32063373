/*
 * Shows the paged list of OverOrderInfo rows: order type, amount, acceptance time, area, address
 * and an evaluation button per row. Every load path checks SpUtil.getIdentification(). When it
 * returns 1, the presenter is asked for a page. Otherwise the list and empty views are hidden, and
 * qualification_Layout is shown; tapping it opens QualificationBaseInfoActivity. The fields page,
 * pageCount and mDatas are shared between the request side (initData, pull-to-refresh, load-more,
 * the EventBus handler, onActivityResult) and the response side (success, refreshFail). The single
 * adapter reads mDatas in place. The EventBus registration lasts from onAttach to onDestroy, so a
 * qualification event reruns the same check.
 */
package com.cydetec.foreman.fragment.IndexOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.Entity.OverOrderInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.activity.order.CommentDetailActivity;
import com.cydetec.foreman.activity.order.OrderingDetailActivity;
import com.cydetec.foreman.base.event.EventQualificationCompleted;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.OverOrderFragmentPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 完工订单
 */

public class OverOrderFragment extends BaseLazyFragment {


    /**
     * Panel shown instead of the list when the identification flag is not 1. Its click handler
     * launches the qualification screen with request code 11.
     */
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.overOrder_listView)
    ListView overOrder_listView;

    private CommonAdapter<OverOrderInfo> mAdapter;
    OverOrderFragmentPresenter presenter;

    /**
     * One-based number of the last page requested. Load-more raises it before the request, and
     * refreshFail lowers it again if that load fails.
     */
    int page = 1;
    /**
     * Total pages from the last success. It starts at 1, so load-more stays off until a response
     * reports more pages.
     */
    int pageCount = 1;
    /**
     * Backing list handed to the adapter. success changes it in place rather than replacing it, so
     * the existing adapter keeps seeing the current rows.
     */
    List<OverOrderInfo> mDatas = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The guard avoids a second registration when the fragment is attached again; EventBus
        // throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding this fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it changes view visibility. It repeats the identification
     * check from initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        if (SpUtil.getIdentification() == 1) {
            qualification_Layout.setVisibility(View.GONE);
            // A non-append load at the current page value, so success clears mDatas before adding
            // the rows.
            presenter.getInfo("" + SpUtil.getUserId(), "" + page,false);
        } else {
            emptyLayout.setVisibility(View.GONE);
            overOrder_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return new OverOrderFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.over_order_frag_layout;
    }

    @Override
    protected void initData() {
        LogUtil.d("OverOrderFragment");
        SpUtil.getUserId();
        // mPresenter is created through createPresenter. The field must be set before any handler
        // below calls getInfo.
        presenter = (OverOrderFragmentPresenter) mPresenter;
        // Listeners are installed and load-more is disabled before the first request, so that a
        // response finds the refresh layout configured.
        initRefresh();
        if (SpUtil.getIdentification() == 1) {
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo("" + SpUtil.getUserId(), "" + page,false);
        } else {
            emptyLayout.setVisibility(View.GONE);
            overOrder_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }


        // Opens OrderingDetailActivity with type 1 and the id of the tapped row, read from the
        // adapter at click time.
        overOrder_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                b.putInt("type", 1);
                b.putInt("orderId", mAdapter.getItem(position).getId());
                jumpToActivity(OrderingDetailActivity.class, b);

            }
        });
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));
        // Load-more stays off until success learns that later pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1. The request uses loadMore false, so the
                // list is replaced rather than extended.
                page = 1;
                if (SpUtil.getIdentification() == 1) {
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo("" + SpUtil.getUserId(), "" + page,false);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    overOrder_listView.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);
                    // No request is made on this branch, so nothing else would end the refresh
                    // animation; it is finished here.
                    refreshlayout.finishRefresh();
                }


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 and pageCount 3, page becomes 3 and is requested with
                // loadMore true. With page 3, nothing is requested.
                if (page < pageCount) {
                    page++;
                    presenter.getInfo("" + SpUtil.getUserId(), "" + page,true);
                }
            }
        });
    }

    /**
     * Handles a page of rows. totalPages updates pageCount, and loadMore chooses between appending
     * and replacing. Example: page 1 of 3 enables load-more; after page 3 arrives, page equals
     * pageCount and it is disabled.
     */
    public void success(List<OverOrderInfo> datas, int totalPages,boolean loadMore) {
        // Both animations are finished because either a refresh or a load-more may have started
        // this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        pageCount = totalPages;
        if (page < pageCount) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        if (loadMore){
            mDatas.addAll(datas);
        }else {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        // The adapter is built once over the shared mDatas; later responses reuse it.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<OverOrderInfo>(getContext(), R.layout.over_order_adapter_item, mDatas) {


                @Override
                protected void convert(ViewHolder holder, OverOrderInfo overOrderInfo, final int position) {
                    holder.setText(R.id.overOrder_decorationTypeTv, overOrderInfo.getDecorationType());
                    holder.setText(R.id.overOrder_projectAmountTv, "¥" + overOrderInfo.getProjectAmount());
                    holder.setText(R.id.overOrder_timeTv, overOrderInfo.getAcceptanceTime());
                    holder.setText(R.id.overOrder_constructionAreaTv, overOrderInfo.getConstructionArea() + "m²");
                    holder.setText(R.id.overOrder_detailAddressTv, overOrderInfo.getDetailAddress());
                    final long  orderId = overOrderInfo.getId();
                    final TextView overOrder_toCommentDetailTv = (TextView) holder.getConvertView().findViewById(R.id.overOrder_toCommentDetailTv);
                    // An evaluate value of "0" shows a disabled "waiting for evaluation" button.
                    // Any other value enables the button that opens the evaluation.
                    if (overOrderInfo.getEvaluate().equals("0")) {

                        overOrder_toCommentDetailTv.setBackgroundResource(R.drawable.radius_lblue_solid_shape);
                        overOrder_toCommentDetailTv.setEnabled(false);
                        overOrder_toCommentDetailTv.setText("等待业主评价");
                    } else {
                        overOrder_toCommentDetailTv.setBackgroundResource(R.drawable.save_image_blue_shape);
                        overOrder_toCommentDetailTv.setEnabled(true);
                        overOrder_toCommentDetailTv.setText("查看评价");
                    }
                    // A new listener is set on every bind, so the captured orderId always belongs
                    // to the row currently shown in this view.
                    overOrder_toCommentDetailTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle b = new Bundle();
                            b.putLong("orderId", orderId);

                            jumpToActivity(CommentDetailActivity.class, b);

                        }
                    });
                }
            };
        }
        // Appending only notifies the adapter. A fresh load sets the adapter on the list and then
        // decides between the empty view and the list.
        if (loadMore){
            mAdapter.notifyDataSetChanged();//刷新
        }else {
            overOrder_listView.setAdapter(mAdapter);
            // getCount follows mDatas, so zero rows after a replace shows emptyLayout.
            if (mAdapter.getCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                overOrder_listView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                overOrder_listView.setVisibility(View.VISIBLE);
            }
        }


        overOrder_listView.setFocusable(false);
    }

    /**
     * Ends whichever animation is running after a failed request; the list is left as it was, and
     * a failed load-more steps the page counter back so the same page is requested again.
     */
    public void refreshFail() {
        // The Loading state means a load-more was in flight. A failed refresh leaves page at 1,
        // and the page > 1 test keeps the counter from going below 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.qualification_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qualification_Layout:
                jumpToActivityForResult(QualificationBaseInfoActivity.class, 11);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onViewClicked. resultCode is ignored, so the flag is
        // rechecked whatever the activity returned.
        if (requestCode == 11) {
            if (SpUtil.getIdentification() == 1) {
                qualification_Layout.setVisibility(View.GONE);
                // Reloads without appending at the current page value, replacing mDatas with that
                // page's rows.
                presenter.getInfo("" + SpUtil.getUserId(), "" + page,false);
            } else {
                emptyLayout.setVisibility(View.GONE);
                overOrder_listView.setVisibility(View.GONE);
                qualification_Layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
