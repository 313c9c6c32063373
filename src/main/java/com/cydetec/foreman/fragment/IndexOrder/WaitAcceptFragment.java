/*
 * Shows the paged list of WaitAcceptInfo orders, each with a row of bottom buttons chosen by the
 * row's type, plus a rotating tip line. initData and the other load paths check
 * SpUtil.getIdentification(). When it returns 1, presenter.getInfo is called; otherwise the
 * qualification panel is shown. success(List, int, boolean) fills mDatas behind one adapter, and
 * showAdapter either attaches that adapter or notifies it. The type-1 button calls
 * presenter.acceptOrder with the row position, and success(int) then marks that row as type "2".
 * onActivityCreated subscribes to HomeService.latestNews into compositeDisposable; onDestroy
 * disposes it and also ends the EventBus registration made in onAttach.
 */
package com.cydetec.foreman.fragment.IndexOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.Entity.WaitAcceptInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.api.home.HomeService;
import com.cydetec.foreman.base.event.EventQualificationCompleted;
import com.cydetec.foreman.bean.home.DynamicNews;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.javaBean.model.BaseResult;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.WaitAcceptFragmentPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.widget.TipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitAcceptFragment extends BaseLazyFragment {


    /**
     * Panel shown in place of the list when the identification flag is not 1. Tapping it opens the
     * qualification screen with request code 11.
     */
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.waitAccept_listView)
    ListView waitAccept_listView;
    @BindView(R.id.toQualificationTv)TextView toQualificationTv;

    /**
     * Created on the first success and reused afterwards. success(int) and the accept click both
     * index into it by row position.
     */
    private CommonAdapter<WaitAcceptInfo> mAdapter;

    WaitAcceptFragmentPresenter presenter;

    /**
     * One-based page last requested. It is raised before a load-more request and lowered by
     * refreshFail when that load fails.
     */
    int page = 1;
    /**
     * Starts at 1, so load-more stays disabled until a response reports more than one page.
     */
    int pageCount = 1;
    /**
     * Rows shown by the adapter. They are changed in place so the single adapter keeps seeing the
     * current data.
     */
    List<WaitAcceptInfo> mDatas = new ArrayList<>();
    /**
     * Looked up in onViewCreated, which runs before onActivityCreated starts the news request, so
     * it is set before a result can be delivered.
     */
    private TipView tvTips;
    /**
     * Holds the news subscription so onDestroy can cancel it. After dispose, anything added to it
     * is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Prevents a second registration on re-attach; EventBus throws for a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onQualificationCompleted(EventQualificationCompleted event) {
        if (SpUtil.getIdentification() == 1) {
            // Reloads without appending at the current page value, so success replaces mDatas.
            presenter.getInfo("" + SpUtil.getUserId(), "" + page,false);
            qualification_Layout.setVisibility(View.GONE);
        } else {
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
        // Must be assigned before the first getInfo call and before any handler that uses
        // presenter runs.
        presenter = (WaitAcceptFragmentPresenter) mPresenter;
        initRefresh();
        if (SpUtil.getIdentification() == 1) {
            // The first load always asks for page 1.
            page = 1;
            presenter.getInfo("" + SpUtil.getUserId(), "" + page,false);
            qualification_Layout.setVisibility(View.GONE);
        } else {
            waitAccept_listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            qualification_Layout.setVisibility(View.VISIBLE);
        }

    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));
        // Load-more is off until a success shows that page is below pageCount.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and replaces the list, because loadMore is false.
                page = 1;
                if (SpUtil.getIdentification() == 1) {
                    qualification_Layout.setVisibility(View.GONE);
                    presenter.getInfo("" + SpUtil.getUserId(), "" + page,false);
                } else {
                    waitAccept_listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    qualification_Layout.setVisibility(View.VISIBLE);
                    // No request is sent on this branch, so the refresh animation must be ended
                    // here.
                    refreshlayout.finishRefresh();
                }


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 1 and pageCount 2, page 2 is requested with loadMore true.
                // Once page reaches pageCount, nothing is sent.
                if (page < pageCount) {
                    page++;
                    presenter.getInfo("" + SpUtil.getUserId(), "" + page,true);
                }
            }
        });
    }

    /**
     * Both animations are finished because either one may have triggered the request. Example:
     * totalPages 4 with page 1 enables load-more; on page 4 it is disabled.
     */
    public void success(final List<WaitAcceptInfo> datas, int totalPages, boolean loadMore) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        pageCount = totalPages;
        if (page < pageCount) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // Appending keeps earlier rows for load-more. A fresh load clears them first, so a refresh
        // never duplicates rows.
        if (loadMore){
            mDatas.addAll(datas);
        }else {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        // The adapter is built once over mDatas and refreshed afterwards. success(int) relies on
        // mAdapter holding the rows currently shown.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<WaitAcceptInfo>(getContext(), R.layout.waitaccept_adapter_item, mDatas) {


                @Override
                protected void convert(ViewHolder holder, WaitAcceptInfo waitAcceptInfo, final int position) {
                    holder.setText(R.id.waitAccept_decorationTypeTv, waitAcceptInfo.getDecorationType());
                    holder.setText(R.id.waitAccept_reformUnitTv, waitAcceptInfo.getReformUnit());
                    holder.setText(R.id.waitAccept_homeTimeTv, waitAcceptInfo.getHomeTime());
                    holder.setText(R.id.waitAccept_constructionAreaTv, waitAcceptInfo.getConstructionArea() + "m²");
                    holder.setText(R.id.waitAccept_detailAddressTv, waitAcceptInfo.getDetailAddress());
                    holder.setText(R.id.waitAccept_quotationDetailTv, waitAcceptInfo.getQuotationDetails());
                    // The row's type picks which bottom button is visible: "1", "2" or "3" show
                    // the matching button, and any other value hides all three.
                    final String type = waitAcceptInfo.getType();
                    // The listener is rebound on every bind and reads the row through mAdapter at
                    // click time. The position is passed on so success(int) updates the same row.
                    holder.setOnClickListener(R.id.waitAccept_bottomType1Tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.acceptOrder("" + SpUtil.getUserId(), "" + mAdapter.getItem(position).getId(), SpUtil.getName(), position);
                        }
                    });
                    if (type.equals("1")) {
                        holder.setVisible(R.id.waitAccept_bottomType1Tv, true);
                        holder.setVisible(R.id.waitAccept_bottomType2Tv, false);
                        holder.setVisible(R.id.waitAccept_bottomType3Tv, false);
                    } else if (type.equals("2")) {
                        holder.setVisible(R.id.waitAccept_bottomType1Tv, false);
                        holder.setVisible(R.id.waitAccept_bottomType2Tv, true);
                        holder.setVisible(R.id.waitAccept_bottomType3Tv, false);
                    } else if (type.equals("3")) {

                        holder.setVisible(R.id.waitAccept_bottomType1Tv, false);
                        holder.setVisible(R.id.waitAccept_bottomType2Tv, false);
                        holder.setVisible(R.id.waitAccept_bottomType3Tv, true);
                    } else {
                        // All three buttons are hidden explicitly, so a recycled view does not
                        // keep a button from the row it showed before.
                        holder.setVisible(R.id.waitAccept_bottomType1Tv, false);
                        holder.setVisible(R.id.waitAccept_bottomType2Tv, false);
                        holder.setVisible(R.id.waitAccept_bottomType3Tv, false);
                    }
                }
            };
        }

        // Both branches refresh the list. Only a fresh load re-evaluates the empty state, because
        // appending rows cannot make a non-empty list empty.
        if (loadMore){
            showAdapter();
        }else {
            showAdapter();
            // getCount follows mDatas, so zero rows after a replace shows emptyLayout and hides
            // the list.
            if (mAdapter.getCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                waitAccept_listView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                waitAccept_listView.setVisibility(View.VISIBLE);
            }
        }

        waitAccept_listView.setFocusable(false);
    }

    /**
     * Example: on the first success the list has no adapter, so setAdapter is called. Later
     * successes find the same adapter and only call notifyDataSetChanged.
     */
    private void showAdapter() {
        if (waitAccept_listView.getAdapter() != mAdapter) {
            waitAccept_listView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.qualification_Layout)
    public void onViewClicked(View view) {
        // The request code 11 used here is the one onActivityResult checks.
        jumpToActivityForResult(QualificationBaseInfoActivity.class, 11);
    }

    /**
     * Ends both animations after a failed request without touching the data. A failed load-more
     * steps the page counter back.
     */
    public void refreshFail() {
        // The Loading state means a load-more failed. Refresh failures leave page at 1, and page >
        // 1 keeps the counter at or above 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    /**
     * Called after a successful accept. Setting type "2" and notifying the adapter redraws the
     * row, hiding the type "1" button and showing the type "2" one.
     */
    public void success(int position) {
        ToastUtil.show(mActivity, "抢单成功");
        // Changes the WaitAcceptInfo object inside mDatas in place. The notify rebinds the row,
        // and convert then shows only the type-2 button.
        mAdapter.getItem(position).setType("2");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so the flag is rechecked whatever the qualification screen
        // returned.
        if (requestCode == 11) {
            if (SpUtil.getIdentification() == 1) {
                // A non-append reload at the current page value replaces mDatas with that page's
                // rows.
                presenter.getInfo("" + SpUtil.getUserId(), "" + page,false);
                qualification_Layout.setVisibility(View.GONE);
            } else {
                waitAccept_listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                qualification_Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up by hand rather than bound, and needed by the news subscriber below.
        tvTips = (TipView) view.findViewById(R.id.tv_notice);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request runs on the io scheduler and results arrive on the main thread. A null
        // response, null data or an empty list is filtered out, so tvTips only receives a
        // non-empty list.
        compositeDisposable.add(HttpUtil.getInstance().createService(HomeService.class)
        .latestNews()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(new Predicate<BaseResult<DynamicNews>>() {

            @Override
            public boolean test(BaseResult<DynamicNews> dynamicNewsBaseResult) throws Exception {
                return dynamicNewsBaseResult != null;
            }
        })
        .map(new Function<BaseResult<DynamicNews>, DynamicNews>() {
            @Override
            public DynamicNews apply(BaseResult<DynamicNews> dynamicNewsBaseResult) throws Exception {
                return dynamicNewsBaseResult.getData();
            }
        })
        .filter(new Predicate<DynamicNews>() {
            @Override
            public boolean test(DynamicNews dynamicNews) throws Exception {
                return dynamicNews != null && !dynamicNews.getList().isEmpty();
            }
        })
        .map(new Function<DynamicNews, List<String>>() {
            @Override
            public List<String> apply(DynamicNews dynamicNews) throws Exception {
                return dynamicNews.getList();
            }
        })
        .subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                // Runs on the main thread because of observeOn, so the tip view can be updated
                // directly.
                tvTips.setTipList(strings);
            }
        }, new Consumer<Throwable>() {
            // The empty error consumer swallows request failures: the tips stay unchanged, and the
            // error does not go to RxJava's global error handler.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending news request, so its result cannot reach tvTips after the
        // fragment is destroyed.
        if (!compositeDisposable.isDisposed()) compositeDisposable.dispose();
        // Ends the registration made in onAttach so the bus no longer holds this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
