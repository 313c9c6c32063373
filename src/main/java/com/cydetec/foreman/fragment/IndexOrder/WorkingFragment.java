/*
 * Shows a paged, pull-to-refresh list of WorkingInfo orders loaded through
 * WorkingFragmentPresenter, or a qualification prompt when SpUtil.getIdentification() is not 1.
 * page and pageCount track paging: refresh resets page to 1 and replaces mDatas, load-more asks
 * for page+1 and appends, and success turns load-more on only while pages remain. The
 * identification check runs at startup, on pull-to-refresh, on an EventBus
 * EventQualificationCompleted event and on request code 11. Rows open order detail, log upload or
 * project acceptance screens.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.Entity.WorkingInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.log.UploadLogActivity;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.activity.order.OrderingDetailActivity;
import com.cydetec.foreman.activity.order.ProjectAcceptActivity;
import com.cydetec.foreman.base.event.EventQualificationCompleted;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.WorkingFragmentPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

public class WorkingFragment extends BaseLazyFragment {

    WorkingFragmentPresenter presenter;

    @BindView(R.id.working_listView)
    ListView working_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;

    private CommonAdapter<WorkingInfo> mAdapter;

    /**
     * page is the last page requested and starts at 1. pageCount is the total reported by the last
     * success. Load-more asks for the next page only while page < pageCount.
     */
    int page = 1;
    int pageCount = 1;
    /**
     * The one backing list that every adapter built in success wraps. It is cleared on a fresh
     * load and appended to on load-more.
     */
    List<WorkingInfo> mDatas = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if( EventBus.getDefault().isRegistered( this ) ) {
            EventBus.getDefault().unregister( this );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        // This requests the current page, not page 1, with loadMore false. For example, after
        // loading up to page 3 it fetches page 3 and replaces mDatas with that page alone.
        if(SpUtil.getIdentification() == 1){
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo("" + SpUtil.getUserId(), "" + page, false);
        } else{
            emptyLayout.setVisibility(View.GONE);
            working_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WorkingFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.working_frag_layout;
    }

    @Override
    protected void initData() {
        LogUtil.d("WorkingFragment");
        // This must come before initRefresh and the request below, because both use presenter.
        presenter = (WorkingFragmentPresenter)mPresenter;

        initRefresh();

        if(SpUtil.getIdentification()==1){
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo("" + SpUtil.getUserId(), "" + page, false);
        } else{
            emptyLayout.setVisibility(View.GONE);
            working_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }

        working_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // A row exists only after success has set mAdapter, so the lookup by position hits
                // the list just shown.
                bundle.putInt("orderId", mAdapter.getItem(position).getId());
                bundle.putInt("type", 0);

                // Status "8" adds uploadLog false. For any other status the key is left out of the
                // bundle.
                if(mAdapter.getItem(position).getStatus().equals("8")){
                    bundle.putBoolean("uploadLog", false);
                }

                jumpToActivity(OrderingDetailActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));

        // Load-more starts off. success turns it on only when more pages remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page first makes the refresh fetch page 1, and with loadMore false
                // that page replaces mDatas.
                page = 1;
                if(SpUtil.getIdentification() == 1){
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo("" + SpUtil.getUserId(), "" + page, false);
                } else{
                    emptyLayout.setVisibility(View.GONE);
                    working_listView.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);
                    // The prompt path sends no request, so the spinner is stopped here.
                    refreshlayout.finishRefresh();
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 2 with pageCount 3 raises page to 3 and requests it for appending.
                // At page 3 nothing is sent.
                if(page < pageCount){
                    page++;
                    presenter.getInfo("" + SpUtil.getUserId(), "" + page, true);
                }
            }
        });

    }

    /**
     * Stops both the refresh and the load-more animations, leaving mDatas and the adapter as they
     * were.
     */
    public void refreshFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void success(List<WorkingInfo> datas, int totalPages, boolean loadMore) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Example: totalPages 3 after page 1 enables load-more. Once page 3 has arrived, 3 < 3
        // fails and load-more is turned off.
        pageCount = totalPages;
        if(page < pageCount){
            refreshLayout.setEnableLoadMore(true);
        }else{
            refreshLayout.setEnableLoadMore(false);
        }

        // Appending keeps earlier pages and refreshes the list's adapter in place, so the scroll
        // position stays; otherwise the list is replaced. Every adapter wraps this same mDatas list.
        if(loadMore){
            mDatas.addAll(datas);
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
                return;
            }
        }else{
            mDatas.clear();
            mDatas.addAll(datas);
        }

        // Rows read from mDatas, so later appends show up through notifyDataSetChanged without a
        // new adapter.
        mAdapter = new CommonAdapter<WorkingInfo>(getContext(), R.layout.working_adapter_item, mDatas){
            @Override
            protected void convert(ViewHolder holder, WorkingInfo workingInfo, final int position) {
                holder.setText(R.id.working_decorationTypeTv, workingInfo.getDecorationType());
                holder.setText(R.id.working_detailAddressTv, workingInfo.getDetailAddress());
                holder.setText(R.id.working_expectedStartDateTv, workingInfo.getExpectedStartDate());
                holder.setText(R.id.working_expectedCompletionDateTv, workingInfo.getExpectedCompletionDate());

                holder.setText(R.id.working_waterProofEndTimeTv, workingInfo.getWaterProofEndTime());
                holder.setText(R.id.working_waterPowerEndTimeTv, workingInfo.getWaterPowerEndTime());
                holder.setText(R.id.working_mudWorkerEndTimeTv, workingInfo.getMudWorkerEndTime());
                holder.setText(R.id.working_carpentryEndTimeTv, workingInfo.getCarpentryEndTime());
                holder.setText(R.id.working_paintEndTimeTv, workingInfo.getPaintEndTime());
                holder.setText(R.id.working_completionTimeTv, workingInfo.getCompletionTime());

                LogUtil.d(workingInfo.getStatus()+"workingInfo.getStatus()");
                // Status "8" hides the bottom action buttons. Every other status shows them.
                if(workingInfo.getStatus().equals("8")){
                    holder.setVisible(R.id.working_bottomLayout, false);
                } else {
                    holder.setVisible(R.id.working_bottomLayout, true);
                }
                holder.setOnClickListener(R.id.working_toUploadTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // orderId goes as an int to UploadLogActivity.
                        bundle.putInt("orderId", mAdapter.getItem(position).getId());
                        jumpToActivity(UploadLogActivity.class, bundle);
                    }
                });

                holder.setOnClickListener(R.id.working_toProAcceptTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", mAdapter.getItem(position).getId());
                        // The owner's id is sent under the key userId, taken from getUsersId.
                        bundle.putInt("userId", mAdapter.getItem(position).getUsersId());
                        jumpToActivity(ProjectAcceptActivity.class, bundle);
                    }
                });
            }
        };

        // A first page that comes as load-more is bound here too. Only a fresh load updates the
        // empty view, so appending an empty page leaves visibility unchanged.
        if(loadMore){
            working_listView.setAdapter(mAdapter);
        }else{
            working_listView.setAdapter(mAdapter);
            if(mAdapter.getCount()<1){
                emptyLayout.setVisibility(View.VISIBLE);
                working_listView.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                working_listView.setVisibility(View.VISIBLE);
            }
        }
        working_listView.setFocusable(false);
    }

    public void success(int position) {

    }

    @OnClick(R.id.qualification_completeTv)
    public void onViewClicked(View view) {
        // Request code 11 lets onActivityResult rerun the qualification check when this screen
        // returns.
        jumpToActivityForResult(QualificationBaseInfoActivity.class, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is handled. It reruns the identification check and, on the list
        // path, fetches the current page with loadMore false, replacing mDatas.
        if(requestCode == 11){
            if(SpUtil.getIdentification() == 1){
                qualification_Layout.setVisibility(View.GONE);
                presenter.getInfo("" + SpUtil.getUserId(), "" + page, false);
            } else{
                emptyLayout.setVisibility(View.GONE);
                working_listView.setVisibility(View.GONE);
                qualification_Layout.setVisibility(View.VISIBLE);
            }
        }

    }


}
