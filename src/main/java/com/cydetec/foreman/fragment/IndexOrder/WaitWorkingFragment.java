/*
 * Shows a pull-to-refresh list of WaitWorkingInfo orders loaded through
 * WaitWorkingFragmentPresenter, or a qualification prompt when SpUtil.getIdentification() is not
 * 1. initData caches the presenter, sets up refresh, then takes one of those two paths. The public
 * success and refreshFail callbacks finish the refresh, and success rebuilds the list. The same
 * identification check runs again on pull-to-refresh, on an EventBus EventQualificationCompleted
 * event and on request code 11. Each row can open SetTimeActivity, whose result reloads the list,
 * or dial the owner's phone after a confirmation dialog.
 */
package com.cydetec.foreman.fragment.IndexOrder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.Entity.WaitWorkingInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.CallDialog;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.activity.order.OrderDetailActivity;
import com.cydetec.foreman.activity.order.SetTimeActivity;
import com.cydetec.foreman.base.event.EventQualificationCompleted;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.WaitWorkingFragmentPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitWorkingFragment extends BaseLazyFragment {

    /**
     * Typed copy of the base class's mPresenter. It is assigned in initData and stays null until
     * then, which onQualificationCompleted checks.
     */
    WaitWorkingFragmentPresenter presenter;

    @BindView(R.id.waitContact_listView)
    ListView waitContact_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;

    /**
     * Replaced on every success call. Click listeners look items up through it by position, so
     * they always read the newest list.
     */
    private CommonAdapter<WaitWorkingInfo> mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from onAttach to onDestroy, so events can arrive before the view
        // exists or after it is gone. EventBus throws if a subscriber registers twice, so the
        // check guards a repeated attach.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids an unregister call when registration never happened.
        if( EventBus.getDefault().isRegistered( this ) ) {
            EventBus.getDefault().unregister( this );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        // Drops events that arrive before initData has set presenter, or while there is no view
        // and the bound fields may be null.
        if (presenter == null || getView() == null) {
            return;
        }
        // A value of 1 hides the prompt and requests the list for the stored user id. Any other
        // value hides both the list and the empty view and shows the prompt.
        if(SpUtil.getIdentification() == 1){
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo("" + SpUtil.getUserId());
        } else{
            emptyLayout.setVisibility(View.GONE);
            waitContact_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WaitWorkingFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.wait_contact_frag_layout;
    }

    @Override
    protected void initData() {
        LogUtil.d("WaitContactFragment");
        // This must come before initRefresh and the getInfo call below, because both rely on
        // presenter.
        presenter = (WaitWorkingFragmentPresenter)mPresenter;

        initRefresh();

        if(SpUtil.getIdentification()==1){
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo("" + SpUtil.getUserId());
        } else{
            emptyLayout.setVisibility(View.GONE);
            waitContact_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }

        waitContact_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Rows exist only after success has set an adapter, so mAdapter is non-null
                // whenever this runs. orderId goes as an int here.
                bundle.putInt("orderId", mAdapter.getItem(position).getId());
                bundle.putBoolean("uploadLog", false);
                jumpToActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));

        // This list is not paged, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if(SpUtil.getIdentification() == 1){
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo("" + SpUtil.getUserId());
                } else{
                    emptyLayout.setVisibility(View.GONE);
                    waitContact_listView.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);
                    // This path sends no request, so the spinner is stopped right away. On the
                    // other path, success or refreshFail stops it.
                    refreshlayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Stops the refresh animation and leaves the current list and visibility unchanged.
     */
    public void refreshFail() {
        refreshLayout.finishRefresh();
    }

    /**
     * Builds a new adapter over datas each time, replacing the whole list, then shows the empty
     * layout instead of the list when there are no rows.
     */
    public void success(final List<WaitWorkingInfo> datas) {
        refreshLayout.finishRefresh();

        mAdapter = new CommonAdapter<WaitWorkingInfo>(getContext(), R.layout.waitcontact_adapter_item, datas){
            @Override
            protected void convert(ViewHolder holder, WaitWorkingInfo waitWorkingInfo, final int position) {
                holder.setText(R.id.waitContact_detailAddressTv, waitWorkingInfo.getDetailAddress());
                holder.setText(R.id.waitContact_ownerInfoTv, waitWorkingInfo.getTruename());
                holder.setText(R.id.waitContact_licenseTv, waitWorkingInfo.getRenovationPermit());

                // Captured as final so the click listeners below can dial this row's number.
                final String phone = waitWorkingInfo.getPhone();

                // Visible "0" shows bottom_oneLayout. Any other value shows bottom_twoLayout
                // instead.
                if(waitWorkingInfo.getVisible().equals("0")){
                    holder.setVisible(R.id.bottom_oneLayout, true);
                    holder.setVisible(R.id.bottom_twoLayout, false);
                } else{
                    holder.setVisible(R.id.bottom_oneLayout, false);
                    holder.setVisible(R.id.bottom_twoLayout, true);
                }

                holder.setOnClickListener(R.id.waitContact_toUpLoadTiemTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Here orderId and clientId go as longs, unlike the int orderId in the row
                        // click. Request code 0 makes onActivityResult reload the list whatever
                        // the result code is.
                        bundle.putLong("orderId", mAdapter.getItem(position).getId());
                        bundle.putLong("clientId", mAdapter.getItem(position).getUsersId());
                        jumpToActivityForResult(SetTimeActivity.class, 0, bundle);
                    }
                });

                holder.setOnClickListener(R.id.bottom_oneLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty phone makes the tap do nothing. Otherwise the number is shown
                        // in a dialog, and the dialer opens only on OK.
                        if(!phone.equals("")){
                            final CallDialog dialog = CallDialog.createBuilder(getContext()).setAlertTitle("是否拨打业主电话").setMsg(phone);
                            dialog.setOKOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // ACTION_DIAL only opens the dialer with the number filled in
                                    // and needs no call permission; the user still places the
                                    // call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });

                            dialog.setOnCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                });


                // The call area runs the same confirm-and-dial flow as bottom_oneLayout.
                holder.setOnClickListener(R.id.waitContact_callLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!phone.equals("")){
                            final CallDialog dialog = CallDialog.createBuilder(getContext()).setAlertTitle("是否拨打业主电话").setMsg(phone);
                            dialog.setOKOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });

                            dialog.setOnCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
            }
        };
        waitContact_listView.setAdapter(mAdapter);
        // With zero rows, the empty layout replaces the list. Otherwise the list is shown and the
        // empty layout hidden.
        if(mAdapter.getCount()<1){
            emptyLayout.setVisibility(View.VISIBLE);
            waitContact_listView.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.GONE);
            waitContact_listView.setVisibility(View.VISIBLE);
        }
        waitContact_listView.setFocusable(false);
    }

    @OnClick(R.id.qualification_completeTv)
    public void onViewClicked(View view) {
        // Request code 11 marks this result in onActivityResult.
        jumpToActivityForResult(QualificationBaseInfoActivity.class, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 comes back from SetTimeActivity and always reloads. Code 11 comes back from the
        // qualification screen and reruns the identification check. Other codes are ignored.
        if(requestCode == 0){
            presenter.getInfo("" + SpUtil.getUserId());
        }else if(requestCode == 11){
            if(SpUtil.getIdentification() == 1){
                qualification_Layout.setVisibility(View.GONE);
                presenter.getInfo("" + SpUtil.getUserId());
            } else{
                emptyLayout.setVisibility(View.GONE);
                waitContact_listView.setVisibility(View.GONE);
                qualification_Layout.setVisibility(View.VISIBLE);
            }
        }

    }


}
