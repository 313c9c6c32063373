/*
 * Shows orders that are waiting for work to start, one row per WaitWorkingInfo, with
 * pull-to-refresh and actions on each row. Loading depends on the stored identification value:
 * only when it is 1 does the fragment ask its WaitWorkingFragmentPresenter for the user's orders;
 * otherwise it hides the list and shows the qualification prompt. That same check runs on first
 * data setup, on refresh, on the qualification-completed event and when the qualification form
 * returns. success builds a fresh adapter from the list it is given and switches between the list
 * and the empty view, while refreshFail only stops the refresh animation. Row buttons confirm the
 * start over the network, open a delay-reason dialog, open a time-setting screen or offer to dial
 * the owner.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.DelayReasonActivity;
import com.cydetec.foreman.biz_order.activity.FormalSetTimeActivity;
import com.cydetec.foreman.biz_order.activity.OrderDetailActivity;
import com.cydetec.foreman.biz_order.activity.SetTimeActivity;
import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.base.api.OrderService;
import com.cydetec.foreman.infrastructure.base.event.EventQualificationCompleted;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.WaitWorkingFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.view.CallDialog;
import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.WaitWorkingInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 待开工页面
 */
public class WaitWorkingFragment extends BaseLazyFragment {

    @BindView(R.id.waitContact_listView)
    ListView waitContact_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;
    private CommonAdapter<WaitWorkingInfo> mAdapter;
    /**
     * Typed copy of the base class's mPresenter, assigned in initData; it stays null until then,
     * which the event handler checks for.
     */
    WaitWorkingFragmentPresenter presenter;

    /**
     * Holds the confirm-start requests launched from row buttons so that onDestroy can dispose all
     * of them at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected BasePresenter createPresenter() {
        // initData casts the base presenter to this type, so the class returned here must stay a
        // WaitWorkingFragmentPresenter.
        return new WaitWorkingFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        // Reuses the wait-contact layout, so the bound view ids carry the waitContact_ prefix.
        return R.layout.wait_contact_frag_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated attach from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops events from reaching a fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Disposes only when at least one request was added and the container is still live;
        // results of requests still in flight are then dropped.
        if (compositeDisposable.size() != 0 && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        // Skips the event if initData has not yet set the presenter or the view has been torn
        // down, since both branches below touch views.
        if (presenter == null || getView() == null) {
            return;
        }
        // Same rule as initData: value 1 hides the prompt and reloads the orders; any other value
        // hides both the list and the empty view and shows the prompt.
        if (SettingsUtil.getIdentification() == 1) {
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo("" + SettingsUtil.getUserId());
        } else {
            emptyLayout.setVisibility(View.GONE);
            waitContact_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        LogUtil.d("WaitContactFragment");
        // The cast relies on createPresenter returning a WaitWorkingFragmentPresenter.
        presenter = (WaitWorkingFragmentPresenter) mPresenter;
        initRefresh();

        if (SettingsUtil.getIdentification() == 1) {
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo("" + SettingsUtil.getUserId());
        } else {
            emptyLayout.setVisibility(View.GONE);
            waitContact_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }


        // mAdapter is assigned only in success, but a row can be clicked only after an adapter is
        // attached, so it is set by the time this runs.
        waitContact_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //订单详情
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", mAdapter.getItem(position).getId());
                bundle.putBoolean("uploadLog", false);
                jumpToActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));
        // Only pull-down refresh is used; loading more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When the value is 1 the animation keeps running until success or refreshFail
                // calls finishRefresh; otherwise no request is made, so the refresh is finished
                // right here.
                if (SettingsUtil.getIdentification() == 1) {
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo("" + SettingsUtil.getUserId());
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    waitContact_listView.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);
                    refreshlayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Stops the refresh animation only; the current list and visibility stay as they were.
     */
    public void refreshFail() {
        refreshLayout.finishRefresh();
    }

