/*
 * Shows the interaction list for the current user, with a notice line and badge above it. initData
 * sets up pull-to-refresh and asks the presenter for data. A pull, or a return from the notice
 * screen, sends the same request again. success rebuilds the list adapter and updates the notice
 * text and badge. refreshFail only stops the refresh spinner. Tapping a row opens an order screen
 * or a log detail screen, chosen by the row's review-interaction value.
 */
package com.cydetec.foreman.biz_message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_log.activity.LogDetailActivity;
import com.cydetec.foreman.biz_message.activity.InteractActivity;
import com.cydetec.foreman.biz_message.activity.MyNoticeActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.IndexInteractFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.InteractInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class IndexInteractFragment extends BaseLazyFragment {
    @BindView(R.id.indexInteract_listView)
    ListView indexInteract_listView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.indexInteract_listLayout)
    LinearLayout indexInteract_listLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indexInteract_Layout)
    LinearLayout indexInteract_Layout;
    @BindView(R.id.indexInteract_noticeTv)
    TextView indexInteract_noticeTv;

    /**
     * A new adapter is built on each success call, and the item click listener reads rows through
     * whichever one is current.
     */
    private CommonAdapter<InteractInfo> mAdapter;
    /**
     * This view is found through the activity's view tree rather than bound with the other fields,
     * so it stays null until initData runs. success needs it to show or hide the badge.
     */
    private BGABadgeImageView indexInteract_noticeIv;
    /**
     * A typed view of mPresenter, set in initData. The refresh listener and onActivityResult use
     * it to repeat the data request.
     */
    IndexInteractFragmentPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return new IndexInteractFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.index_interact_frag_layout;
    }

    @Override
    protected void initData() {
        initTitleBar("互动");

        // The refresh listener only calls presenter when a pull happens, so setting it up before
        // presenter is assigned on the next line is fine.
        initRefresh();
        // The cast relies on mPresenter holding the object that createPresenter returned.
        presenter = (IndexInteractFragmentPresenter) mPresenter;
        // Appending an empty string turns the user id into the String the presenter call takes.
        presenter.getInfo(SettingsUtil.getUserId() + "");
        indexInteract_noticeIv = ((BGABadgeImageView) findActivityViewById(R.id.indexInteract_noticeIv));
        indexInteract_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The value "2" marks an owner order row, which opens InteractActivity with its
                // int order id. Every other value is handled as a site log, which opens
                // LogDetailActivity with a String log id.
                if (mAdapter.getItem(position).getReviewInteraction().equals("2")) {//业主订单
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", mAdapter.getItem(position).getOwnerOrderId());
                    jumpToActivity(InteractActivity.class, bundle);

                } else {//工地日志
                    Bundle bundle = new Bundle();
                    bundle.putString("logId", mAdapter.getItem(position).getConstructionLogId());
                    jumpToActivity(LogDetailActivity.class, bundle);
                }
            }
        });
        indexInteract_listView.setFocusable(false);

    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());

        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.back_color));
        // Only pull-down is enabled, and each pull reloads the whole list rather than adding a
        // page.
        refreshLayout.setEnableLoadMore(false);//关闭加载更多
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull sends the same request as the first load, and success or refreshFail must
                // then call finishRefresh to stop the header.
                presenter.getInfo(SettingsUtil.getUserId() + "");
            }
        });


    }

    /**
     * Stops the spinner and leaves the current list, notice text and badge as they were.
     */
    public void refreshFail() {
        refreshLayout.finishRefresh();
    }

    /**
     * Sets the notice text to lastNotice and the badge from number. An empty string or "0" hides
     * the badge; for example, "3" shows a badge reading 3. The whole list is then replaced with
     * datas.
     */
    public void success(List<InteractInfo> datas, String lastNotice, String number) {
        refreshLayout.finishRefresh();
        indexInteract_noticeTv.setText(lastNotice);
        if (number.isEmpty() || number.equals("0")) {
            indexInteract_noticeIv.hiddenBadge();
        } else {
            indexInteract_noticeIv.showTextBadge(number);
        }

        // A fresh adapter is created and set on each call, so the list shows exactly the latest
        // datas and no old rows are kept.
        mAdapter = new CommonAdapter<InteractInfo>(getContext(), R.layout.index_interact_adapter_item, datas) {
            @Override
            protected void convert(ViewHolder holder, InteractInfo interactInfo, int position) {
                ImageView indexInteract_itemIv = holder.getView(R.id.indexInteract_itemIv);
                // Owner order rows get the title "name-propertyName" and load the photo URL, using
                // head_default if loading fails. Any other row gets the title "propertyName-施工日志"
                // and a fixed icon.
                if (interactInfo.getReviewInteraction().equals("2")) {//业主订单
                    holder.setText(R.id.indexInteract_titleTv, interactInfo.getName() + "-" + interactInfo.getPropertyName());
                    Glide.with(IndexInteractFragment.this.getContext()).load(interactInfo.getPhoto()).error(R.mipmap.head_default).into(indexInteract_itemIv);


                } else {//工地日志
                    holder.setText(R.id.indexInteract_titleTv, interactInfo.getPropertyName() + "-施工日志");
                    Glide.with(IndexInteractFragment.this.getContext()).load(R.mipmap.interact_icon).error(R.mipmap.head_default).into(indexInteract_itemIv);

                }
                // The content text is set the same way for both kinds of row.
                holder.setText(R.id.indexInteract_contentTv, interactInfo.getContent());

            }
        };


        indexInteract_listView.setAdapter(mAdapter);

    }

    @OnClick({R.id.interact_noticeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.interact_noticeLayout:
                // Request code 0 is the value onActivityResult checks to reload after the notice
                // screen closes.
                jumpToActivityForResult(MyNoticeActivity.class, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the data reloads whatever result code the notice
        // screen returns, including a cancel.
        if (requestCode == 0) {
            presenter.getInfo(SettingsUtil.getUserId() + "");
        }
    }
}
