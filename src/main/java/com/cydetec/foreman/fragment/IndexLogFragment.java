/*
 * Lists the user's construction orders. Each card shows decoration, amount and address, a nested
 * column of log entries, and a button that opens UploadLogActivity for that order. initData and
 * every pull-to-refresh request data with the user id and "-1". success rebuilds the adapter and
 * switches between the list and the empty view. When UploadLogActivity returns request 0 with a
 * true "success" extra, the list is requested again with "1" instead of "-1".
 */
package com.cydetec.foreman.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.Entity.IndexLogInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.log.UploadLogActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.IndexLogFragmentPresenter;
import com.cydetec.foreman.utils.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class IndexLogFragment extends BaseLazyFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.indexLog_listView)
    ListView indexLog_listView;

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;



    private CommonAdapter<IndexLogInfo> mAdapter;
    IndexLogFragmentPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return new IndexLogFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.index_log_frag_layout;
    }

    @Override
    protected void initData() {
        initTitleBar("施工日志");
        initRefresh();

        // initRefresh runs before this assignment, which is fine because its listener reads
        // presenter only when a refresh fires.
        presenter = (IndexLogFragmentPresenter) mPresenter;
        presenter.getInfo("" + SpUtil.getUserId(),"-1");

    }

    private void initRefresh(){
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getInfo("" + SpUtil.getUserId(),"-1");
            }
        });
    }

    public void success( List<IndexLogInfo> datas){
        refreshLayout.finishRefresh();
        mAdapter = new CommonAdapter<IndexLogInfo>(getContext(), R.layout.index_log_adapter_item, datas) {
            @Override
            protected void convert(ViewHolder holder, final IndexLogInfo logInfo, final int position) {
                holder.setText(R.id.indexLogAdapter_decorationTv,logInfo.getDecoration());
                // The amount is prefixed with the ¥ sign by plain concatenation, so 12000 shows as
                // ¥12000.
                holder.setText(R.id.indexLogAdapter_projectAmountTv,"¥"+logInfo.getProjectAmount());
                holder.setText(R.id.indexLogAdapter_addressTv,logInfo.getAddress());

                // One params object is shared by every nested row in this card, and each row is
                // added at full width and height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                LinearLayout layout = holder.getView(R.id.indexLogAdapter_logLayout);
                // Recycled item views still hold the rows of their previous item, so they are
                // cleared before the new rows are added.
                layout.removeAllViews();
                // The handler looks the item up through mAdapter.getItem(position) at tap time, so
                // it resolves against whichever adapter is current when the button is tapped.
                holder.setOnClickListener(R.id.indexLog_toUploadLogTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId",mAdapter.getItem(position).getOrderId());
                        // Request code 0 routes the return to onActivityResult, which decides
                        // whether to reload.
                        jumpToActivityForResult(UploadLogActivity.class,0,bundle);
                    }
                });
                for (int i = 0; i < logInfo.getList().size(); i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.index_log_item_content, null);
                    TextView indexLogItem_lineTv = view.findViewById(R.id.indexLogItem_lineTv);
                    TextView indexLogItem_timeTv = view.findViewById(R.id.indexLogItem_timeTv);
                    TextView indexLogItem_statusTv = view.findViewById(R.id.indexLogItem_statusTv);
                    indexLogItem_timeTv.setText(logInfo.getList().get(i).getTime());
                    indexLogItem_statusTv.setText(logInfo.getList().get(i).getStatus());
                    // Only the row at index 3, the fourth, loses its connector line. With three
                    // rows every line stays visible; with six rows, rows five and six keep theirs.
                    if (i == 3){
                        indexLogItem_lineTv.setVisibility(View.GONE);
                    }
                    layout.addView(view, params);
                }
            }
        };
        indexLog_listView.setAdapter(mAdapter);
        // An empty result swaps in emptyLayout and hides the list. Any item shows the list again,
        // undoing an earlier empty state.
        if (mAdapter.getCount() < 1){
            emptyLayout.setVisibility(View.VISIBLE);
            indexLog_listView.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.GONE);
            indexLog_listView.setVisibility(View.VISIBLE);
        }

        // Turns off focus on the list view, the same as the interact fragment does.
        indexLog_listView.setFocusable(false);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data != null) {
                    // A missing "success" key reads as false, so only an explicit true triggers
                    // the reload.
                    boolean success = data.getExtras().getBoolean("success");
                    if (success) {
                        // Passes "1" here, whereas the first load and pull-to-refresh pass "-1".
                        presenter.getInfo("" + SpUtil.getUserId(), "1");
                    }
                }
                break;
        }
    }
}
