/*
 * Lists WorkingInfo entries for the user id from SettingsUtil, page by page with pull-to-refresh
 * and load-more, or shows a qualification prompt when the stored identification is not 1. Each
 * first-load path (initData, refresh, return from request 11 and an EventQualificationCompleted
 * event) repeats that identification check before calling presenter.getInfo. success tracks page
 * and pageCount, switches load-more on or off, and either replaces or appends to the shared
 * mDatas; refreshFail only stops the spinners. Rows open OrderingDetailActivity, UploadLogActivity
 * or ProjectAcceptActivity with the order id.
 */
package com.cydetec.foreman.biz_order.fragment;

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

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_log.activity.UploadLogActivity;
import com.cydetec.foreman.biz_order.activity.OrderingDetailActivity;
import com.cydetec.foreman.biz_order.activity.ProjectAcceptActivity;
import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.base.event.EventQualificationCompleted;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.WorkingFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.WorkingInfo;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.working_listView)
    ListView working_listView;
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    /**
     * Rebuilt by success except when a page is appended to an existing one; item clicks read rows
     * through it, so they rely on success having run.
     */
    private CommonAdapter<WorkingInfo> mAdapter;
    /**
     * page is the last page loaded, starting at 1. pageCount is the total reported by the most
     * recent response.
     */
    int page = 1;
    /**
     * Starting both at 1 keeps load-more from requesting anything before the first response sets
     * pageCount.
     */
    int pageCount = 1;
    WorkingFragmentPresenter presenter;
    /**
     * The adapter wraps this list itself, so success changes it in place and appended rows appear
     * after notifyDataSetChanged.
     */
    List<WorkingInfo> mDatas=new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The isRegistered check lets onAttach run again without a second register call, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration spans onAttach to onDestroy, which outlives the view; the handler's getView
        // check covers the time the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        // The event can arrive before initData has set presenter or after the view is destroyed;
        // both cases return without touching bound views.
        if (presenter == null || getView() == null) {
            return;
        }
        if (SettingsUtil.getIdentification() == 1) {
            qualification_Layout.setVisibility(View.GONE);
           // Sends the current page as a string with loadMore false, so success replaces the list
           // instead of appending.
           presenter.getInfo(SettingsUtil.getUserId()+"",page+"",false);
        } else {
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
        presenter = (WorkingFragmentPresenter) mPresenter;
        initRefresh();
        // Identification 1 hides the prompt and requests the current page; any other value hides
        // both the list and the empty view and shows the prompt, whose click opens
        // QualificationBaseInfoActivity.
        if (SettingsUtil.getIdentification() == 1) {
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo(SettingsUtil.getUserId()+"", page+"",false);
        } else {
            emptyLayout.setVisibility(View.GONE);
            working_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }
        working_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The order id and a fixed type 0 go to OrderingDetailActivity; uploadLog is put,
                // as false, only for status "8", so for other rows that extra is absent.
                bundle.putInt("orderId", mAdapter.getItem(position).getId());
                bundle.putInt("type", 0);
                if (mAdapter.getItem(position).getStatus().equals("8")){
                    bundle.putBoolean("uploadLog",false);
                }
                jumpToActivity(OrderingDetailActivity.class, bundle);
            }
        });
    }


    private void initRefresh() {
        ClassicsHeader classicsHeader=new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.h_back_color));
        // Load-more starts off and is switched on by success only while page < pageCount.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1. Without identification 1 no request is
                // sent, so the spinner is stopped here rather than by success or refreshFail.
                page = 1;
                if (SettingsUtil.getIdentification() == 1) {
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo(SettingsUtil.getUserId()+"", page+"",false);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    working_listView.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);
                    refreshlayout.finishRefresh();
                }

            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for page + 1 without changing page; success increments page only when the
                // appended page arrives, so a failed request leaves page as it was. With page 2
                // and pageCount 3 this requests "3".
                if (page < pageCount) {
                    presenter.getInfo(SettingsUtil.getUserId()+"", (page+1)+"",true);
                }
            }
        });
    }

    /**
     * Both spinners are stopped whichever action started the request. Example: page 1 and a
     * load-more response with totalPages 3 gives page 2 and keeps load-more on; the next such
     * response gives page 3 and turns it off.
     */
    public void success(List<WorkingInfo> datas,int totalPages,boolean loadMore) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadMore) {
            page++;
        }
        pageCount=totalPages;
        if (page<pageCount){
            refreshLayout.setEnableLoadMore(true);
        }else {
            refreshLayout.setEnableLoadMore(false);
        }
        // With an existing adapter, appended rows only need a notify; with none yet, control falls
        // through and an adapter is built over mDatas.
        if (loadMore){
            mDatas.addAll(datas);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                return;
            }
        }else {

            // Clearing first makes refresh and first loads replace the list rather than grow it.
            mDatas.clear();
            mDatas.addAll(datas);
        }
        // A new adapter is built over the shared mDatas, unless a page was appended to an existing one.
        mAdapter = new CommonAdapter<WorkingInfo>(getContext(), R.layout.working_adapter_item, mDatas) {
            @Override
            protected void convert(ViewHolder holder, WorkingInfo workingInfo, int position) {
                TextView tv = (TextView) holder.getView(R.id.working_decorationTypeTv);
                // Source 1 shows the personal-order icon at the right of the type text; any other
                // source shows the company icon.
                if (1 == workingInfo.getSource()) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_order), null);
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_company), null);
                }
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
                // Status "8" hides working_bottomLayout and every other status shows it; both
                // cases are set because row views are reused between positions.
                if (workingInfo.getStatus().equals("8")) {
                    holder.setVisible(R.id.working_bottomLayout, false);
                } else {
                    holder.setVisible(R.id.working_bottomLayout, true);
                }
                // Listeners are set on every bind and read the row through mAdapter by the bound
                // position when clicked.
                holder.setOnClickListener(R.id.working_toUploadTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId",mAdapter.getItem(position).getId());
                        jumpToActivity(UploadLogActivity.class, bundle);
                    }
                });
                holder.setOnClickListener(R.id.working_toProAcceptTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId",mAdapter.getItem(position).getId());
                        // ProjectAcceptActivity also receives the order's usersId under "userId".
                        bundle.putInt("userId",mAdapter.getItem(position).getUsersId());
                        jumpToActivity(ProjectAcceptActivity.class, bundle);
                    }
                });
            }

        };
        // The empty check runs only for non-append loads: an empty first page shows emptyLayout
        // and hides the list, a non-empty one does the reverse.
        if(loadMore){
            working_listView.setAdapter(mAdapter);
        }else {
            working_listView.setAdapter(mAdapter);
            if (mAdapter.getCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                working_listView.setVisibility(View.GONE);

            } else {
                emptyLayout.setVisibility(View.GONE);
                working_listView.setVisibility(View.VISIBLE);
            }
        }
        working_listView.setFocusable(false);
    }

    /**
     * Called on a failed request so the refresh or load-more spinner stops.
     */
    public void refreshFail(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @OnClick({R.id.qualification_Layout})
    public void onViewClicked(View view) {
        // Uses request code 11, the code onActivityResult checks.
        jumpToActivityForResult(QualificationBaseInfoActivity.class,11);
    }
        @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Any return with code 11 re-reads identification, whatever resultCode comes back, so
            // the prompt or list matches what SettingsUtil holds after the screen closes.
            if (requestCode==11){
                if (SettingsUtil.getIdentification() == 1) {
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo(SettingsUtil.getUserId()+"", page+"",false);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    working_listView.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);

                }
            }
    }

    public void success(int position) {
    }
}
