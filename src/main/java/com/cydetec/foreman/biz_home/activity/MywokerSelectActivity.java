/*
 * Lists members never added to the site, one server page at a time, lets the user tick rows and
 * sends the ticked ones in one batch request. onCreate fetches page 1 through loadDataByPage,
 * which appends rows. Pull-to-refresh and the success dialog's continue button reset pageNum to 1
 * and call reloadDataByPage, which replaces the rows instead. The paging callbacks and the save
 * click share pageNum, the adapter's row list and submitData, so a save always works on the rows
 * as they stood after the last load that returned data.
 */
package com.cydetec.foreman.biz_home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.WorkerSelcteAdapter;
import com.cydetec.foreman.databinding.ActivityMyWokerSelectBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoginOutDialog;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SiteMember;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MywokerSelectActivity extends BaseActivity {
    private ActivityMyWokerSelectBinding bind;
    private WorkerSelcteAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a page comes back with rows. For
     * example, onCreate loads page 1, gets rows and sets it to 2; a scroll-to-end then loads page
     * 2 and sets it to 3; an empty page leaves it unchanged and marks the list as having no more.
     */
    private int pageNum = 1;
    private SiteMember siteMember;
    /**
     * Reused request body for the batch save; onClick clears and refills its list before every
     * submit, so members from an earlier save are not sent again.
     */
    private SiteMember submitData;
    /**
     * The adapter's row list, taken only after a page with rows arrives; it stays null until then,
     * which onClick reports as having no members to choose.
     */
    private List<SiteMember.ListBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding here and passed to setContentView, so init
        // and the network callbacks can reach views through bind.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_my_woker_select, null, false);
        setContentView(bind.getRoot());
        init();
        loadDataByPage();
    }

    private void init() {
        setTitle("团队成员添加");
        submitData = new SiteMember();
        submitData.list = new ArrayList<>();
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WorkerSelcteAdapter(mContext);
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.mRecyclerView.setLoadingMoreEnabled(true);
        // The XRecyclerView's own refresh callback does nothing; refreshing is driven by the
        // SwipeRefreshLayout set up below.
        bind.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // pageNum is still 1 only while the first page has not yet returned rows, so
                // load-more waits until onCreate's initial load has filled the list instead of
                // racing it for page 1.
                if (pageNum != 1) {
                    loadDataByPage();
                }
            }
        });
        bind.mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        bind.mLoadLayout.setEmptyText("没有未添加过的正式员工哦");
        bind.mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        bind.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reload fetch the list from the top, since
                // reloadDataByPage replaces all rows.
                pageNum = 1;
                reloadDataByPage();
            }
        });

        bind.tvSave.setOnClickListener(this);
    }

    /**
     * Submits all checked members in one batch request. The loading dialog is hidden in onError
     * and onComplete.
     */
    public void savaData() {
        showLoadingDialog();
        // Sends submitData, which onClick has filled with the checked rows. A zero code opens the
        // success dialog; any other code shows the server's message.
        NetWork.batchAddSiteMember(submitData, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    showDiaslog();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, "添加失败");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }

    public void loadDataByPage() {
        // The site comes from the "siteId" intent extra, -1 when the caller did not pass one;
        // pageNum selects which page of unadded members to fetch.
        NetWork.queryNeverAddMemberList(SettingsUtil.getUserId(), getIntent().getIntExtra("siteId", -1), pageNum, new Observer<BaseResult<SiteMember>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SiteMember> siteMemberBaseResult) {
                if (siteMemberBaseResult.getCode() == 0) {
                    siteMember = siteMemberBaseResult.getData();
                    // A non-empty page is appended and re-enables load-more; an empty page means
                    // the end was reached, so the recycler view is told there is nothing more.
                    if (!ListUtil.isEmpty(siteMember.list)) {
                        mAdapter.addList(siteMember.list);
                        bind.mRecyclerView.setNoMore(false);
                        pageNum++;
                        list = mAdapter.getList();
                    } else {
                        bind.mRecyclerView.setNoMore(true);
                    }
                } else {
                    ToastUtil.show(mContext, "查询失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error load-more stays enabled, so scrolling to the end again
                // retries the same page, because pageNum was not advanced.
                bind.mRecyclerView.setNoMore(false);
                ToastUtil.show(mContext, "查询失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Like loadDataByPage, but replaces the adapter's rows instead of appending. It is used after
     * a save so that members just added drop out of the list, and on pull-to-refresh.
     */
    public void reloadDataByPage() {
        NetWork.queryNeverAddMemberList(SettingsUtil.getUserId(), getIntent().getIntExtra("siteId", -1), pageNum, new Observer<BaseResult<SiteMember>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SiteMember> siteMemberBaseResult) {
                if (siteMemberBaseResult.getCode() == 0) {
                    siteMember = siteMemberBaseResult.getData();
                    if (!ListUtil.isEmpty(siteMember.list)) {
                        // Replacing rather than appending drops rows fetched before, such as
                        // members that were just saved, and pageNum moves on to 2 for later
                        // load-more.
                        mAdapter.setList(siteMember.list);
                        bind.mRecyclerView.setNoMore(false);
                        pageNum++;
                        list = mAdapter.getList();
                    } else {
                        // An empty result still goes to setList so the old rows are cleared,
                        // leaving the list empty for the load layout's empty state.
                        mAdapter.setList(siteMember.list);
                        bind.mRecyclerView.setNoMore(true);
                    }
                } else {
                    ToastUtil.show(mContext, "查询失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both onError and onComplete stop the swipe spinner, since a pull-to-refresh ends
                // up in this method.
                bind.mSwipeRefreshLayout.setRefreshing(false);
                bind.mRecyclerView.setNoMore(false);
                ToastUtil.show(mContext, "查询失败");
            }

            @Override
            public void onComplete() {
                bind.mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvSave:
                // Saving needs loaded rows and at least one checked row; each case shows its own
                // message instead of sending a request.
                if (!ListUtil.isEmpty(list)) {
                    // collect only the current selection, not members from earlier saves
                    submitData.list.clear();
                    // Picks the rows whose isChecked flag is set, in the order they appear in the
                    // adapter's list.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked) {
                            submitData.list.add(list.get(i));
                        }
                    }
                    if (!ListUtil.isEmpty(submitData.list)) {
                        savaData();
                    } else {
                        ToastUtil.show(mContext, "请先选择团队成员");
                    }
                } else {
                    ToastUtil.show(mContext, "没有团队成员可选");
                }
                break;
        }
    }

    /**
     * Returns 0 because the content view is set from the data binding in onCreate.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    /**
     * Shown after a successful batch save; the right button ("continue adding") stays on this
     * screen and reloads, the left button ("back") closes it.
     */
    private void showDiaslog() {
        LoginOutDialog dialog = LoginOutDialog.createBuilder(this)
                .setMsg("工地成员添加成功")
                .setLeftMsg("返回", R.color.text2)
                .setRightMsg("继续添加", R.color.new_green);
        dialog.setOKOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloading from page 1 rebuilds the list from the server, so the members just
                // added drop out of it.
                pageNum = 1;
                reloadDataByPage();
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the activity without setting a result.
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
