/*
 * Lists attendance statistics for the site whose id comes from the host activity's "id" extra. It
 * reuses the day statistics layout with a different header, which shows today's date only as a
 * label. init sets up the list and header, then loadData fetches once. On success the adapter's
 * list is replaced; otherwise a toast shows the server's message or a network error.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SignStatisticAdapter;
import com.cydetec.foreman.databinding.FragmentSignDayStatisticsBinding;
import com.cydetec.foreman.databinding.HeaderSignStatisticBinding;
import com.cydetec.foreman.infrastructure.base.BaseMyFragment;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.DayStatistic;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignStatisticsFragment extends BaseMyFragment {
    private FragmentSignDayStatisticsBinding bind;
    private HeaderSignStatisticBinding bindHeader;
    private SignStatisticAdapter mAdapter;
    private String todayDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_day_statistics, null, false);
        return bind.getRoot();
    }

    @Override
    public void init() {
        // todayDate only feeds the header text; the request itself carries no date.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        todayDate = sf.format(date);
        mAdapter = new SignStatisticAdapter(mContext);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with the RecyclerView as parent for layout params but not attached;
        // addHeaderView places it above the rows.
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_sign_statistic, bind.mRecyclerView, false);
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.mRecyclerView.addHeaderView(bindHeader.getRoot());
        bindHeader.tvDate.setText(todayDate);
        loadData();
    }


    private void loadData() {
        // Sent once per init with the user id and site id (-1 if the extra is absent); no loading
        // dialog is shown for it.
        NetWork.getSignSiteStatistics(SettingsUtil.getUserId(), getActivity().getIntent().getIntExtra("id", -1), new Observer<BaseResult<DayStatistic>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<DayStatistic> data) {
                if (data.getCode() == 0) {
                    // Replaces the whole list with the returned records.
                    mAdapter.setList(data.getData().attendanceRecordList);
                } else {
                    ToastUtil.show(mContext,data.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext,getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
