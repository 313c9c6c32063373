/*
 * Lists the user's interaction entries, which come in two kinds chosen by getReviewInteraction.
 * Entries marked "2" show a person and property and open InteractActivity by order id; all others
 * show a construction-log row and open LogDetailActivity by log id. initData and every
 * pull-to-refresh ask the presenter for data keyed by the stored user id. success and refreshFail
 * are the entry points that deliver the result or the failure, and both end the refresh animation.
 * success also fills the latest-notice text and the unread badge, and coming back from the notice
 * screen triggers a reload.
 */
package com.cydetec.foreman.fragment;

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
import com.cydetec.foreman.Entity.InteractInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.interact.InteractActivity;
import com.cydetec.foreman.activity.interact.MyNoticeActivity;
import com.cydetec.foreman.activity.log.LogDetailActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.IndexInteractFragmentPresenter;
import com.cydetec.foreman.utils.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class IndexInteractFragment extends BaseLazyFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indexInteract_listView)
    ListView indexInteract_listView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.indexInteract_Layout)
    LinearLayout indexInteract_Layout;
    @BindView(R.id.indexInteract_listLayout)
    LinearLayout indexInteract_listLayout;
    @BindView(R.id.indexInteract_noticeTv)
    TextView indexInteract_noticeTv;
    /**
     * Not bound from the fragment's layout. initData looks it up in the hosting activity's view
     * tree, so success relies on initData having run first.
     */
    private BGABadgeImageView indexInteract_noticeIv;
    IndexInteractFragmentPresenter presenter;

    /**
     * Created only in success, so the item-click handler can only fire once data has arrived.
     */
    private CommonAdapter<InteractInfo> mAdapter;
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
        initRefresh();
        // The cast is needed because createPresenter hands the presenter back as BasePresenter.
        // initRefresh ran just before this line, which is fine because its listener reads
        // presenter only when a refresh fires.
        presenter = (IndexInteractFragmentPresenter) mPresenter;
        // Concatenating with an empty string turns the user id into the String argument getInfo
        // takes.
        presenter.getInfo("" + SpUtil.getUserId());

        indexInteract_noticeIv = (BGABadgeImageView) findActivityViewById(R.id.indexInteract_noticeIv);

        indexInteract_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Chooses the target screen with the same "2" test that convert uses for the row's
                // look, so a row always opens the screen that matches its appearance. A null flag
                // would throw here.
                if (mAdapter.getItem(position).getReviewInteraction().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", mAdapter.getItem(position).getOwnerOrderId());
                    jumpToActivity(InteractActivity.class, bundle);
                } else {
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
        // Only pull-down refresh is enabled; there is no paging, and each refresh reloads the
        // whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getInfo("" + SpUtil.getUserId());
            }
        });
    }

    public void refreshFail(){
        refreshLayout.finishRefresh();
    }

    public void success(List<InteractInfo> datas,String lastNotice,String number) {
        refreshLayout.finishRefresh();
        indexInteract_noticeTv.setText(lastNotice);
        // Badge rule: a number such as "3" shows a badge reading 3, while "" or "0" hides it.
        // number must not be null because isEmpty is called on it directly.
        if (!number.isEmpty() && !number.equals("0")) {
            indexInteract_noticeIv.showTextBadge(number);
        } else {
            indexInteract_noticeIv.hiddenBadge();
        }
        // A new adapter is built on every success rather than updating the old one, and the
        // item-click listener reads mAdapter, so clicks always resolve against the newest data.
        mAdapter = new CommonAdapter<InteractInfo>(getContext(), R.layout.index_interact_adapter_item, datas) {
            @Override
            protected void convert(ViewHolder holder, InteractInfo interactInfo, int position) {
                ImageView indexInteract_itemIv = holder.getView(R.id.indexInteract_itemIv);
                if (interactInfo.getReviewInteraction().equals("2")) {
                    holder.setText(R.id.indexInteract_titleTv, interactInfo.getName() + "-"
                            + interactInfo.getPropertyName());
                    // Glide shows the default head image if the photo fails to load.
                    Glide.with(getContext()).load(interactInfo.getPhoto())
                            .error(R.drawable.head_default).into(indexInteract_itemIv);
                } else {
                    holder.setText(R.id.indexInteract_titleTv, interactInfo.getPropertyName()
                            + "-施工日志");
                    Glide.with(getContext()).load(R.drawable.interact_icon)
                            .error(R.drawable.head_default).into(indexInteract_itemIv);
                }
                holder.setText(R.id.indexInteract_contentTv, interactInfo.getContent());
            }
        };

        indexInteract_listView.setAdapter(mAdapter);
    }

    @OnClick({R.id.interact_noticeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.interact_noticeLayout:
                // Request code 0 ties this launch to the reload in onActivityResult.
                jumpToActivityForResult(MyNoticeActivity.class, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever request 0 returns, whatever the result code or data, so the badge and
        // latest notice are fetched again after the notice screen closes.
        switch (requestCode) {
            case 0:
                presenter.getInfo("" + SpUtil.getUserId());
                break;
        }
    }


}
