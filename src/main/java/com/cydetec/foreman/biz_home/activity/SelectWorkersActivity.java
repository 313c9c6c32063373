/*
 * Lists the members of one site passed in through the "SelectWorkers" intent extra and returns the
 * tapped member to the caller. initData runs init, which sets up the list and its click handler,
 * then loadData, which reads the extra into mData and fills the adapter. A tap finishes the
 * activity with result code 100.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SelectWorkersAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.WorkersSiteBean;

/**
 * 选择工人
 */
public class SelectWorkersActivity extends BaseActivity {
    @BindView(R.id.layout_bar)
    RelativeLayout layoutBar;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private SelectWorkersAdapter mAdapter;
    /**
     * Site and member list from the intent. The click handler indexes its member list by adapter
     * position, so the adapter must hold this same list.
     */
    private WorkersSiteBean.WorkersSiteListBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_workers;
    }

    @Override
    protected void initData() {
        init();
        loadData();
    }

    protected void init() {
        setTitle("选择工人");
        mAdapter = new SelectWorkersAdapter(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Returns the member's name, the site name, the user id turned into a string and
                // the phone, under the keys the caller reads.
                Intent intent = new Intent();
                intent.putExtra("foremanName", mData.getSiteMemberList().get(position).getMemberName());
                intent.putExtra("workSite", mData.getSiteName());
                intent.putExtra("foremanId", mData.getSiteMemberList().get(position).getUserId()+"");
                intent.putExtra("foremanPhone", mData.getSiteMemberList().get(position).getMemberPhone());
                setResult(100,intent);
                finish();
            }
        });
    }

    private void loadData() {
        mData = (WorkersSiteBean.WorkersSiteListBean) getIntent().getSerializableExtra("SelectWorkers");
        // A missing extra leaves both the address and the list blank; an empty member list leaves
        // only the list blank.
        if (mData!=null) {
            tvAddress.setText(mData.getSiteName());
            if (!ListUtil.isEmpty(mData.getSiteMemberList())) {
                mAdapter.setList(mData.getSiteMemberList());
            }
        }
    }
}
