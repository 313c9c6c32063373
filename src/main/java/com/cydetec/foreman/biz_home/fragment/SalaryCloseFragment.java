/*
 * Lists the foremen who still have unsettled wages and opens a settlement screen for the one
 * tapped. On start it sets up the empty-state page, pull-to-refresh and the list, then calls
 * loadData, which fetches the pending-wage summary for the current user through
 * NetWork.SalaryToStay. The response fills both the summary bean and the row list. A tap then uses
 * these, together with the static SaveInfo.salaryToStayList, to fill the extras for
 * SalaryCloseActivity. The LoadLayout switches between loading, content, empty and failed pages,
 * and the refresh spinner is stopped in onError or onComplete.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.SalaryCloseActivity;
import com.cydetec.foreman.biz_home.adapter.SalaryCloseAdapter;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SalaryToStayBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SalaryCloseFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SalaryCloseAdapter mAdapter;
    /**
     * Rows from the latest successful response; click positions index into this list, so it must
     * match what the adapter shows.
     */
    private List<SalaryToStayBean.bookKeepingBean> bookKeepingBeans;
    /**
     * Stays null until a response with code 0 and non-null data arrives. Its null state decides
     * whether loadData shows the loading page, and it supplies the salt passed on each click.
     */
    private SalaryToStayBean salaryToStayBean;

    @Override
    protected void initData() {
        // 没数据时的缺省页
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("没有记工信息哦");
        //刷新相关
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // Pulling down reloads the data; the spinner is cleared by the observer's onError or
        // onComplete, not here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();

            }
        });
        mAdapter = new SalaryCloseAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), SalaryCloseActivity.class);
                // Appending "" turns the id into a String extra.
                intent.putExtra("foremanId", bookKeepingBeans.get(position).getForemanId() + "");
                intent.putExtra("foremanName", bookKeepingBeans.get(position).getForemanName());
                intent.putExtra("foremanPhone", bookKeepingBeans.get(position).getForemanPhone());
                intent.putExtra("salt", salaryToStayBean.getSalt());
                // SaveInfo.salaryToStayList is a static list written by SalaryToStayFragment. The
                // size check keeps position inside it; when the list is null or shorter, the
                // amountSettled extra is simply not sent.
                if (SaveInfo.salaryToStayList != null && SaveInfo.salaryToStayList.size() > position) {
                    intent.putExtra("amountSettled", SaveInfo.salaryToStayList.get(position).getAmountSettled());
                }
                startActivity(intent);
            }
        });
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_close;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The loading page appears only before the first successful load, so a pull refresh keeps
        // the current rows on screen.
        if (salaryToStayBean == null) {
            mLoadLayout.showLoading();
        }
        NetWork.SalaryToStay(SettingsUtil.getUserId(), new Observer<BaseResult<SalaryToStayBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SalaryToStayBean> homeDateBaseResult) {
                if (homeDateBaseResult.getCode() == 0) {
                    salaryToStayBean = homeDateBaseResult.getData();
                    if (salaryToStayBean != null) {
                        // Content is shown first; an empty or missing row list then switches the
                        // page to the empty state.
                        mLoadLayout.showContent();
                        bookKeepingBeans = homeDateBaseResult.getData().getBookKeepingDtoList();
                        if (!ListUtil.isEmpty(bookKeepingBeans)) {
                            mAdapter.setList(bookKeepingBeans);
                        } else {
                            mLoadLayout.showEmpty();
                        }
                    } else {
                        // Code 0 with no data is treated as a failure.
                        mLoadLayout.showFailed();
                    }
                } else {
                    mLoadLayout.showFailed();
                    ToastUtil.show(getActivity(), homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), "加载失败，请检查网络设置");
                // Both views are null-checked before use in this callback.
                if (mLoadLayout != null) {
                    mLoadLayout.showFailed();
                }
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onComplete() {
                // Handles the normal end of the request; the error path stops the spinner in
                // onError instead.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