    /**
     * Replaces the adapter on every call instead of updating the old one, so all rows are rebuilt
     * from datas each time.
     */
    public void success(List<WaitWorkingInfo> datas) {
        refreshLayout.finishRefresh();
        // convert runs for each row as it is shown; listeners are set again on every bind, and
        // phone is captured as final so the nested listeners can read it.
        mAdapter = new CommonAdapter<WaitWorkingInfo>(getContext(), R.layout.waitcontact_adapter_item, datas) {
            @Override
            protected void convert(ViewHolder holder, final WaitWorkingInfo waitWorkingInfo, final int position) {
                //订单来源   公司单的显示的图标和样式不同
                TextView tv = holder.getView(R.id.waitContact_decorationTypeTv);
                // Source 1 gets the personal-order icon, any other value the company icon, drawn
                // to the right of the decoration-type text.
                if (1 == waitWorkingInfo.getSource()) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_order), null);

                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_company), null);
                }
                holder.setText(R.id.waitContact_detailAddressTv, waitWorkingInfo.getDetailAddress());
                holder.setText(R.id.waitContact_ownerInfoTv, waitWorkingInfo.getTruename());
                holder.setText(R.id.waitContact_licenseTv, waitWorkingInfo.getRenovationPermit());//施工许可证
                final String phone = waitWorkingInfo.getPhone();
                String visible = waitWorkingInfo.getVisible();
                // visible picks the bottom bar: "0" shows the second bar with only the confirm
                // button, "1" shows it with only the visit-time button, and any other value shows
                // the first bar, which holds the owner phone action.
                if (visible.equals("0")) {
                    holder.setVisible(R.id.bottom_oneLayout, false);
                    holder.setVisible(R.id.bottom_twoLayout, true);
                    holder.setVisible(R.id.waitContact_toUpLoadTiemTv, false);
                    holder.setVisible(R.id.tv_wait_work_confirm, true);
                } else if (visible.equals("1")) {
                    holder.setVisible(R.id.bottom_oneLayout, false);
                    holder.setVisible(R.id.bottom_twoLayout, true);
                    holder.setVisible(R.id.waitContact_toUpLoadTiemTv, true);
                    holder.setVisible(R.id.tv_wait_work_confirm, false);
                } else {
                    holder.setVisible(R.id.bottom_oneLayout, true);
                    holder.setVisible(R.id.bottom_twoLayout, false);
                }
                holder.setOnClickListener(R.id.tv_wait_work_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // bulletBox 0 confirms at once, 1 asks through a dialog first, and any
                        // other value makes the tap do nothing.
                        int bulletBox = waitWorkingInfo.getBulletBox();
                        if (bulletBox == 0) {
                            // The request runs on the io scheduler and reports on the main thread;
                            // it is added to compositeDisposable so onDestroy can cancel it.
                            compositeDisposable.add(HttpUtil.getInstance().createService(OrderService.class)
                                    .confirmedStart(waitWorkingInfo.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<BaseResult<String>>() {
                                        @Override
                                        public void accept(BaseResult<String> stringBaseResult) throws Exception {
                                            //直接跳转到 施工中
                                            NoScrollViewPager viewpager = getActivity().findViewById(R.id.indexOrder_viewpager);
                                            viewpager.setCurrentItem(3, true);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // A failed request only shows a long toast; nothing
                                            // else changes.
                                            Toast.makeText(getContext(),"提交延期原因失败，可能是网络原因，请检查您的网络设置〜",Toast.LENGTH_LONG).show();
                                        }
                                    }));
                        }

                        if (bulletBox == 1) {
                            View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pend_work_confirm_work_delay, null);
                            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view1).create();
                            // Touching outside cannot close the dialog, so the user must press
                            // cancel or ok.
                            dialog.setCanceledOnTouchOutside(false);

                            TextView tvCancel = view1.findViewById(R.id.dialog_cancel);
                            TextView tvOk = view1.findViewById(R.id.dialog_ok);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (dialog.isShowing())
                                        dialog.dismiss();
                                }
                            });
                            // Ok opens DelayReasonActivity with the order id under key:order_id
                            // and then closes the dialog; the confirm request is not sent on this
                            // path.
                            tvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //跳转到 延期原因
                                    Intent it = new Intent(getActivity(), DelayReasonActivity.class);
                                    it.putExtra("key:order_id", waitWorkingInfo.getId());
                                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it);
                                    if (dialog.isShowing())
                                        dialog.dismiss();
                                }
                            });
                            dialog.show();

                        }
                    }
                });
                //上门时间
                holder.setOnClickListener(R.id.waitContact_toUpLoadTiemTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks the row up again by position and routes on its decoration type: 1
                        // opens FormalSetTimeActivity, 2 and 3 open SetTimeActivity, any other
                        // value does nothing. Both use request code 0, so onActivityResult reloads
                        // the list when they return.
                        int newDecorationType = mAdapter.getItem(position).getNewDecorationType();
                        switch (newDecorationType) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putLong("orderId", mAdapter.getItem(position).getId());
                                bundle.putLong("clientId", mAdapter.getItem(position).getUsersId());
                                jumpToActivityForResult(FormalSetTimeActivity.class, 0, bundle);
                                break;
                            case 2:
                            case 3:
                                Bundle bundle1 = new Bundle();
                                bundle1.putLong("orderId", mAdapter.getItem(position).getId());
                                bundle1.putLong("clientId", mAdapter.getItem(position).getUsersId());
                                jumpToActivityForResult(SetTimeActivity.class, 0, bundle1);
                                break;
                        }
                    }
                });
                //联系电话
                holder.setOnClickListener(R.id.bottom_oneLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty phone string makes the tap do nothing; otherwise a confirm
                        // dialog shows the number first.
                        if (!phone.equals("")) {
                            //打电话
                            final CallDialog dialog = CallDialog.createBuilder(getContext())
                                    .setAlertTitle("是否拨打业主电话")
                                    .setMsg(phone);
                            dialog.setOKOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // ACTION_DIAL opens the dialer with the number filled in; the
                                    // call is placed only if the user presses call there.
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
                //去电话
                holder.setOnClickListener(R.id.waitContact_callLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!phone.equals("")) {
                            //去电话
                            final CallDialog dialog = CallDialog.createBuilder(getContext())
                                    .setAlertTitle("是否拨打业主电话")
                                    .setMsg(phone);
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
        // Example: an empty list gives getCount 0, so the empty view is shown and the list hidden;
        // one or more rows reverse that.
        waitContact_listView.setAdapter(mAdapter);
        if (mAdapter.getCount() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            waitContact_listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            waitContact_listView.setVisibility(View.VISIBLE);
        }
        waitContact_listView.setFocusable(false);
    }


    /**
     * Opens the qualification form with request code 11, which onActivityResult handles by running
     * the identification check again.
     */
    @OnClick(R.id.qualification_Layout)
    public void onViewClicked(View view) {
        jumpToActivityForResult(QualificationBaseInfoActivity.class, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 comes from the time-setting screens and reloads whatever the result code or
        // data; request 11 applies the same identification check as initData.
        if (requestCode == 0) {
            presenter.getInfo("" + SettingsUtil.getUserId());
        } else if (requestCode == 11) {
            //资质认证
            if (SettingsUtil.getIdentification() == 1) {
                qualification_Layout.setVisibility(View.GONE);
                presenter.getInfo("" + SettingsUtil.getUserId());
            } else {
                emptyLayout.setVisibility(View.GONE);
                waitContact_listView.setVisibility(View.GONE);
                qualification_Layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
