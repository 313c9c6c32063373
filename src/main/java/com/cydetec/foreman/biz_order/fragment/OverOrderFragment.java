/*
 * Lists the user's finished orders with pull-to-refresh and paging, gated on the user's
 * identification status. When SettingsUtil.getIdentification() is 1, the qualification panel is
 * hidden and the presenter is asked for a page. Otherwise the list and the empty view are hidden
 * and the qualification panel is shown, with a button that opens QualificationBaseInfoActivity.
 * The same check runs from initData, from refresh, from the activity result for request 11 and
 * from the EventBus qualification event. success tracks page and pageCount, switches load-more on
 * or off, and keeps mDatas as the single list the adapter shows.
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
import com.cydetec.foreman.biz_order.activity.CommentDetailActivity;
import com.cydetec.foreman.biz_order.activity.OrderingDetailActivity;
import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.base.event.EventQualificationCompleted;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.OverOrderFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.OverOrderInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverOrderFragment extends BaseLazyFragment {

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;
    OverOrderFragmentPresenter presenter;
    @BindView(R.id.overOrder_listView)
    ListView overOrder_listView;
    private CommonAdapter<OverOrderInfo> mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is the last page loaded, and pageCount is the total reported by the last success
     * call. Both start at 1, so load-more stays off until the first response arrives.
     */
    int page = 1;
    int pageCount = 1;
    /**
     * Backing list for mAdapter. The adapter is created once over this same list object, so
     * success edits the list in place and then either notifies the adapter or sets it again.
     */
    List<OverOrderInfo> mDatas = new ArrayList<>();
    /**
     * The isRegistered check keeps a repeated attach from registering the same instance twice,
     * which EventBus rejects. onDestroy unregisters it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Delivered on the main thread. It returns early when initData has not run yet (presenter is
     * null) or the view is gone, because the layouts it touches would not be usable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        if (presenter == null || getView() == null) {
            return;
        }
        if (SettingsUtil.getIdentification() == 1) {
            qualification_Layout.setVisibility(View.GONE);
            // Requests whatever page currently holds, with isLoadMore false, so success replaces
            // mDatas with just that page.
            presenter.getInfo(""+ SettingsUtil.getUserId(),""+page,false);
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
        // mPresenter comes from createPresenter, which returns OverOrderFragmentPresenter, so the
        // cast holds.
        presenter = (OverOrderFragmentPresenter) mPresenter;
        // Sets up the refresh header and listeners, with load-more off, before the first request
        // is issued.
        initRefresh();
        if (SettingsUtil.getIdentification() == 1) {
            qualification_Layout.setVisibility(View.GONE);
            presenter.getInfo(""+ SettingsUtil.getUserId(),""+page,false);
        } else {
            emptyLayout.setVisibility(View.GONE);
            overOrder_listView.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }

        overOrder_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // getItem returns the row from mDatas; mAdapter is non-null here because rows
                // appear only after success has created it.
                bundle.putInt("orderId", mAdapter.getItem(position).getId());
                jumpToActivity(OrderingDetailActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));
        // Load-more starts disabled and is switched on only by success, when page is below
        // pageCount.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, and because isLoadMore is false the list
                // is replaced.
                page = 1;
                if (SettingsUtil.getIdentification() == 1) {
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo(""+ SettingsUtil.getUserId(),""+page,false);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    overOrder_listView.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);
                    // This branch makes no request, so the spinner is stopped here. On the other
                    // branch it stays until success or refreshFail runs.
                    refreshlayout.finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not advanced here; success increments it only when the load-more
                // response arrives, so a request that gets no response leaves page unchanged.
                if (page < pageCount) {
                    presenter.getInfo(""+ SettingsUtil.getUserId(),""+(page + 1),true);
                }
            }
        });
    }

    /**
     * totalPages is the total page count. This ends the refresh, updates load-more, then either
     * appends the new rows (load-more) or replaces the data.
     */
    public void success(List<OverOrderInfo> datas,int totalPages,boolean isLoadMore){
        // Both spinners are stopped, whichever request this call answers.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLoadMore) {
            // Counts a page only after its data has arrived; for example, page 2 becomes 3 when
            // the page-3 response comes in.
            page++;
        }
        pageCount = totalPages;
        // With page 2 and totalPages = 3, load-more stays on; with page 3 and totalPages = 3, it is
        // turned off.
        if (page >= pageCount) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Load-more appends the rows. A refresh or first load replaces the contents but keeps the
        // same list object the adapter wraps.
        if (isLoadMore) {
            mDatas.addAll(datas);
        } else {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        // The adapter is built once. Later calls reuse it because it wraps mDatas itself.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<OverOrderInfo>(getContext(),R.layout.over_order_adapter_item,mDatas) {

                @Override
                protected void convert(com.zhy.adapter.abslistview.ViewHolder holder,OverOrderInfo overOrderInfo, int position) {
                    TextView tv = (TextView) holder.getView(R.id.overOrder_decorationTypeTv);
                    // Source 1 puts the personal-order icon to the right of the decoration type
                    // text; any other value gets the company icon.
                    if (1 == overOrderInfo.getSource()) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_order), null);
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_company), null);
                    }
                    holder.setText(R.id.overOrder_decorationTypeTv, overOrderInfo.getDecorationType());
                    holder.setText(R.id.overOrder_projectAmountTv,"¥"+overOrderInfo.getProjectAmount());
                    holder.setText(R.id.overOrder_timeTv,overOrderInfo.getAcceptanceTime());
                    holder.setText(R.id.overOrder_constructionAreaTv,overOrderInfo.getConstructionArea()+"m²");
                    holder.setText(R.id.overOrder_detailAddressTv,overOrderInfo.getDetailAddress());
                    // Copied to a final local so the click listener keeps this row's id even after
                    // the holder is reused for another row.
                    final long orderId = overOrderInfo.getId();
                    TextView overOrder_toCommentDetailTv = holder.getConvertView().findViewById(R.id.overOrder_toCommentDetailTv);
                    // Evaluate "0" disables the button and shows a waiting label; any other value
                    // enables it. Both branches set the background, enabled state and text,
                    // because a reused view would otherwise keep the previous row's state.
                    if(overOrderInfo.getEvaluate().equals("0")){
                        overOrder_toCommentDetailTv.setBackgroundResource(R.drawable.radius_lblue_solid_shape);
                        overOrder_toCommentDetailTv.setEnabled(false);
                        overOrder_toCommentDetailTv.setText("等待业主评价");
                    }else {
                        overOrder_toCommentDetailTv.setBackgroundResource(R.drawable.save_image_blue_shape);
                        overOrder_toCommentDetailTv.setEnabled(true);
                        overOrder_toCommentDetailTv.setText("查看评价");

                    }
                    // A new listener is set on every bind, so a reused view opens the id of the
                    // row it currently shows. While the button is disabled, clicks do not reach
                    // it.
                    overOrder_toCommentDetailTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("orderId",orderId);
                            jumpToActivity(CommentDetailActivity.class,bundle);
                        }
                    });

                }
            };
        }
        // Load-more only notifies the adapter. Other loads set the adapter again and choose the
        // empty view or the list by row count, so zero rows shows emptyLayout.
        if(isLoadMore){
            mAdapter.notifyDataSetChanged();
        }else {
            overOrder_listView.setAdapter(mAdapter);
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
     * Called when a request fails, so the refresh or load-more spinner stops.
     */
    public void refreshFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Opens the qualification flow with request code 11, which onActivityResult checks for.
     */
    @OnClick(R.id.toUp_license)
    public void onViewClicked(View view) {
        jumpToActivityForResult(QualificationBaseInfoActivity.class, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted; the identification status is read again however the
        // activity finished.
        if (requestCode == 11) {
            if (SettingsUtil.getIdentification() == 1) {
                qualification_Layout.setVisibility(View.GONE);
                presenter.getInfo(""+ SettingsUtil.getUserId(),""+page,false);
            } else {
                emptyLayout.setVisibility(View.GONE);
                overOrder_listView.setVisibility(View.GONE);
                qualification_Layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
