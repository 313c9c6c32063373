/*
 * Shows one poster's profile header and pages through that poster's posts. initData builds the
 * list with a header view and then starts two independent requests: loadHome fills the header
 * once, and loadPosts fetches page pageNum. loadPosts is also called for each load-more. pageNum
 * is the only paging state. It advances only after a full page of 10, and a short or empty page
 * marks the list as having no more. The pull-to-refresh handler is empty.
 */
package com.cydetec.foreman.biz_community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_community.adapter.PostAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommunityHomeBean;
import com.cydetec.foreman.model.PostListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 社区个人主页：头部为发帖人的头像、姓名、城市和发帖数，下面是他的帖子（每页 10 条，上拉加载下一页）。
 * 发帖人 id 由 "foremanId" 传入。
 */
public class CommunityPersonalActivity extends BaseActivity {

    private XRecyclerView mRecyclerView;
    private PostAdapter mAdapter;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvCity;
    private TextView tvPostNum;

    /**
     * Read from the intent; it is -1 when the extra is absent, and that value is sent to the
     * server as is.
     */
    private int foremanId;
    /**
     * 下一次要请求的页码
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_personal;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "个人主页");
        foremanId = getIntent().getIntExtra("foremanId", -1);

        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        // 头部按列表的布局参数生成，列表须先有 LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflating with the list as parent and attachToRoot false gives the header RecyclerView
        // layout params without attaching it; addHeaderView adds it.
        View header = LayoutInflater.from(mContext).inflate(R.layout.header_community_personal, mRecyclerView, false);
        ivAvatar = (ImageView) header.findViewById(R.id.ivAvatar);
        tvName = (TextView) header.findViewById(R.id.tvName);
        tvCity = (TextView) header.findViewById(R.id.tvAddress);
        tvPostNum = (TextView) header.findViewById(R.id.tvNum);
        mRecyclerView.addHeaderView(header);

        mAdapter = new PostAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty, so a refresh neither reloads data nor resets pageNum.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadPosts();
            }
        });

        // The two requests are independent. Either may finish first, and a failure in one does not
        // affect the other.
        loadHome();
        loadPosts();
    }

    private void loadHome() {
        NetWork.getPersonalHomepage(foremanId, new Observer<BaseResult<CommunityHomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<CommunityHomeBean> result) {
                // The header is filled only when code is 0 and both data and data.obj are present;
                // otherwise the server's message is shown and the header keeps its layout
                // defaults.
                if (result.getCode() == 0 && result.getData() != null && result.getData().obj != null) {
                    CommunityHomeBean.HomeBean home = result.getData().obj;
                    ImageLoaderUtils.loadAvatar(home.avatar, ivAvatar, 17);
                    tvName.setText(StringUtil.getString(home.truename));
                    tvCity.setText(StringUtil.getString(home.city));
                    // postNum is concatenated as is, so 12 shows "发帖 12".
                    tvPostNum.setText("发帖 " + home.postNum);
                } else {
                    ToastUtil.show(mContext, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadPosts() {
        // Sends the current pageNum; pageNum changes only in onNext below, after a successful full
        // page.
        NetWork.getUserPostList(foremanId, pageNum, new Observer<BaseResult<PostListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<PostListBean> result) {
                if (result.getCode() == 0) {
                    // An empty page, even page 1, leaves the adapter's content unchanged and only
                    // marks no more data.
                    if (!ListUtil.isEmpty(result.getData().list)) {
                        // Page 1 replaces the adapter's list; later pages are appended to it.
                        if (pageNum == 1) {
                            mAdapter.setData(result.getData().list);
                        } else {
                            mAdapter.addData(result.getData().list);
                        }
                        // 满 10 条才可能有下一页
                        if (ListUtil.getSize(result.getData().list) == 10) {
                            pageNum++;
                            mRecyclerView.setNoMore(false);
                        } else {
                            mRecyclerView.setNoMore(true);
                        }
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    // pageNum is unchanged on a server error, so the next load-more requests the
                    // same page again.
                    mRecyclerView.setLoadError();
                    ToastUtil.show(mContext, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure also leaves pageNum unchanged, so retrying asks for the same
                // page.
                mRecyclerView.setLoadError();
                ToastUtil.show(mContext, getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
