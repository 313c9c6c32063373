/*
 * Loads the current user's construction sites from the network and shows them in a list with
 * pull-to-refresh and loading, empty and failed states. Tapping a site opens SelectWorkersActivity
 * with request code 100. When that screen returns data, four foreman fields are copied into a new
 * result intent with code 100 and this screen finishes, handing the choice back to its own caller.
 * `mData` holds the last response and is shared by the load callbacks and the item click handler.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.WorkersSiteAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.WorkersSiteBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述：工地选择
 */
public class WorkersSiteActivity extends BaseActivity {

    @BindView(R.id.layout_bar)
    RelativeLayout layoutBar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mLoadLayout)
    LoadLayout mLoadLayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    private WorkersSiteAdapter mAdapter;
    /**
     * Last response body; null until the first response arrives, and set back to null if a
     * response carries no data. `loadData` checks it to choose between a full-screen loader and a
     * silent refresh, and the click handler indexes into its list.
     */
    private WorkersSiteBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workers_site;
    }

    @Override
    protected void initData() {
        // `init` must run first, because the load callback uses `mAdapter` and the refresh layout
        // that `init` sets up.
        init();
        loadData();
    }

    protected void init() {
        setTitle("选择工人所在工地");
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("暂无工地信息，去首页添加我的工地吧！");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        mAdapter = new WorkersSiteAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                Intent intent = new Intent(WorkersSiteActivity.this, SelectWorkersActivity.class);
                // The tapped position indexes `mData.getList()`, the same list that `onNext` gave
                // to the adapter.
                intent.putExtra("SelectWorkers", mData.getList().get(postion));
                // Request code 100 is the one `onActivityResult` waits for.
                startActivityForResult(intent, 100);
            }
        });
    }

    private void loadData() {
        // The full-screen loader appears only before any data exists; on a pull-to-refresh the
        // current list stays visible under the refresh spinner.
        if (mData == null) {
            mLoadLayout.showLoading();
        }
        NetWork.WorkersSite(SettingsUtil.getUserId(), new Observer<BaseResult<WorkersSiteBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<WorkersSiteBean> homeDateBaseResult) {
                if (homeDateBaseResult.getCode() == 0) {
                    mData = homeDateBaseResult.getData();
                    if (mData != null) {
                        mLoadLayout.showContent();
                        // On an empty list the adapter is not updated and the empty icon and text
                        // set in `init` are shown instead.
                        if (!ListUtil.isEmpty(mData.getList())) {
                            mAdapter.setList(mData.getList());
                        } else {
                            mLoadLayout.showEmpty();
                        }
                    } else {
                        mLoadLayout.showFailed();
                    }
                } else {
                    // A non-zero code counts as a failure, and the server's message is shown as a
                    // toast.
                    mLoadLayout.showFailed();
                    ToastUtil.show(WorkersSiteActivity.this, homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadLayout.showFailed();
                // The spinner is stopped here and in `onComplete`, because RxJava ends a stream
                // with only one of those two calls.
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
                ToastUtil.show(WorkersSiteActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reply to request 100 is handled, and the result code is not checked; a null
        // intent, as on a back press, leaves this screen open.
        if (requestCode == 100) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("foremanName", data.getStringExtra("foremanName"));
                intent.putExtra("workSite", data.getStringExtra("workSite"));
                intent.putExtra("foremanId", data.getStringExtra("foremanId"));
                intent.putExtra("foremanPhone", data.getStringExtra("foremanPhone"));
                // The result is returned under code 100 and the screen closes, so the selection
                // passes straight through to the screen that opened this one.
                setResult(100, intent);
                finish();
            }
        }
    }
}
