/*
 * Withdrawal-record screen. initData requests the current user's records through the presenter,
 * and success then fills an expandable list, or shows an empty layout when no groups arrive. Group
 * headers swallow taps, so every group stays open once success expands it.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.TakeOutRecordAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.TakeOutRecordActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.TakeOutRecordChildInfo;
import com.cydetec.foreman.model.TakeOutRecordGroupInfo;

import java.util.ArrayList;

/**
 * 提现记录：按月分组的提现列表，各组默认展开
 */
public class TakeOutRecordActivity extends BaseActivity {

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    private TakeOutRecordActivityPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TakeOutRecordActivityPresenter();
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "提现记录");
        // A null indicator removes the default expand/collapse arrow, since groups never collapse.
        expandableListView.setGroupIndicator(null);
        // Group clicks are consumed, so the groups stay expanded.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // The cast relies on mPresenter holding the object createPresenter returned; any other
        // type fails here.
        presenter = (TakeOutRecordActivityPresenter) mPresenter;
        // The numeric user id is converted to its string form by string concatenation.
        presenter.getInfo("" + SettingsUtil.getUserId());
    }

    /**
     * Called with the loaded records; childInfo.get(i) holds the records of groupInfo.get(i).
     * An empty result shows the empty layout instead of the list.
     */
    public void success(ArrayList<TakeOutRecordGroupInfo> groupInfo,
                        ArrayList<ArrayList<TakeOutRecordChildInfo>> childInfo) {
        if (groupInfo.size() == 0) {
            expandableListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            expandableListView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // Each call replaces any earlier adapter, so a repeat call redraws the list from the given
        // data only.
        TakeOutRecordAdapter adapter = new TakeOutRecordAdapter(groupInfo, childInfo);
        expandableListView.setAdapter(adapter);
        // Groups are expanded only after setAdapter. With zero groups the loop does nothing and
        // the empty layout stays shown.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }
}
