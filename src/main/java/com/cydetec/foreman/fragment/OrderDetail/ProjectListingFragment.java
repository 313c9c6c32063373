/*
 * Shows an order's project listing as an expandable list of groups with child rows, plus a count
 * and a total amount, or an empty layout instead. initData asks the presenter for data using the
 * id held by the hosting OrderDetailActivity. success fills the totals, builds a
 * ProlistFragAdapter over the group and child lists, expands every group and picks the visible
 * layout from the status code.
 */
package com.cydetec.foreman.fragment.OrderDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.Entity.ProlistChildInfo;
import com.cydetec.foreman.Entity.ProlistGroupInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.MyExpandableListView;
import com.cydetec.foreman.activity.order.OrderDetailActivity;
import com.cydetec.foreman.adapter.ProlistFragAdapter;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.ProjectListingFragPresenter;

import java.util.ArrayList;

public class ProjectListingFragment extends BaseLazyFragment{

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

    ProlistFragAdapter adapter;
    ProjectListingFragPresenter presenter;

    @Override
    protected void initData() {
        // Passing null removes the list's default group indicator drawable.
        proListFrag_expandableListView.setGroupIndicator(null);
        presenter = (ProjectListingFragPresenter) mPresenter;
        OrderDetailActivity orderDetailActivity = (OrderDetailActivity) mActivity;
        presenter.getInfo(orderDetailActivity.orderId + "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ProjectListingFragPresenter();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.project_listing_frag_layout;
    }

    public void success(String count, ArrayList<ProlistGroupInfo> prolistGroupInfoList,ArrayList<ArrayList<ProlistChildInfo>> prolistChildInfoList,String projectAmount,String status){

        proListFrag_projectAmountTv.setText("¥" + projectAmount);
        proListFrag_numTv.setText(count);
        adapter = new ProlistFragAdapter(prolistGroupInfoList,prolistChildInfoList,getContext());
        proListFrag_expandableListView.setAdapter(adapter);

        // Expansion must come after setAdapter, since the group count is read from the adapter
        // just attached.
        for(int i=0; i<adapter.getGroupCount(); i++){       //全部展开
            proListFrag_expandableListView.expandGroup(i);
        }

        // status must be non-null; only "1" shows the list, and any other value, such as "0" or
        // "2", shows the empty layout, although the texts and adapter are filled in either case.
        if(status.equals("1")){
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }else{
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
