/*
 * Shows the list of wage records that are already settled and opens a detail screen for the one
 * tapped. initData sets up the empty-state page, pull-to-refresh and the list, then calls
 * loadData. loadData fetches the records for the current user through NetWork.SalaryRecords and
 * keeps them in salaryRecords, which also answers click positions. The LoadLayout moves between
 * loading, content, empty and failed pages, and the refresh spinner is cleared in onError or
 * onComplete.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.SalaryHaveCloseDetailActivity;
import com.cydetec.foreman.biz_home.adapter.SalaryHaveCloseAdapter;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SalaryRecordsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 工资页面已结算工资列表
 */

public class SalaryHaveCloseFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SalaryHaveCloseAdapter mAdapter;
    /**
     * Latest list from the server. It is null until a response with code 0 arrives, and click
     * positions index into it.
     */
    private List<SalaryRecordsBean.SalaryRecords> salaryRecords;
    @Override
    protected void initData() {
        // 没数据时的缺省页
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("没有记工信息哦！");
        //刷新相关
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // A pull-down gesture calls loadData again; the spinner is turned off by the request's
        // onError or onComplete.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mAdapter = new SalaryHaveCloseAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), SalaryHaveCloseDetailActivity.class);
                // Only the foreman id is passed, as a String made by appending "".
                intent.putExtra("foremanId", salaryRecords.get(position).getForemanId()+"");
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
        // The loading page appears only while nothing has been loaded, so refreshing an existing
        // list does not blank it.
        if (salaryRecords == null) {
            mLoadLayout.showLoading();
        }
        NetWork.SalaryRecords(SettingsUtil.getUserId(), new Observer<BaseResult<SalaryRecordsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SalaryRecordsBean> homeDateBaseResult) {
                if (homeDateBaseResult.getCode() == 0) {
                    // A null list from a code-0 response leads to the failed page below. A
                    // non-null but empty list shows the empty page instead.
                    salaryRecords = homeDateBaseResult.getData().getList();
                    if (salaryRecords != null) {
                        mLoadLayout.showContent();
                        if (!ListUtil.isEmpty(salaryRecords)) {
                            mAdapter.setList(salaryRecords);
                        } else {
                            mLoadLayout.showEmpty();
                        }
                    } else {
                        mLoadLayout.showFailed();
                    }
                } else {
                    // A non-zero code shows the failed page and the server's message as a toast.
                    mLoadLayout.showFailed();
                    ToastUtil.show(getActivity(), homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), "加载失败，请检查网络设置");
                mLoadLayout.showFailed();
                // On error the spinner is stopped here, because onComplete is not called after an
                // error.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onComplete() {
                // Stops the spinner after a normal finish, whatever page onNext chose.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

}
