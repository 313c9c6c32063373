/*
 * Lists an order's log entries, each row showing a result name and an operation time. initData
 * takes the order id from whichever of the two order detail activities hosts the fragment and asks
 * the presenter for the log. success wraps the received list in a new CommonAdapter and sets it on
 * the ListView.
 */
package com.cydetec.foreman.fragment.OrderDetail;

import android.widget.ListView;

import butterknife.BindView;

import com.cydetec.foreman.Entity.OrderLogInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.order.OrderDetailActivity;
import com.cydetec.foreman.activity.order.OrderingDetailActivity;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.OrderLogFragPresenter;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class OrderLogFragment extends BaseLazyFragment{

    @BindView(R.id.orderLogFrag_listview)
    ListView orderLogFrag_listview;

    OrderLogFragPresenter presenter;

    private CommonAdapter<OrderLogInfo> mAdapter;

    @Override
    protected void initData() {
        presenter = (OrderLogFragPresenter) mPresenter;
        // Any host that is not an OrderingDetailActivity is cast to OrderDetailActivity, so the
        // fragment must live in one of those two activities or the cast throws ClassCastException.
        if(mActivity instanceof OrderingDetailActivity){
            OrderingDetailActivity orderDetailActivity = (OrderingDetailActivity) mActivity;
            presenter.getInfo(orderDetailActivity.orderId + "");
        }else {
            OrderDetailActivity orderDetailActivity = (OrderDetailActivity) mActivity;
            presenter.getInfo(orderDetailActivity.orderId + "");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new OrderLogFragPresenter();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.order_log_frag_layout;
    }

    public void success(List<OrderLogInfo>orderLogInfoList){
        // The adapter is rebuilt on every call, so each call replaces all rows rather than
        // appending to them.
        mAdapter = new CommonAdapter<OrderLogInfo>(getContext(),R.layout.order_log_list_item,orderLogInfoList) {
            @Override
            protected void convert(ViewHolder holder, OrderLogInfo orderLogInfo, int position) {
                holder.setText(R.id.orderLogFragItem_contentTv,orderLogInfo.getResultName());
                holder.setText(R.id.orderLogFragItem_timeTv,orderLogInfo.getOperateTime());
            }
        };
        orderLogFrag_listview.setAdapter(mAdapter);
    }

}
