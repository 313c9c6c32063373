/*
 * Shows one work log's remark and a grid of its photos. initData calls initView first, which reads
 * the logId extra and attaches a CheckLogAdapter over photoUrls. It then calls fetchData, which
 * requests the log by id on an IO thread and handles the result on the main thread. A true result
 * flag puts the journal text into the remark view and hands the returned URL list to the adapter.
 * A false flag shows the server message, and any thrown error shows a network toast.
 */
package com.cydetec.foreman.biz_log.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_log.adapter.CheckLogAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CheckLogBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看日志
 */

public class CheckLogActivity extends BaseActivity {
    private TextView remark;
    private GridView photosView;
    /**
     * Starts empty so the grid can be built before the request returns.
     */
    private List<String> photoUrls = new ArrayList<>();
    private CheckLogAdapter adapter;
    /**
     * Stays 0 when the Intent has no "logId" extra. It becomes -1 only if the extra exists but is
     * not an int.
     */
    private int logId; // 日志ID
    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_log;
    }

    @Override
    protected void initData() {
        initView();
        // Must follow initView, since the success callback writes into remark and adapter.
        fetchData();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("logId")) {
            logId = intent.getIntExtra("logId", -1);
        }
        initTitleBar(R.mipmap.arrow_left, "日志详情");
        remark = findViewById(R.id.check_log_remark);
        photosView = findViewById(R.id.check_log_photo);
        adapter = new CheckLogAdapter(this, photoUrls);
        photosView.setAdapter(adapter);
    }

    private void fetchData() {
        // subscribeOn moves the request to an IO thread and observeOn delivers both callbacks on
        // the main thread, where touching views is allowed.
        HttpUtil.getInstance().createService(IOrderService.class)
                .fetchCheckLog(logId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<CheckLogBean>>() {
                    @Override
                    public void accept(BaseResult<CheckLogBean> data) throws Exception {
                        if (data.getResultFlag()) {
                            remark.setText(data.getData().getJournalDto());
                            // Replaces the field with the server's list and passes that same
                            // reference to the adapter, so both point at the new data.
                            photoUrls = data.getData().getList();
                            adapter.setData(photoUrls);
                        } else {
                            ToastUtil.show(CheckLogActivity.this, data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show(CheckLogActivity.this, "网络异常");
                    }
                });
    }
}
