/*
 * Feeds an ExpandableListView with withdrawal records. Each group row shows the value of getYear
 * and the group's total, and each child row shows one record's amount, time and status. Group and
 * child views are recycled through holder objects stored in the view tag, and both lists are read
 * by position on every bind. When a group expands, the event is logged and passed to an optional
 * OnGroupExpandedListener; when one collapses, it is only logged.
 */
package com.cydetec.foreman.biz_personal.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.listener.OnGroupExpandedListener;
import com.cydetec.foreman.model.TakeOutRecordChildInfo;
import com.cydetec.foreman.model.TakeOutRecordGroupInfo;

import java.util.ArrayList;

/**
 * Expandable list of withdrawal records. Entry g of childInfo holds the children of group
 * g, so it needs at least as many entries as there are groups.
 */
public class TakeOutRecordAdapter extends BaseExpandableListAdapter {
    /**
     * Log tag used by onGroupExpanded and onGroupCollapsed.
     */
    private static final String TAG="NormalExpandableListAda";
    ArrayList<TakeOutRecordGroupInfo> groupInfo; // 提现记录分组
    ArrayList<ArrayList<TakeOutRecordChildInfo>> childInfo; // 每组的提现记录

    //扩展
    private OnGroupExpandedListener mOnGroupExpandedListener;

    /**
     * Stores the given lists themselves rather than copies, so later changes to them are read on
     * the next bind.
     */
    public TakeOutRecordAdapter(ArrayList<TakeOutRecordGroupInfo> groupInfo, ArrayList<ArrayList<TakeOutRecordChildInfo>> childInfo) {
        this.groupInfo = groupInfo;
        this.childInfo = childInfo;
    }

    /**
     * Optional; while it is null, expanding a group is only logged.
     */
    public void setOnGroupExpandedListener(OnGroupExpandedListener onGroupExpandedListener) {
        mOnGroupExpandedListener = onGroupExpandedListener;
    }

    @Override
    public int getGroupCount() {
        return groupInfo.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childInfo.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupInfo.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childInfo.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: a group id equals its index, and a child id equals its
        // index within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A null convertView means there is no recycled row, so the layout is inflated, the text
        // views are looked up once and kept in a holder on the tag. Otherwise the holder is taken
        // back from the tag, which assumes the recycled view was built by this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.takeoutrecord_adapter_group, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.group_timeTv = (TextView) convertView.findViewById(R.id.group_timeTv);
            groupViewHolder.group_profitTv = (TextView) convertView.findViewById(R.id.group_profitTv);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.group_timeTv.setText(groupInfo.get(groupPosition).getYear());
        // The total sits between a label prefix and a yuan suffix, so a money value of 120 shows
        // as the withdrawal-total label, then 120, then 元.
        groupViewHolder.group_profitTv.setText("提现总额："+groupInfo.get(groupPosition).getMoney()+"元");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same holder pattern as the group row, with the extra divider layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.takeoutrecord_adapter_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.takeOutAdapter_moneyTv = (TextView) convertView.findViewById(R.id.takeOutAdapter_moneyTv);
            childViewHolder.takeOutAdapter_timeTv = (TextView) convertView.findViewById(R.id.takeOutAdapter_timeTv);
            childViewHolder.takeOutAdapter_statusTv = (TextView) convertView.findViewById(R.id.takeOutAdapter_statusTv);
            childViewHolder.takeOutAdapter_lineLayout = (RelativeLayout) convertView.findViewById(R.id.takeOutAdapter_lineLayout);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Hides the divider only under the group's last child: with three children, child 2 gets
        // INVISIBLE and children 0 and 1 get VISIBLE. Both branches are set because recycled rows
        // keep the visibility from their earlier use, and INVISIBLE keeps the row height
        // unchanged.
        if (childPosition == childInfo.get(groupPosition).size() - 1)
            childViewHolder.takeOutAdapter_lineLayout.setVisibility(View.INVISIBLE);
        else
            childViewHolder.takeOutAdapter_lineLayout.setVisibility(View.VISIBLE);

        childViewHolder.takeOutAdapter_moneyTv.setText( childInfo.get(groupPosition).get(childPosition).getMoney());
        childViewHolder.takeOutAdapter_timeTv.setText(childInfo.get(groupPosition).get(childPosition).getTime());
        childViewHolder.takeOutAdapter_statusTv.setText(childInfo.get(groupPosition).get(childPosition).getStatus());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupViewHolder {
        TextView group_timeTv;
        TextView group_profitTv;
    }

    private static class ChildViewHolder {
        TextView takeOutAdapter_timeTv;
        TextView takeOutAdapter_moneyTv;
        TextView takeOutAdapter_statusTv;
        RelativeLayout takeOutAdapter_lineLayout;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The list calls this when a group opens; the position is passed on only if a listener is
        // set.
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Collapsing only logs; no listener is notified.
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }
}
