/*
 * Shows a construction-log tab: a pull-to-refresh list of orders, each with its log entries nested
 * inside, plus a daily almanac banner above it. initData asks the presenter for the list and
 * separately fetches today's almanac record through NetWork. The list result comes back through
 * the public success and fail methods, which either rebuild the adapter or stop the spinner with
 * an error toast. Each row can open UploadLogActivity for a result, and a positive result repeats
 * the same list request that a pull-to-refresh makes.
 */
package com.cydetec.foreman.biz_log.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_log.activity.AlmanacActivity;
import com.cydetec.foreman.biz_log.activity.CheckLogActivity;
import com.cydetec.foreman.biz_log.activity.UploadLogActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.IndexLogFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.AlmanacBean;
import com.cydetec.foreman.model.AlmanacDetail;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.IndexLogInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IndexLogFragment extends BaseLazyFragment {
    @BindView(R.id.indexLog_listView)
    ListView indexLog_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    private CommonAdapter<IndexLogInfo> mAdapter;
    /**
     * Typed handle on mPresenter, assigned in initData; the refresh listener and onActivityResult
     * both read it, so neither may run before initData.
     */
    IndexLogFragmentPresenter presenter;
    LinearLayout llAlmanac;
    TextView tvDate;
    TextView tvBenefit;
    /**
     * Today's date as year, two-digit month and two-digit day strings, filled in initData and read
     * later by getData and by the almanac click handler.
     */
    String[] date;

    /**
     * initData casts mPresenter to IndexLogFragmentPresenter, which only holds if mPresenter is
     * the object built here.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new IndexLogFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.index_log_frag_layout;
    }

    @Override
    protected void initData() {
        initTitleBar("施工日志");
        // initRefresh runs before presenter is assigned; this is harmless because its listener
        // reads presenter only when the user actually pulls.
        initRefresh();
        presenter = (IndexLogFragmentPresenter) mPresenter;
        presenter.getInfo(SettingsUtil.getUserId() + "", "1");
        // The banner views are looked up in this fragment's own layout: the home tab's header
        // carries the same ids and comes first in the activity.
        llAlmanac = mRootView.findViewById(R.id.llAlmanac);
        tvDate = mRootView.findViewById(R.id.tvDate);
        tvBenefit = mRootView.findViewById(R.id.tvBenefit);

        // The back button lives in the host activity rather than in this fragment's view, so it is
        // looked up on the activity and hidden there.
        getActivity().findViewById(R.id.ib_back).setVisibility(View.GONE);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting with yyyy-MM-dd and then splitting on hyphens gives three zero-padded parts;
        // the banner shows the month and day parts joined by a slash.
        date = sdf.format(new Date()).split("-");
        tvDate.setText(date[1] + "/" + date[2]);

        // getData depends on date being set just above, so this call must stay after the split.
        getData();
    }

    public void getData() {
        // Joins the three parts back into a yyyy-MM-dd string to query the almanac record for
        // today.
        NetWork.getCalendarRecordByDate(date[0] + "-" + date[1] + "-" + date[2], new Observer<BaseResult<AlmanacBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<AlmanacBean> value) {
                if (value.getCode() == 0) {
                    // All three levels must be non-null before content, a JSON string, is parsed
                    // into AlmanacDetail; if any is null the banner only gets a debug log and
                    // stays unchanged.
                    if (value.getData() != null
                            && value.getData().obj != null
                            && value.getData().obj.content != null) {

                        final AlmanacDetail obj = new Gson()
                                .fromJson(value
                                        .getData()
                                        .obj.content, AlmanacDetail.class);

                        // Only the yi field is shown in the banner; the whole parsed object is
                        // kept for the detail screen.
                        tvBenefit.setText("宜" + obj.yi);

                        // The listener is attached only after a successful parse, so before that a
                        // tap on the banner does nothing; on tap it passes the parsed detail as a
                        // Serializable together with the three date parts.
                        llAlmanac
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle data = new Bundle();
                                        data.putSerializable("obj", obj);
                                        data.putString("year", date[0]);
                                        data.putString("month", date[1]);
                                        data.putString("day", date[2]);
                                        jumpToActivity(AlmanacActivity.class, data);
                                    }
                                });
                    } else {
                        LogUtil.d("debug", "黄历查询失败");
                    }
                } else {
                    // A non-zero code shows the server's message as a toast; transport errors
                    // reach the empty onError and show nothing.
                    ToastUtil.show(getActivity(), value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only pull-to-refresh is used: loading more is disabled, and a pull repeats the first-page
     * request made in initData.
     */
    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.h_back_color));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getInfo(SettingsUtil.getUserId() + "", "1");
            }
        });
    }

    /** The list request failed: stops the pull-to-refresh spinner and says so. */
    public void fail() {
        refreshLayout.finishRefresh(false);
        ToastUtil.show(getActivity(), getString(R.string.net_error));
    }

    /**
     * Creates a new adapter over the given list on every call instead of updating the old one,
     * then picks between list and empty view from the adapter's count.
     */
    public void success(List<IndexLogInfo> datas) {
        refreshLayout.finishRefresh();
        mAdapter = new CommonAdapter<IndexLogInfo>(getContext(), R.layout.index_log_adapter_item, datas) {
            @Override
            protected void convert(ViewHolder holder, final IndexLogInfo indexLogInfo, final int position) {
                holder.setText(R.id.indexLogAdapter_decorationTv, indexLogInfo.getDecoration());
                holder.setText(R.id.indexLogAdapter_projectAmountTv, "¥" + indexLogInfo.getProjectAmount());
                holder.setText(R.id.indexLogAdapter_addressTv, indexLogInfo.getAddress());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                LinearLayout layout = holder.getView(R.id.indexLogAdapter_logLayout);
                layout.removeAllViews();
                holder.setOnClickListener(R.id.indexLog_toUploadLogTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The order id is read from the adapter by position at click time; request
                        // code 0 is the value onActivityResult checks before reloading.
                        bundle.putInt("orderId", mAdapter.getItem(position).getOrderId());
                        jumpToActivityForResult(UploadLogActivity.class, 0, bundle);
                    }
                });
                for (int i = 0; i < indexLogInfo.getList().size(); i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.index_log_item_content, null);
                    TextView indexLogItem_lineTv = view.findViewById(R.id.indexLogItem_lineTv);
                    TextView indexLogItem_timeTv = view.findViewById(R.id.indexLogItem_timeTv);
                    TextView indexLogItem_statusTv = view.findViewById(R.id.indexLogItem_statusTv);
                    TextView checkBtn = view.findViewById(R.id.index_log_item_check_btn);
                    indexLogItem_timeTv.setText(indexLogInfo.getList().get(i).getTime());
                    indexLogItem_statusTv.setText(indexLogInfo.getList().get(i).getStatus());
                    final int logId = indexLogInfo.getList().get(i).getId();
                    // An entry whose id is 0 gets no check button, while any other id opens
                    // CheckLogActivity with that id; since each entry view is newly inflated, the
                    // hidden state never carries over to another entry.
                    if (logId == 0) {
                        checkBtn.setVisibility(View.GONE);
                    } else {
                        checkBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), CheckLogActivity.class);
                                intent.putExtra("logId", logId);
                                startActivity(intent);
                            }
                        });
                    }
                    // Only the entry at index 3, the fourth one, loses its divider line; entries
                    // at every other index keep it.
                    if (i == 3) {
                        indexLogItem_lineTv.setVisibility(View.GONE);
                    }
                    layout.addView(view, params);
                }
            }
        };
        indexLog_listView.setAdapter(mAdapter);
        // A count below 1, meaning an empty list, shows the empty layout and hides the list;
        // otherwise the list is shown and the empty layout hidden.
        if (mAdapter.getCount() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            indexLog_listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            indexLog_listView.setVisibility(View.VISIBLE);
        }
        indexLog_listView.setFocusable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, from the upload button, is handled: the list reloads when the
        // returned extras carry success as true, and a null Intent, as when the upload screen
        // closes without setting a result, changes nothing.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    boolean success = data.getExtras().getBoolean("success");
                    if (success) {
                        presenter.getInfo(SettingsUtil.getUserId() + "", "1");
                    }
                }
                break;
        }
    }
}
