/*
 * Shows the work log of one order inside OrderingDetailActivity. initData reads the order id and
 * upload permission from the host activity. The activity's static type then decides which
 * presenter request runs and which header parts stay visible. success later fills the schedule
 * fields and builds the log list. Tapping a log opens LogDetailActivity with its logId, and the
 * upload text opens UploadLogActivity with the order id.
 */
package com.cydetec.foreman.fragment.OrderDetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.Entity.WorkLogInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.MyListView;
import com.cydetec.foreman.activity.log.LogDetailActivity;
import com.cydetec.foreman.activity.log.UploadLogActivity;
import com.cydetec.foreman.activity.order.OrderingDetailActivity;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.WorkLogFragPresenter;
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
     * Same object as mPresenter, narrowed in initData so the request methods specific to
     * WorkLogFragPresenter can be called.
     */
    WorkLogFragPresenter presenter;
    /**
     * Replaced wholesale by the list passed to success rather than merged into, and the adapter is
     * built on that same list.
     */
    List<WorkLogInfo> workLogDatas = new ArrayList<>();
    private CommonAdapter<WorkLogInfo> mAdapter;
    /**
     * Copied from the host activity in initData and sent to UploadLogActivity as an int extra
     * under the key orderId.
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
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        presenter = (WorkLogFragPresenter) mPresenter;
        initRefresh();
        // The cast throws ClassCastException if any other activity hosts this fragment, so it can
        // only be attached to OrderingDetailActivity.
        OrderingDetailActivity orderDetailActivity = (OrderingDetailActivity) mActivity;

        orderId = orderDetailActivity.orderId;

        // When the host disallows uploading, the upload entry is hidden here. The type check below
        // may hide it again but never shows it.
        boolean uploadLog = orderDetailActivity.uploadLog;
        if (!uploadLog) {
            workLog_uploadLogLayout.setVisibility(View.GONE);
        }
        // type is a static field of the activity, so it holds whatever value was last set there.
        // Type 1 hides the phase rows and the upload entry and loads with getOverInfo. Every other
        // value loads with getIngInfo and shows the header block. Appending an empty string turns
        // the int id into text, for example 42 into "42".
        if (OrderingDetailActivity.type == 1) {
            workLogFrag_phaseLayout.setVisibility(View.GONE);
            workLog_uploadLogLayout.setVisibility(View.GONE);
            presenter.getOverInfo(orderDetailActivity.orderId + "");

        } else {
            presenter.getIngInfo(orderDetailActivity.orderId + "");
            workLogFrag_headLayout.setVisibility(View.VISIBLE);


        }

        workLogFrag_listView.setFocusable(false);
        workLogFrag_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The position comes straight from the list, so mAdapter must already have been
                // built by success when a row is tapped. The log's id travels under the key logId.
                bundle.putString("logId", mAdapter.getItem(i).getLogId());
                jumpToActivity(LogDetailActivity.class, bundle);
            }

        });

    }

    @OnClick({R.id.workLog_uploadLogTv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Only the upload text is wired to this handler, so the switch has a single case and the
        // bundle is used only there.
        switch (view.getId()) {
            case R.id.workLog_uploadLogTv:
                bundle.putInt("orderId", orderId);
                jumpToActivity(UploadLogActivity.class, bundle);
                break;
        }
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.back_color));
        workLogFrag_refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh and load-more are both turned off. The header is installed, but no
        // gesture triggers it, and data arrives only from the request started in initData.
        workLogFrag_refreshLayout.setEnableLoadMore(false);
        workLogFrag_refreshLayout.setEnableRefresh(false);

    }

    /**
     * Receives the schedule dates and the log list. The header texts are written only when type is
     * exactly 0, so a type other than 0 or 1 loads through getIngInfo but leaves these fields
     * unset. completionTime fills the sixth phase row.
     */
    public void success(String expectedStartDate, String expectedCompletionDate, String waterProofEndTime, String waterPowerEndTime
            , String mudWorkerEndTime, String carpentryEndTime, String paintEndTime, List<WorkLogInfo> datas, String completionTime) {
        workLogDatas = datas;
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


        // A fresh adapter is created on each call and set on the list, so repeated calls replace
        // the rows instead of appending to them. Each row shows the log's upload detail and its
        // submit time.
        mAdapter = new CommonAdapter<WorkLogInfo>(getContext(), R.layout.work_log_frag_adapter_item, datas) {
            @Override
            protected void convert(ViewHolder holder, WorkLogInfo s, int position) {
                holder.setText(R.id.workLogFragItem_contentTv, s.getLogUploadDetail());
                holder.setText(R.id.workLogFragItem_timeTv, s.getLogSubTime());
            }
        };
        workLogFrag_listView.setAdapter(mAdapter);
    }


}
