/*
 * Shows a paged list of log entries for one site and one state type, both read from the launching
 * intent. onCreate inflates the layout through data binding, wires the list and refresh controls
 * in init, then requests the first page with getData. Each successful response either replaces or
 * extends the adapter's list, moves pageNum forward and switches the list's no-more footer.
 * Pull-to-refresh resets pageNum to 1, while load-more and a click on the failure view call
 * getData again with the current pageNum.
 */
package com.cydetec.foreman.biz_home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SiteStateLogListAdapter;
import com.cydetec.foreman.databinding.ActivitySiteStateLogListBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.SiteStateLogList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SiteStateLogListActivity extends BaseActivity {
    ActivitySiteStateLogListBinding bind;
    int siteId;
    String stateType;
    /**
     * The page the next request asks for. It moves forward only after a successful, non-empty
     * response, so a failed page is requested again with the same number.
     */
    int pageNum = 1;
    SiteStateLogListAdapter mAdapter;
    /**
     * Copy of the adapter's list taken after each successful response; while it is null or empty,
     * getData shows the full-screen loading state.
     */
    List<SiteStateLogList.MoreConstruLogListBean> loadedList;

    @Override
    protected int getLayoutId() {
        // onCreate inflates and sets the layout itself through data binding, so no layout id is
        // given here.
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_site_state_log_list, null, false);
        setContentView(bind.getRoot());
        init();
        getData();
    }

    public void init() {
        // A missing siteId becomes -1 and a missing stateType stays null; both go to the request
        // unchanged.
        siteId = getIntent().getIntExtra("siteId", -1);
        stateType = getIntent().getStringExtra("stateType");
        // Only the codes "1" to "6" set a title, and any other value, null included, leaves the
        // title as it is. Calling equals on the constant keeps a null stateType from throwing.
        if ("1".equals(stateType)) {
            setTitle("防水日志");
        }
        if ("2".equals(stateType)) {
            setTitle("水电日志");
        }
        if ("3".equals(stateType)) {
            setTitle("泥工工程");
        }
        if ("4".equals(stateType)) {
            setTitle("木工日志");
        }
        if ("5".equals(stateType)) {
            setTitle("油漆日志");
        }
        if ("6".equals(stateType)) {
            setTitle("竣工日志");
        }
        mAdapter = new SiteStateLogListAdapter(mContext);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.mRecyclerView.setLoadingMoreEnabled(true);
        bind.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        bind.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list instead of adding to
                // it.
                pageNum = 1;
                getData();
            }
        });
        bind.mLoadLayout.setFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }


    public void getData() {
        if (ListUtil.isEmpty(loadedList)) {
            bind.mLoadLayout.showLoading();
        }
        NetWork.getSiteStateLogList(siteId, stateType, pageNum, new Observer<BaseBean<SiteStateLogList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<SiteStateLogList> data) {
                if (data.getCode() == 0) {
                    if (pageNum == 1) {
                        mAdapter.setList(data.getData().list);
                        mAdapter.setTotalPages(data.getTotalPages());
                        mAdapter.setPageNum(pageNum);
                        // A first page holding exactly 10 items suggests more exist, so pageNum
                        // becomes 2 for the next load-more. Any other size, for example 7, is
                        // treated as the whole data set.
                        if (ListUtil.getSize(data.getData().list) != 10) {
                            bind.mRecyclerView.setNoMore(true);
                        } else {
                            ++pageNum;
                            bind.mRecyclerView.setNoMore(false);
                        }
                    } else {
                        // On later pages a non-empty result is added to the list and pageNum moves
                        // forward. An empty result only marks the end and leaves pageNum
                        // unchanged.
                        if (!ListUtil.isEmpty(data.getData().list)) {
                            mAdapter.addList(data.getData().list);
                            mAdapter.setPageNum(pageNum);
                            ++pageNum;
                            bind.mRecyclerView.setNoMore(false);
                        } else {
                            bind.mRecyclerView.setNoMore(true);
                        }
                    }

                    loadedList = mAdapter.getList();
                } else {
                    // A non-zero code shows the server message and leaves pageNum and the list
                    // untouched.
                    ToastUtil.show(mContext, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stops the refresh spinner and shows the failure view, whose click listener
                // retries with the same pageNum.
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
                bind.mLoadLayout.showFailed();

            }

            @Override
            public void onComplete() {
                // Reached after any delivered response, including a non-zero code, so the content
                // view replaces the loading state in both cases.
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
                bind.mLoadLayout.showContent();
            }
        });
    }

}
