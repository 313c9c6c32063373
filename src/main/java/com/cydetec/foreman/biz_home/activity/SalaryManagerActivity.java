/*
 * Runs the salary management screen: a SelectCalendar above a list, both filled from one
 * NetWork.SalaryManager request per date. initData wires the list and the calendar callbacks, then
 * loads the current date. Each successful response sets the pending-amount label, the adapter
 * rows, the tv label shown for an empty list, and the per-day counts that the calendar marks.
 * mData keeps the latest response so item clicks can find the row id, and mDate keeps the day
 * passed to the work-points screen. Screens started for results 100 and 101 send back a bookDate
 * that becomes mDate and is reloaded, and every subscription is gathered in mDisposables and
 * cleared in onDestroy.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SalaryManagerAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SelectCalendar.CalendarUtils;
import com.cydetec.foreman.infrastructure.utils.SelectCalendar.ManHourBean;
import com.cydetec.foreman.infrastructure.utils.SelectCalendar.SelectCalendar;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.SalaryManagerBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资管理页
 */
public class SalaryManagerActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    private SelectCalendar calendar;
    private SalaryManagerAdapter mAdapter;
    /**
     * Replaced only by responses with code 0 and non-null data; item clicks index into its list,
     * which is the same list the adapter was given.
     */
    private SalaryManagerBean.DataBean mData;//请求回来的数据
    /**
     * Last day tapped on the calendar or returned from a child screen; paging to another month
     * leaves it unchanged.
     */
    private String mDate;//记时的日期
    /**
     * Collects every request subscription so that onDestroy can dispose all of them at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn_workpoints)
    Button btnWorkpoints;
    @BindView(R.id.ll_salary_to_settled)
    LinearLayout llSalaryToSettled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_manager;
    }

    @Override
    protected void initData() {
        mAdapter = new SalaryManagerAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SalaryManagerActivity.this, SomeWorkersDetailActivity.class);
                // The row position indexes mData's list directly, matching the adapter rows;
                // request code 101 makes the returned bookDate reload the screen.
                intent.putExtra("id", mData.getList().get(position).getId());
                startActivityForResult(intent, 101);
            }
        });

        calendar = (SelectCalendar) findViewById(R.id.calendar);

        calendar.setmBackLisenter(new SelectCalendar.backLisenter() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void clickDate(String date) {
                // A tapped day becomes mDate, so the work-points button records against that day.
                mDate = date;
                loadData(mDate);
            }

            @Override
            public void upClick(String date) {
                // Month paging loads the first day of the shown month without touching mDate.
                loadData(date + "-01");
            }

            @Override
            public void downClick(String date) {
                loadData(date + "-01");
            }
        });

        // The first load uses today's date, which also becomes the default day for recording work
        // points.
        mDate = CalendarUtils.getCurentDatas();
        loadData(mDate);
    }

    @OnClick({R.id.btn_workpoints, R.id.ll_salary_to_settled})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_workpoints:
                Intent intent = new Intent(this, RecordWorkpointsActivity.class);
                // The work-points screen receives the current mDate and is expected to return a
                // bookDate under request code 100.
                intent.putExtra("mDate", mDate);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_salary_to_settled:
                // Started without a request code, so coming back from it does not reload this
                // screen.
                startActivity(new Intent(this,SalaryToStayActivity.class));
                break;
        }
    }

    private void loadData(final String bookDate) {
        NetWork.SalaryManager(SettingsUtil.getUserId(), bookDate, 1, 100, new Observer<SalaryManagerBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroy cut off responses that arrive after
                // the activity is gone.
                mDisposables.add(d);
            }

            @Override
            public void onNext(SalaryManagerBean homeDateBaseResult) {
                // Any code other than 0 only shows the server message; mData, the list and the
                // calendar keep the previous response.
                if (homeDateBaseResult.getCode() == 0) {
                    mData = homeDateBaseResult.getData();
                    if (mData != null) {
                        tvMoney.setText("待结算工资（" + mData.getAmountSettled() + "元）");
                        mAdapter.setList(mData.getList());
                        // The tv label is visible only when the returned list is empty.
                        if (mData.getList().size() > 0) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                        }
                        // Calendar marks: each countList entry whose createTime is non-empty and
                        // exactly ten characters is split into a year (characters 0 to 4), a month
                        // and a day, carried with its num; all other entries are dropped.
                        List<ManHourBean> list = new ArrayList<>();
                        if (!ListUtil.isEmpty(mData.getCountList())) {
                            for (int i = 0; i < mData.getCountList().size(); i++) {
                                if (!StringUtil.isEmpty(mData.getCountList().get(i).getCreateTime())
                                        && mData.getCountList().get(i).getCreateTime().length() == 10) {
                                    // A 0 at index 5 marks a padded month, so only index 6 is
                                    // parsed; likewise a 0 at index 8 selects the single day digit
                                    // at 9. Example: month 07 and day 05 give 7 and 5, while 11
                                    // and 23 are parsed whole from 5-7 and 8-10.
                                    if (mData.getCountList().get(i).getCreateTime().substring(5, 6)
                                            .equals("0")) {
                                        if (mData.getCountList().get(i).getCreateTime().substring(8, 9)
                                                .equals("0")) {
                                            list.add(new ManHourBean(Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(0, 4)),
                                                    Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(6, 7)),
                                                    Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(9, 10)),
                                                    mData.getCountList().get(i).getNum()));
                                        } else {
                                            list.add(new ManHourBean(Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(0, 4)),
                                                    Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(6, 7)),
                                                    Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(8, 10)),
                                                    mData.getCountList().get(i).getNum()));
                                        }
                                    } else {
                                        if (mData.getCountList().get(i).getCreateTime().substring(8, 9)
                                                .equals("0")) {
                                            list.add(new ManHourBean(Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(0, 4)),
                                                    Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(5, 7)),
                                                    Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(9, 10)),
                                                    mData.getCountList().get(i).getNum()));
                                        } else {
                                            list.add(new ManHourBean(Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(0, 4)),
                                                    Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(5, 7)),
                                                    Integer.parseInt(mData.getCountList().get(i).getCreateTime().substring(8, 10)),
                                                    mData.getCountList().get(i).getNum()));
                                        }
                                    }
                                }
                            }
                        }
                        // setManHour runs on every successful response, even with an empty list,
                        // and always gets the date that was requested.
                        calendar.setManHour(list, bookDate);
                    }
                } else {
                    ToastUtil.show(SalaryManagerActivity.this, (homeDateBaseResult.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures only show a toast; the screen keeps whatever it showed before.
                ToastUtil.show(SalaryManagerActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * onActivityResult 接收后刷新日历
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes expect a bookDate extra; the result code is not checked, so any
        // return that carries an Intent reloads that date.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            mDate = data.getStringExtra("bookDate");
            loadData(mDate);
        } else if (requestCode == 101 && data != null) {
            mDate = data.getStringExtra("bookDate");
            loadData(mDate);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that no pending response reaches the views of a
        // finished activity.
        mDisposables.clear();
        super.onDestroy();
    }
}
