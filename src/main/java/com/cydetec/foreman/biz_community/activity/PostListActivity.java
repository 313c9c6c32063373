/*
 * Shows a paged list of posts in one of two modes, type 0 or type 1, chosen with two radio buttons
 * and fetched from the network with the stored token. Pull-to-refresh, a click on either button,
 * and an AlmanacBean event on the EventBus each reset pageNum to 1 and then call getData.
 * Scrolling to the end calls getData with the current pageNum. getData's observer replaces or
 * appends the adapter data, advances pageNum, and switches the load layout between loading,
 * content, empty and failed states. Request subscriptions and the EventBus registration are both
 * released in onDestroy.
 */
package com.cydetec.foreman.biz_community.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_community.adapter.PostAdapter;
import com.cydetec.foreman.databinding.ActivityPostListBinding;
import com.cydetec.foreman.infrastructure.Base2Activity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StatusBar.StatusBarUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.AlmanacBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.PostBean;
import com.cydetec.foreman.model.PostListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostListActivity extends Base2Activity {
    private PostAdapter mAdapter;
    private ActivityPostListBinding bind;
    /**
     * Only ever 0 or 1. It is sent as the list type and also picks the empty-state picture and
     * text.
     */
    private int type;
    /**
     * Holds the last first page received. getData checks whether it is empty to decide whether to
     * show the full-screen loading view.
     */
    private List<PostBean> myData;
    /**
     * The page to request next. It starts at 1 and grows by one after each non-empty page that may
     * be followed by more.
     */
    private int pageNum = 1;
    /**
     * Collects every request subscription so that onDestroy can clear them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_post_list);
        init();
        getData();
        // Registered after init, so an event never triggers refresh before the views and adapter
        // exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing disposes any pending request, so its callbacks no longer reach the views of a
        // finished activity.
        mDisposables.clear();
    }

    /**
     * This refetches the first page with the current type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AlmanacBean obj) {
        pageNum = 1;
        getData();
    }

    public void init() {
        //初始化页面
        bind.rbPost.setChecked(true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        bind.ibBack.setOnClickListener(this);
        mAdapter = new PostAdapter(mContext);
        bind.mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bind.mXRecyclerView.setAdapter(mAdapter);
        bind.rbPost.setOnClickListener(this);
        bind.rbCollect.setOnClickListener(this);

        //下拉刷新
        bind.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }
        });
        bind.mSwipeRefreshLayout.setColorSchemeResources(R.color.green);

        //上拉加载
        bind.mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Relies on pageNum having already been advanced by the previous successful page.
                getData();
            }
        });
        bind.rbPost.setOnClickListener(this);
        bind.rbCollect.setOnClickListener(this);


    }

    public void changeEmptyLayout() {
        // Takes the third child of the load layout as the empty view. Both lookups below depend on
        // that child order.
        View empty = bind.mLoadLayout.getChildAt(2);
        ImageView iv = (ImageView) empty.findViewById(R.id.img_load_empty);
        TextView tv = (TextView) empty.findViewById(R.id.tv_load_empty);
        // The picture and text depend only on type, so this must run after type changes and before
        // showEmpty.
        if (type == 0) {
            iv.setImageResource(R.mipmap.bg_blank_siteinformation);
            tv.setText("您暂未发表过帖子哦！");
        } else {
            iv.setImageResource(R.mipmap.bg_blank_favorite);
            tv.setText("您没有收藏帖子，快去社区逛逛吧");
        }
    }


    public void getData() {
        // The full-screen loader appears only when no refresh spinner is visible and no first page
        // is held yet. Load-more and pull-to-refresh therefore keep the current list on screen.
        if (!bind.mSwipeRefreshLayout.isRefreshing() && ListUtil.isEmpty(myData)) {
            bind.mLoadLayout.showLoading();
        }
        NetWork.getPostList(SettingsUtil.getToken(), type, pageNum, new Observer<BaseResult<PostListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult<PostListBean> data) {
                if (data.getCode() == 0) {
                    if (!ListUtil.isEmpty(data.getData().list)) {
                        if (pageNum == 1) {
                            mAdapter.setData(data.getData().list);
                            myData = data.getData().list;
                            // Exactly 10 items means more may follow, so pageNum goes from 1 to 2
                            // and load-more stays open. For example, 7 items mark the end and
                            // pageNum stays at 1.
                            if (ListUtil.getSize(data.getData().list) != 10) {
                                bind.mXRecyclerView.setNoMore(true);
                            } else {
                                pageNum++;
                                bind.mXRecyclerView.setNoMore(false);
                            }
                        } else {
                            if (!ListUtil.isEmpty(data.getData().list)) {
                                // Later pages are appended, and every non-empty page advances
                                // pageNum, even one shorter than 10.
                                mAdapter.addData(data.getData().list);
                                pageNum++;
                                bind.mXRecyclerView.setNoMore(false);
                            } else {
                                bind.mXRecyclerView.setNoMore(true);
                            }
                        }
                        bind.mLoadLayout.showContent();
                    } else {
                        // An empty result on page 1 shows the empty state for the current type. On
                        // later pages it only ends load-more.
                        if (pageNum == 1) {
                            changeEmptyLayout();
                            bind.mLoadLayout.showEmpty();
                        } else {
                            bind.mXRecyclerView.setNoMore(true);
                        }
                    }
                } else {
                    // A non-zero code shows the server's message and the failed view.
                    ToastUtil.show(mContext, data.getMsg());
                    bind.mLoadLayout.showFailed();
                    bind.mXRecyclerView.setLoadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is stopped here because onComplete does not follow onError.
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
                bind.mLoadLayout.showFailed();
                bind.mXRecyclerView.setLoadMoreComplete();
            }

            @Override
            public void onComplete() {
                // Stops the pull-to-refresh spinner once the request finishes without error.
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.rbPost:
                // Switching modes resets to page 1, so the result replaces the adapter content
                // instead of being appended.
                type = 0;
                pageNum = 1;
                changeEmptyLayout();
                getData();
                break;
            case R.id.rbCollect:
                type = 1;
                pageNum = 1;
                changeEmptyLayout();
                getData();
                break;
        }
    }
}
