/*
 * Shows the work logs of one order inside OrderingDetailActivity and, for some orders, the
 * expected start and end dates and the six phase times above the list. initData reads orderId and
 * the upload flag from the host activity, picks the request by the static
 * OrderingDetailActivity.type, and wires item clicks. The header and list are filled only when
 * success is called with the data. The upload-log button passes the same orderId on to
 * UploadLogActivity.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_log.activity.LogDetailActivity;
import com.cydetec.foreman.biz_log.activity.UploadLogActivity;
import com.cydetec.foreman.biz_order.activity.OrderingDetailActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.WorkLogFragPresenter;
import com.cydetec.foreman.infrastructure.view.MyListView;
import com.cydetec.foreman.model.WorkLogInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkLogFragment extends BaseLazyFragment {
    @BindView(R.id.workLogFrag_listView)
    MyListView workLogFrag_listView;
    @BindView(R.id.workLogFrag_refreshLayout)
    RefreshLayout workLogFrag_refreshLayout;
    @BindView(R.id.workLogFrag_expectedStartTimeTv)
    TextView workLogFrag_expectedStartTimeTv;
    @BindView(R.id.workLogFrag_expectedEndTimeTv)
    TextView workLogFrag_expectedEndTimeTv;
    @BindView(R.id.workLogFrag_phaseOneTv)
    TextView workLogFrag_phaseOneTv;
    @BindView(R.id.workLogFrag_phaseTwoTv)
    TextView workLogFrag_phaseTwoTv;
    @BindView(R.id.workLogFrag_phaseThreeTv)
    TextView workLogFrag_phaseThreeTv;
    @BindView(R.id.workLogFrag_phaseFourTv)
    TextView workLogFrag_phaseFourTv;
    @BindView(R.id.workLogFrag_phaseFiveTv)
    TextView workLogFrag_phaseFiveTv;
    @BindView(R.id.workLogFrag_phaseSixTv)
    TextView workLogFrag_phaseSixTv;
    @BindView(R.id.workLogFrag_headLayout)
    LinearLayout workLogFrag_headLayout;
    @BindView(R.id.workLog_uploadLogTv)
    TextView workLog_uploadLogTv;
    @BindView(R.id.workLog_uploadLogLayout)
    RelativeLayout workLog_uploadLogLayout;
    @BindView(R.id.workLogFrag_phaseLayout)
    LinearLayout workLogFrag_phaseLayout;

    /**
     * Replaced by the list passed to success; it starts empty so it is not null before the first
     * call.
     */
    List<WorkLogInfo> workLogDatas=new ArrayList<>();
    /**
     * Null until success first runs; item clicks read rows through it, which can only happen once
     * it backs the list.
     */
    private CommonAdapter<WorkLogInfo> mAdapter;
    WorkLogFragPresenter presenter;
    /**
     * Copied from the host activity in initData and sent as the int "orderId" extra when opening
     * UploadLogActivity.
     */
    int orderId;

    @Override
    protected BasePresenter createPresenter() {
        return new WorkLogFragPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.work_log_frag_layout;
    }

    @Override
    protected void initData() {
        // Kept as the concrete type so getOverInfo and getIngInfo can be called below.
        presenter = (WorkLogFragPresenter) mPresenter;
        initRefresh();
        // The cast requires the fragment to be hosted by OrderingDetailActivity; any other host
        // makes it throw ClassCastException.
        OrderingDetailActivity orderDatailActivity = (OrderingDetailActivity) mActivity;
        orderId = orderDatailActivity.orderId;
        boolean uploadLog = orderDatailActivity.uploadLog;
        // Hides the upload entry when the host's flag is false; the type 1 branch below hides it
        // regardless of the flag.
        if (!uploadLog) {
            workLog_uploadLogLayout.setVisibility(View.GONE);

        }
        // type is a static field read from the activity class. Type 1 hides the phase layout and
        // upload entry and requests through getOverInfo; any other value requests through
        // getIngInfo and shows the head layout. The id is sent as a string, so 42 becomes "42".
        if (OrderingDetailActivity.type == 1) {
            workLogFrag_phaseLayout.setVisibility(View.GONE);
            workLog_uploadLogLayout.setVisibility(View.GONE);
            presenter.getOverInfo(orderDatailActivity.orderId + "");
        } else {
            presenter.getIngInfo(orderDatailActivity.orderId + "");
            workLogFrag_headLayout.setVisibility(View.VISIBLE);

        }
        workLogFrag_listView.setFocusable(false);
        workLogFrag_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Rows are read from mAdapter by position, and only their logId is passed on to
                // LogDetailActivity.
                bundle.putString("logId", mAdapter.getItem(position).getLogId());
                jumpToActivity(LogDetailActivity.class, bundle);
            }
        });
    }


    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Both pull-to-refresh and load-more are turned off, so the header is configured but the user
     * cannot trigger a reload by gesture.
     */
    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.back_color));
        workLogFrag_refreshLayout.setRefreshHeader(classicsHeader);
        workLogFrag_refreshLayout.setEnableLoadMore(false);
        workLogFrag_refreshLayout.setEnableRefresh(false);

    }

    /**
     * Stores datas and builds a new adapter over it on each call, replacing any earlier list. The
     * text views are written only when type is 0, so for type 1 the header keeps its layout
     * values. completionTime, the last parameter, goes to the sixth phase view.
     */
    public void success(String expectedStartDate, String expectedCompletionDate, String waterProofEndTime, String waterPowerEndTime, String mudWorkerEndTime, String carpentryEndTime, String paintEndTime, List<WorkLogInfo> datas,String completionTime) {
        this.workLogDatas = datas;
        if (OrderingDetailActivity.type == 0) {
            workLogFrag_expectedStartTimeTv.setText(expectedStartDate);
            workLogFrag_expectedEndTimeTv.setText(expectedCompletionDate);
            workLogFrag_phaseOneTv.setText(waterProofEndTime);
            workLogFrag_phaseTwoTv.setText(waterPowerEndTime);
            workLogFrag_phaseThreeTv.setText(mudWorkerEndTime);
            workLogFrag_phaseFourTv.setText(carpentryEndTime);
            workLogFrag_phaseFiveTv.setText(paintEndTime);
            workLogFrag_phaseSixTv.setText(completionTime);

        }
        // The adapter wraps datas directly; each row shows the entry's upload detail text and its
        // submit time.
        mAdapter = new CommonAdapter<WorkLogInfo>(getContext(), R.layout.work_log_frag_adapter_item, datas) {
            @Override
            protected void convert(ViewHolder holder, WorkLogInfo s, int position) {
                holder.setText(R.id.workLogFragItem_contentTv, s.getLogUploadDetail());
                holder.setText(R.id.workLogFragItem_timeTv,s.getLogSubTime());
            }


        };
        workLogFrag_listView.setAdapter(mAdapter);

    }


    @OnClick({R.id.workLog_uploadLogTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.workLog_uploadLogTv:
                Bundle bundle = new Bundle();
                bundle.putInt("orderId",orderId);
                jumpToActivity(UploadLogActivity.class, bundle);
                break;
        }
    }



}
