/*
 * Lists orders waiting to be accepted, with pull-to-refresh and paged load-more, for users whose
 * identification value is 1. Other users see a qualification prompt that leads to
 * QualificationBaseInfoActivity. The presenter answers through three methods. success(list,
 * totalPage, isLoadMore) fills or extends mDatas and keeps page and pageCount in step.
 * success(position) marks an accepted row. refreshFail stops the indicators. Returning from the
 * qualification screen or receiving a qualification event re-checks identification and reloads.
 * The EventBus registration made in onAttach is undone in onDestroy.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.base.event.EventQualificationCompleted;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.WaitAcceptFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.handlers.NoticeHandler;
import com.cydetec.foreman.model.WaitAcceptInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitAcceptFragment extends BaseLazyFragment {
    @BindView(R.id.waitAccept_listView)
    ListView waitAccept_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;
    @BindView(R.id.toQualificationTv)
    TextView toQualificationTv;
    WaitAcceptFragmentPresenter presenter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * page is the last page loaded, starting at 1; pageCount is the total reported by the last
     * success().
     */
    int page = 1;
    int pageCount = 1;
    /**
     * Backs every adapter built in success. It is cleared and refilled on refresh and appended to
     * on load more.
     */
    List<WaitAcceptInfo> mDatas =new ArrayList<>();
    private CommonAdapter<WaitAcceptInfo> mAdapter;
    private TextSwitcher tsNotices;//公告信息的滚动
    private NoticeHandler noticeHandler;

    /**
     * Registering here, guarded by isRegistered, means events can arrive before the view exists.
     * onQualificationCompleted checks for that case.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Returns early when initData has not yet set presenter or the view is gone, because the views
     * below could not be used. Otherwise it reloads the current page value, not page 1, as a fresh
     * list when identification is 1. For any other value it shows only the qualification prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(EventQualificationCompleted event) {
        if (presenter == null || getView() == null) {
            return;
        }
        if(SettingsUtil.getIdentification()==1){
            presenter.getInfo(""+SettingsUtil.getUserId(),""+page,false);
            qualification_Layout.setVisibility(View.GONE);
        }else{
            waitAccept_listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new WaitAcceptFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.wait_accept_frag_layout;
    }

    @Override
    protected void initData() {
        LogUtil.d("WaitAcceptFragment");
        presenter=(WaitAcceptFragmentPresenter)mPresenter;
        initRefresh();
        // Identification 1 loads page 1. Any other value hides the list and empty layout and shows
        // only the qualification prompt.
        if(SettingsUtil.getIdentification()==1){
            page=1;
            presenter.getInfo(""+SettingsUtil.getUserId(),""+page,false);
            qualification_Layout.setVisibility(View.GONE);
        }else{
            waitAccept_listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }
    }

    private void initRefresh() {
        //下拉刷新样式
        ClassicsHeader classicsHeader =new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.h_back_color));
        // Load more starts disabled; success enables it only while more pages remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page, and the answer replaces mDatas.
                page=1;
                if(SettingsUtil.getIdentification()==1){
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo(""+SettingsUtil.getUserId(),""+page,false);
                }else{
                    waitAccept_listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);
                    // No request is sent in this branch, so the header must be finished here. In
                    // the other branch success or refreshFail finishes it.
                    refreshlayout.finishRefresh();
                }
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               // Asks for the page after the last loaded one. page itself only advances in
               // success, so a failed load leaves it unchanged and the same page is asked for
               // again.
               if(page<pageCount){
                   presenter.getInfo(""+SettingsUtil.getUserId(),""+(page+1),true);
               }
            }
        });
    }

    /**
     * Handles one page from the presenter. For example, with page 1 of 3 loaded, load more asks
     * for page 2. success(list, 3, true) raises page to 2, appends the rows and keeps load more
     * enabled because 2 < 3. The next such call raises page to 3 and disables it.
     */
    public void success(List<WaitAcceptInfo> list,int totalPage,boolean isLoadMore){
        // Both indicators are finished whichever kind of request this answers.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLoadMore) {
            page++;
        }
        pageCount=totalPage;
        if(page<pageCount){
            refreshLayout.setEnableLoadMore(true);
        }else{
            refreshLayout.setEnableLoadMore(false);
        }
        if (isLoadMore) {
            mDatas.addAll(list);
        } else {
            mDatas.clear();
            mDatas.addAll(list);
        }
        // A load-more page with an adapter already present only needs a redraw. The empty check
        // below is skipped, so appended pages never switch to the empty layout.
        if (isLoadMore && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            waitAccept_listView.setFocusable(false);
            return;
        }
        // A new adapter is built over the same mDatas list on every refresh.
        mAdapter =new CommonAdapter<WaitAcceptInfo>(getContext(), R.layout.waitaccept_adapter_item,mDatas) {
            @Override
            protected void convert(ViewHolder holder, final WaitAcceptInfo waitAcceptInfo, final int position) {
                TextView waitAccept_decorationTypeTv=holder.getView(R.id.waitAccept_decorationTypeTv);
                // Source 1 gets the personal-order icon to the right of the text; any other source
                // gets the company icon.
                if(1==waitAcceptInfo.getSource()){
                    waitAccept_decorationTypeTv.setCompoundDrawablesWithIntrinsicBounds(null,null,
                            ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_order),null);
                }else {
                    waitAccept_decorationTypeTv.setCompoundDrawablesWithIntrinsicBounds(null,null,
                            ContextCompat.getDrawable(mContext, R.mipmap.icon_company),null);
                }
                holder.setText(R.id.waitAccept_decorationTypeTv,waitAcceptInfo.getDecorationType());
                holder.setText(R.id.waitAccept_reformUnitTv,waitAcceptInfo.getReformUnit());
                holder.setText(R.id.waitAccept_homeTimeTv,waitAcceptInfo.getHomeTime());
                holder.setText(R.id.waitAccept_constructionAreaTv,waitAcceptInfo.getConstructionArea()+"m²");
                holder.setText(R.id.waitAccept_detailAddressTv,waitAcceptInfo.getDetailAddress());
                holder.setText(R.id.waitAccept_quotationDetailTv,waitAcceptInfo.getQuotationDetails());
                String type=waitAcceptInfo.getType();
                holder.setOnClickListener(R.id.waitAccept_bottomType1Tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read from the adapter by position at click time. position is
                        // passed on so success(int) can update the same row.
                        presenter.acceptOrder(""+SettingsUtil.getUserId(),
                                ""+mAdapter.getItem(position).getId(),SettingsUtil.getName(),position);
                    }
                });
                // Type chooses which one of the three bottom views is shown, and an unknown type
                // hides all three. The accept click listener is set for every type, but its view
                // is visible only for type "1".
                if(type.equals("1")){
                    holder.setVisible(R.id.waitAccept_bottomType1Tv,true);
                    holder.setVisible(R.id.waitAccept_bottomType2Tv,false);
                    holder.setVisible(R.id.waitAccept_bottomType3Tv,false);
                }else if(type.equals("2")){
                    holder.setVisible(R.id.waitAccept_bottomType1Tv,false);
                    holder.setVisible(R.id.waitAccept_bottomType2Tv,true);
                    holder.setVisible(R.id.waitAccept_bottomType3Tv,false);
                }else if(type.equals("3")){
                    holder.setVisible(R.id.waitAccept_bottomType1Tv,false);
                    holder.setVisible(R.id.waitAccept_bottomType2Tv,false);
                    holder.setVisible(R.id.waitAccept_bottomType3Tv,true);
                }else{
                    holder.setVisible(R.id.waitAccept_bottomType1Tv,false);
                    holder.setVisible(R.id.waitAccept_bottomType2Tv,false);
                    holder.setVisible(R.id.waitAccept_bottomType3Tv,false);
                }
            }
        };
        if(isLoadMore){
            waitAccept_listView.setAdapter(mAdapter);
        }else {
            waitAccept_listView.setAdapter(mAdapter);
            // Only a refresh chooses between the empty layout and the list, based on whether any
            // row came back.
            if(mAdapter.getCount()<1){
                emptyLayout.setVisibility(View.VISIBLE);
                waitAccept_listView.setVisibility(View.GONE);
            }else {
                emptyLayout.setVisibility(View.GONE);
                waitAccept_listView.setVisibility(View.VISIBLE);
            }
        }
        waitAccept_listView.setFocusable(false);
    }


    @OnClick(R.id.toQualificationTv)
    public void onViewClicked(View view) {
        // Request code 11 is matched in onActivityResult, which re-checks identification when that
        // activity returns.
        jumpToActivityForResult(QualificationBaseInfoActivity.class,11);
    }

    /**
     * Called when a request fails: it stops both indicators and leaves mDatas, page and pageCount
     * as they were.
     */
    public void refreshFail(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Marks the accepted row as type "2", which swaps the accept view for the second bottom view.
     * The adapter is notified so the row is redrawn.
     */
    public void success(int position) {
        ToastUtil.show(mActivity,"抢单成功");
        mAdapter.getItem(position).setType("2");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs for any resultCode, so coming back without finishing qualification
        // still re-checks identification and may show the prompt again.
        if(requestCode==11){
            if(SettingsUtil.getIdentification()==1){
                presenter.getInfo(""+SettingsUtil.getUserId(),""+page,false);
                qualification_Layout.setVisibility(View.GONE);
            }else{
                waitAccept_listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                qualification_Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //---有关公告信息的滚动
        tsNotices = (TextSwitcher) view.findViewById(R.id.ts_notices);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposable is disposed only if it is not disposed yet. The unregister call undoes
        // the registration made in onAttach.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
