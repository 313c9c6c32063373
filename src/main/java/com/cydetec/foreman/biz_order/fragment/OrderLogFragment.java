/*
 * Shows an order's log entries in a list. initData takes the order id from the hosting activity,
 * which must be either OrderingDetailActivity or OrderDetailActivity, and asks the presenter for
 * the log. success then builds a new adapter over the given list, showing each entry's result name
 * and operation time, and sets it on the list view.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.OrderDetailActivity;
import com.cydetec.foreman.biz_order.activity.OrderingDetailActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.OrderLogFragPresenter;
import com.cydetec.foreman.model.OrderLogInfo;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderLogFragment extends BaseLazyFragment {
    private CommonAdapter<OrderLogInfo> mAdapter;

    @BindView(R.id.orderLogFrag_listview)
    ListView orderLogFrag_listview;
    OrderLogFragPresenter presenter;
    @Override
    protected void initData() {
        presenter = (OrderLogFragPresenter) mPresenter;
        // Any host that is not an OrderingDetailActivity is cast to OrderDetailActivity. Hosting
        // this fragment in a third kind of activity therefore throws ClassCastException.
        if(mActivity instanceof OrderingDetailActivity){
            OrderingDetailActivity orderDetailActivity = (OrderingDetailActivity) mActivity;
            presenter.getInfo(""+orderDetailActivity.orderId);
        }else {
            OrderDetailActivity orderDetailActivity = (OrderDetailActivity) mActivity;
            presenter.getInfo(""+orderDetailActivity.orderId);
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
    /**
     * Replaces the adapter on every call instead of updating it, so after each call the list shows
     * exactly datas.
     */
    public void success(List<OrderLogInfo> datas){
        mAdapter = new CommonAdapter<OrderLogInfo>(getContext(),R.layout.order_log_list_item,datas) {

            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder holder,OrderLogInfo orderLogInfo, int position) {
                holder.setText(R.id.orderLogFragItem_contentTv,orderLogInfo.getResultName());
                holder.setText(R.id.orderLogFragItem_timeTv,orderLogInfo.getOperateTime());
            }
        };
        orderLogFrag_listview.setAdapter(mAdapter);

    }
}
