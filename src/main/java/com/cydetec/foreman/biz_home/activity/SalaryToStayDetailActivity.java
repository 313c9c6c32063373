/*
 * Shows the pending-settlement work records for one month, starting on the current month and
 * letting the user pick another. initData sets up the list, refresh and empty states, builds
 * yearMonth from the calendar and calls loadData. The swipe refresh and the year-month picker call
 * loadData again through the shared yearMonth field. loadData fetches the records for the
 * logged-in user, the foremanId from the intent and yearMonth, then sorts them. It marks which
 * rows start a new createTime group before handing them to the adapter. salaryYear and salaryMonth
 * keep the shown month as numbers so the picker can reopen on it.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SalaryToStayDetailAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SelectCalendar.CalendarUtils;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SalaryToStayDetailBean;
import com.cydetec.foreman.model.SalaryToStayDetailListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 待结算详情
 */
public class SalaryToStayDetailActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Request key built as year, a dash and the month. The refresh listener reads it, so the
     * picker must update it whenever the month changes.
     */
    private String yearMonth;
    /**
     * Last successful response data. While it is null, loadData shows the full loading view; after
     * that, refreshes rely only on the swipe spinner.
     */
    private SalaryToStayDetailListBean salaryToStayDetailListBean;
    private SalaryToStayDetailAdapter mAdapter;
    /**
     * Taken from the "foremanId" intent extra in initData before the first loadData, because every
     * request sends it.
     */
    private String foremanId;
    /**
     * Shown year and month as numbers, used only to preselect the picker.
     */
    private int salaryYear;
    private int salaryMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_to_stay_detail;
    }

    @Override
    protected void initData() {
        setTitle("待结算");
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("没有记工信息哦");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // Pull-to-refresh repeats the request for whatever month yearMonth currently holds.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(yearMonth);
            }
        });

        mAdapter = new SalaryToStayDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        foremanId = getIntent().getStringExtra("foremanId");
        salaryYear = CalendarUtils.getCurentYear();
        salaryMonth = CalendarUtils.getMonth();
        String monthStr;
        // Zero-pads the month so yearMonth always has a two-digit month. Month 3 becomes "03",
        // giving "<year>-03"; month 11 stays "11".
        if (salaryMonth>9) {
            monthStr =salaryMonth+"";
        }else {
            monthStr ="0"+salaryMonth;
        }
        yearMonth = salaryYear +"-"+ monthStr;
        tvTime.setText(salaryYear+"年"+ monthStr +"月");
        loadData(yearMonth);
    }

    /**
     * Requests one month's records and drives the LoadLayout. It shows loading only before the
     * first success, then content. It shows empty when the list has no rows, and failed when data
     * is null, the code is non-zero or the request errors.
     */
    private void loadData(String yearMonth) {
        if (salaryToStayDetailListBean == null) {
            mLoadLayout.showLoading();
        }
        int id = SettingsUtil.getUserId();
        Log.i("0",id+foremanId+yearMonth);
        NetWork.SalaryToStayDetail(SettingsUtil.getUserId(), foremanId, yearMonth,
                new Observer<BaseResult<SalaryToStayDetailListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<SalaryToStayDetailListBean> homeDateBaseResult) {
                        // Code 0 means success; any other code shows the failed view and toasts
                        // the server's message.
                        if (homeDateBaseResult.getCode() == 0) {
                            salaryToStayDetailListBean = homeDateBaseResult.getData();
                            if (salaryToStayDetailListBean != null) {
                                mLoadLayout.showContent();
                                List<SalaryToStayDetailBean> dataList = homeDateBaseResult.getData().getList();
                                // Collections.sort requires SalaryToStayDetailBean to be
                                // Comparable, and the rows reach the adapter in that sorted order.
                                Collections.sort(dataList);
                                // lists only records which createTime values have already been
                                // seen; its beans are never given to the adapter.
                                List<SalaryToStayDetailListBean> lists = new ArrayList<>();
                                // the first item of each createTime is a group header (1), the rest are plain items (2)
                                for (int i=0;i<dataList.size();i++) {
                                    // z ends as the index of a matching seen time, or -1 if this
                                    // createTime is new. The search covers every seen time, so
                                    // grouping does not need equal times to be adjacent. Example:
                                    // times A, A, B give types 1, 2, 1.
                                    int z = -1;
                                    for (int j=0;j<lists.size();j++) {
                                        if (dataList.get(i).getCreateTime().equals(lists.get(j).getCreateTime())) {
                                            z = j;
                                        }
                                    }
                                    if (z==-1) {
                                        dataList.get(i).setAdapterType(1);
                                        lists.add(new SalaryToStayDetailListBean(dataList.get(i).getCreateTime()));
                                    } else {
                                        dataList.get(i).setAdapterType(2);
                                    }
                                }
                                // An empty list shows the empty text set in initData instead of
                                // calling setList.
                                if (!ListUtil.isEmpty(dataList)) {
                                    mAdapter.setList(dataList);
                                } else {
                                    mLoadLayout.showEmpty();
                                }
                            } else {
                                mLoadLayout.showFailed();
                            }
                        } else {
                            mLoadLayout.showFailed();
                            ToastUtil.show(SalaryToStayDetailActivity.this, homeDateBaseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadLayout.showFailed();
                        // onError and onComplete are alternative RxJava terminal events, so each
                        // one stops the swipe spinner.
                        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtil.show(SalaryToStayDetailActivity.this, "加载失败，请检查网络设置");

                    }

                    @Override
                    public void onComplete() {
                        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);

                    }
                });
    }

    @OnClick({R.id.iv, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
            case R.id.tv_time:
                // Year-month picker limited to 1990 through the current year, opened on the month
                // shown now.
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                picker.setRange(1990, CalendarUtils.getCurentYear());
                picker.setSelectedItem(salaryYear, salaryMonth);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        // The picker's month string goes into yearMonth as given. salaryMonth is
                        // parsed back to an int only so the next picker opens on this month.
                        yearMonth = year + "-" + month;
                        // The request uses only the string, so it is sent before the number fields
                        // are updated.
                        loadData(yearMonth);
                        tvTime.setText(year + "年" + month + "月");
                        salaryYear = Integer.parseInt(year);
                        // Turns "3" or "03" into 3 and "11" into 11; a string of any other length
                        // leaves salaryMonth unchanged.
                        if (month.length()==1) {
                            salaryMonth = Integer.parseInt(month);
                        } else if (month.length()==2) {
                            if (month.substring(0,1).equals("0")) {
                                salaryMonth = Integer.parseInt(month.substring(1,2));
                            } else {
                                salaryMonth = Integer.parseInt(month);
                            }
                        }
                    }
                });
                picker.show();
                break;
        }
    }
}
