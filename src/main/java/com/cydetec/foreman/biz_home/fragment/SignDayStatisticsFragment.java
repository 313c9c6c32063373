/*
 * Shows one day's attendance records for the site whose id comes from the host activity's "id"
 * extra, starting with today. A header above the list shows the selected date. Tapping it opens a
 * date picker, and picking a date stores it in todayDate, updates the header and reloads through
 * loadData. Each successful response replaces the adapter's whole list, and failures only show a
 * toast.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SignDayStatisticAdapter;
import com.cydetec.foreman.databinding.FragmentSignDayStatisticsBinding;
import com.cydetec.foreman.databinding.HeaderSignDatePickBinding;
import com.cydetec.foreman.infrastructure.base.BaseMyFragment;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.DayStatistic;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SignDayStatisticsFragment extends BaseMyFragment {
    private FragmentSignDayStatisticsBinding bind;
    private HeaderSignDatePickBinding bindHeader;
    private SignDayStatisticAdapter mAdapter;
    /**
     * Null until the first header tap; that first tap creates it, and later taps reuse it.
     */
    private DatePickerDialog mDatePickerDialog;
    /**
     * Selected day as yyyy-MM-dd. It starts as today and is sent with each request.
     */
    private String todayDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_day_statistics, null, false);
        return bind.getRoot();
    }

    @Override
    public void init() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        todayDate = sf.format(date);


        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new SignDayStatisticAdapter(mContext);
        bind.mRecyclerView.setAdapter(mAdapter);
        // Inflated with the RecyclerView as parent for layout params but not attached;
        // addHeaderView places it above the rows.
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_sign_date_pick, bind.mRecyclerView, false);
        bind.mRecyclerView.addHeaderView(bindHeader.getRoot());
        bindHeader.tvDate.setText(todayDate + " >");
        loadData();
        // The header date label opens the picker through onClick.
        bindHeader.tvDate.setOnClickListener(this);
    }


    private void showCalendarDialog() {
        if (mDatePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on today's date the first time it is shown; later it keeps its own
            // last selection.
            mDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String m, d;
                    // DatePicker months are zero-based, so values below 9 are January to September
                    // and get padded: month 0 and day 5 give "01" and "05".
                    m = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
                    d = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);

                    todayDate = year + "-" + m + "-" + d;
                    bindHeader.tvDate.setText(todayDate + " >");
                    loadData();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Caps selection at the current moment, so future days cannot be chosen.
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        mDatePickerDialog.show();
    }


    private void loadData() {
        // This field is still null during the first load from init, so the loading dialog only
        // appears for loads started by picking a date. hideLoadingDialog is called either way.
        if (mDatePickerDialog != null) {
            showLoadingDialog();
        }
        // Site id comes from the host activity's "id" extra, -1 if it is absent.
        NetWork.getSignDayStatistics(SettingsUtil.getUserId(), getActivity().getIntent().getIntExtra("id", -1), todayDate, new Observer<BaseResult<DayStatistic>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<DayStatistic> signCardSiteBaseResult) {
                if (signCardSiteBaseResult.getCode() == 0) {
                    mAdapter.setList(signCardSiteBaseResult.getData().attendanceRecordList);
                } else {
                    ToastUtil.show(mContext, signCardSiteBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvDate:
                showCalendarDialog();
                break;
        }
    }
}
