/*
 * Shows the project list for the order held by the hosting OrderDetailActivity. initData asks the
 * presenter for that order's data, and the answer comes back through success. success fills the
 * count and amount texts, installs a new expandable-list adapter with every group opened, and
 * chooses between the list and the empty layout. The view fields are bound from the layout named
 * by setLayoutId.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.OrderDetailActivity;
import com.cydetec.foreman.biz_order.adapter.ProlistFragAdapter;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.ProjectListingFragPresenter;
import com.cydetec.foreman.infrastructure.view.MyExpandableListView;
import com.cydetec.foreman.model.ProlistChildInfo;
import com.cydetec.foreman.model.ProlistGroupInfo;

import java.util.ArrayList;

public class ProjectListingFragment extends BaseLazyFragment {
    /**
     * Replaced by a new instance on every success call.
     */
    ProlistFragAdapter adapter;
    ProjectListingFragPresenter presenter;
    @BindView(R.id.proListFrag_expandableListView)
    MyExpandableListView proListFrag_expandableListView;
    @BindView(R.id.proListFrag_numTv)
    TextView proListFrag_numTv;
    @BindView(R.id.proListFrag_projectAmountTv)
    TextView proListFrag_projectAmountTv;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.project_listing_frag_layout;
    }
    @Override
    protected void initData() {
        // Clearing the group indicator removes the default expand arrow drawn beside each group
        // header.
        proListFrag_expandableListView.setGroupIndicator(null);
        // The cast expects mPresenter to be the ProjectListingFragPresenter that createPresenter
        // returns.
        presenter=(ProjectListingFragPresenter)mPresenter;
        // This fragment only works inside OrderDetailActivity; any other host fails this cast with
        // a ClassCastException.
        OrderDetailActivity orderDetailActivity=(OrderDetailActivity)mActivity;
        // The order id becomes a string by concatenation, so 57 is sent as "57".
        presenter.getInfo(""+orderDetailActivity.orderId);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ProjectListingFragPresenter();
    }



    public void success(String count, ArrayList<ProlistGroupInfo> prolistGroupInfoArrayList, ArrayList<ArrayList<ProlistChildInfo>> prolistChildInfoList, String projectAmount, String status) {
        // The amount is shown with a yen sign in front, so "1200" displays as "¥1200".
        proListFrag_projectAmountTv.setText("¥"+projectAmount);
        proListFrag_numTv.setText(count);
        // A fresh adapter is built on every call, so earlier groups are dropped, not merged.
        adapter = new ProlistFragAdapter(prolistGroupInfoArrayList, prolistChildInfoList, getContext());
        proListFrag_expandableListView.setAdapter(adapter);
        // Groups start expanded: each index from 0 to getGroupCount()-1 is opened.
        for(int i=0;i<adapter.getGroupCount();i++){
            proListFrag_expandableListView.expandGroup(i);
        }
        // Only status "1" shows the list. Any other value hides it and shows the empty layout,
        // even when groups were loaded.
        if(status.equals("1")){
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }else {
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }
}
