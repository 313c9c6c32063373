/*
 * Shows a foreman's settled salary records for one month. initData works out the current year and
 * month, sets up pull-to-refresh, the list and the picker, then calls loadData with the date held
 * in day. loadData sends the user id, the foremanId intent extra and that date to
 * NetWork.SalaryCloseDetail. It then sorts the returned records and tags each one as the first of
 * its calendar day (adapter type 1) or a later one (type 2) before handing them to
 * SalaryHaveCloseDetailAdapter. The year-month picker rewrites day, salaryYear and salaryMonth and
 * reloads, so a later pull-to-refresh repeats the picked month.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SalaryHaveCloseDetailAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SelectCalendar.CalendarUtils;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SalaryCloseDetailBean;
import com.cydetec.foreman.model.SalaryCloseDetailListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 代表已结算页面详情
 */

public class SalaryHaveCloseDetailActivity extends BaseActivity {
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SalaryHaveCloseDetailAdapter mAdapter;
    /**
     * Data of the last successful response; it stays null until one arrives, and while it is null
     * loadData covers the screen with the loading state.
     */
    private SalaryCloseDetailListBean salaryCloseDetailListBean;
    /**
     * Date text that pull-to-refresh sends; set from the current date on start and to
     * year-month-01 after a pick.
     */
    private String day;
    private String foremanId;
    /**
     * Year and month kept as plain numbers without a leading zero, so they can preselect the
     * picker.
     */
    private int salaryYear;
    private int salaryMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_have_close_detail;
    }

    @Override
    protected void initData() {
        setTitle("结算详情");
        // The current-date text is split only when it has exactly ten characters; otherwise
        // salaryYear and salaryMonth stay 0 and tvTime keeps its layout text.
        day = CalendarUtils.getCurentDatas();
        if (day.length()==10){
            salaryYear = Integer.parseInt(day.substring(0,4));
            // Characters 5 to 7 always give two characters, so the leading-zero branch is the one
            // that strips padding: 07 becomes 7, 11 stays 11, while the label still shows the
            // padded 07.
            String month = day.substring(5, 7);
            if (month.length()==1){
                salaryMonth = Integer.parseInt(month);
            }else if (month.length()==2){
                if (month.substring(0,1).equals("0")){
                    salaryMonth = Integer.parseInt(month.substring(1,2));
                }else {
                    salaryMonth =Integer.parseInt(month);
                }
            }
            tvTime.setText(salaryYear+"年"+month+"月");
        }
        // Foreman whose records are requested; it is read before the first loadData call below, so
        // that request includes it.
        foremanId = getIntent().getStringExtra("foremanId");
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("没有记工信息哦");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // A pull reloads the date currently held in day, which after a pick is the picked month
        // rather than today.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(day);
            }
        });
        mAdapter = new SalaryHaveCloseDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        loadData(day);
    }

    private void loadData(String time) {
        // Only loads made before any successful data cover the screen with the loading view; later
        // refreshes keep the current list visible under the spinner.
        if (salaryCloseDetailListBean == null) {
            mLoadLayout.showLoading();
        }
        NetWork.SalaryCloseDetail(SettingsUtil.getUserId(), foremanId, time, new Observer<BaseResult<SalaryCloseDetailListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SalaryCloseDetailListBean> homeDateBaseResult) {
                // Code 0 means success; any other code shows the failed state plus the server
                // message, and a success with null data also counts as failed.
                if (homeDateBaseResult.getCode() == 0) {
                    salaryCloseDetailListBean = homeDateBaseResult.getData();
                    if (salaryCloseDetailListBean != null) {
                        mLoadLayout.showContent();
                        List<SalaryCloseDetailBean> dataList = homeDateBaseResult.getData().getList();
                        // Sorting uses SalaryCloseDetailBean's natural order, and the grouping
                        // below marks the first record met for each day in that order.
                        Collections.sort(dataList);
                        List<SalaryCloseDetailListBean> lists = new ArrayList<>();
                        // Each createTime is parsed as a long and formatted as yyyy-MM-dd, then
                        // compared with the day of every placeholder in lists, which only
                        // remembers days already seen. Example: records A and B on one day and C
                        // on another give A type 1, B type 2, C type 1. A non-numeric createTime
                        // makes Long.parseLong throw.
                        for (int i = 0; i < dataList.size(); i++) {
                            int z = -1;
                            for (int k = 0; k < lists.size(); k++) {
                                if (CalendarUtils.getFormatedDateTime("yyyy-MM-dd", Long.parseLong(dataList.get(i).getCreateTime())).equals(CalendarUtils.getFormatedDateTime("yyyy-MM-dd",
                                        Long.parseLong(lists.get(k).getCreateTime())))) {
                                    z = k;
                                }
                            }
                            if (z == -1) {
                                dataList.get(i).setAdapterType(1);
                                lists.add(new SalaryCloseDetailListBean(dataList.get(i).getCreateTime()));
                            } else {
                                dataList.get(i).setAdapterType(2);
                            }
                        }
                        // An empty result switches to the empty view with the icon and text set in
                        // initData; setList is not called in that case.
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
                    ToastUtil.show(SalaryHaveCloseDetailActivity.this, (homeDateBaseResult.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SalaryHaveCloseDetailActivity.this, "加载失败，请检查网络设置");
                mLoadLayout.showFailed();
                // The spinner is stopped here as well as in onComplete, because a stream that ends
                // in onError never calls onComplete.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onComplete() {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }


    /**
     * The icon and the time label both open the same year-month picker.
     */
    @OnClick({R.id.iv, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
            case R.id.tv_time:
                // 年月选择模式
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                // Years run from 1990 to the current year; the preselection uses the stored
                // numbers, which are 0 if the start date was never split.
                picker.setRange(1990, CalendarUtils.getCurentYear());
                picker.setSelectedItem(salaryYear, salaryMonth);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        // The request gets year, month and 01 joined with no separator, while day
                        // keeps the dashed year-month-01 form that later refreshes send.
                        loadData(year + month + "01");
                        day = year+"-"+month+"-01";
                        tvTime.setText(year+"年"+month+"月");
                        salaryYear = Integer.parseInt(year);
                        // Strips a leading zero the same way initData does (03 becomes 3), so the
                        // next opening of the picker preselects this month.
                        if (month.length()==1){
                            salaryMonth = Integer.parseInt(month);
                        }else if (month.length()==2){
                            if (month.substring(0,1).equals("0")){
                                salaryMonth = Integer.parseInt(month.substring(1,2));
                            }else {
                                salaryMonth =Integer.parseInt(month);
                            }
                        }
                    }
                });
                picker.show();
                break;
        }
    }
}
