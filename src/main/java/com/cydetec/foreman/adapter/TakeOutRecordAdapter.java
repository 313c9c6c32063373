/*
 * Fills an expandable list with records grouped under header rows, where each header shows its
 * year text and a money total and each child row shows one record's amount, time and status. Each
 * row is inflated only when no recycled view is passed in, and its subviews are cached in a view
 * holder stored in the view's tag, so later calls only rebind text. Expanding a group is logged
 * and then passed to an optional OnGroupExpandedListener; collapsing a group is only logged.
 */
package com.cydetec.foreman.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.Entity.TakeOutRecordChildInfo;
import com.cydetec.foreman.Entity.TakeOutRecordGroupInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.listener.OnGroupExpandedListener;

import java.util.ArrayList;

/**
 * Shows one row per TakeOutRecordGroupInfo, with the children of group i taken from
 * childInfo.get(i). Both lists must stay index-aligned. A group with no child list makes
 * getChildrenCount and getChildView throw IndexOutOfBoundsException.
 */
public class TakeOutRecordAdapter extends BaseExpandableListAdapter {

    /**
     * Log tag for the expand and collapse messages below.
     */
    private static final String TAG = "NormalExpandableListAda";

    /**
     * Header rows; their count is the group count, and position i gives both the data and the id
     * of group i.
     */
    ArrayList<TakeOutRecordGroupInfo> groupInfo;
    /**
     * Read first by group position, then by child position; the adapter holds the caller's lists
     * by reference, so edits to them reach the list only after notifyDataSetChanged.
     */
    ArrayList<ArrayList<TakeOutRecordChildInfo>> childInfo;

    /**
     * Null until setOnGroupExpandedListener is called, and onGroupExpanded then skips the
     * callback.
     */
    private OnGroupExpandedListener mOnGroupExpandedListener;

    /**
     * Neither list is checked or copied; a null group list makes the first getGroupCount call
     * throw NullPointerException.
     */
    public TakeOutRecordAdapter(ArrayList<TakeOutRecordGroupInfo> groupInfo, ArrayList<ArrayList<TakeOutRecordChildInfo>> childInfo) {
        this.groupInfo = groupInfo;
        this.childInfo = childInfo;
    }

    /**
     * 设置分组展开时的回调
     *
     * @param onGroupExpandedListener 回调
     */
    public void setOnGroupExpandedListener(OnGroupExpandedListener onGroupExpandedListener) {
        // Passing null switches the callback off again.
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
        // Ids are the raw positions, so the group at position 2 has id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids count from 0 within each group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 分组项
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // With no recycled row, a new one is inflated with attachToRoot false so the list can add
        // it itself, and its two text views are looked up once and kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.takeoutrecord_adapter_group, parent, false);

            holder = new GroupViewHolder();
            holder.group_timeTv = (TextView) convertView.findViewById(R.id.group_timeTv);
            holder.group_profitTv = (TextView) convertView.findViewById(R.id.group_profitTv);

            convertView.setTag(holder);

        } else {
            // ExpandableListView hands back only group rows to this method, so the tag holds a
            // GroupViewHolder.
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Both texts are set on every call, because a recycled row still shows the group it
        // displayed before.
        holder.group_timeTv.setText(groupInfo.get(groupPosition).getYear());
        // The money value is joined into the label, so a money value of 120 shows as 提现总额：120元.
        holder.group_profitTv.setText("提现总额：" + groupInfo.get(groupPosition).getMoney() + "元");

        return convertView;
    }

    /**
     * 子项，最后一项隐藏分割线
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.takeoutrecord_adapter_child, parent, false);
            holder = new ChildViewHolder();
            holder.takeOutAdapter_moneyTv = (TextView) convertView.findViewById(R.id.takeOutAdapter_moneyTv);
            holder.takeOutAdapter_timeTv = (TextView) convertView.findViewById(R.id.takeOutAdapter_timeTv);
            holder.takeOutAdapter_statusTv = (TextView) convertView.findViewById(R.id.takeOutAdapter_statusTv);
            holder.takeOutAdapter_lineLayout = (RelativeLayout) convertView.findViewById(R.id.takeOutAdapter_lineLayout);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Compares against the group's list size: for a group of 3 children, position 2 hides the
        // divider and positions 0 and 1 show it. Both branches are needed because a recycled row
        // may keep the other state.
        if (childPosition == (childInfo.get(groupPosition).size() - 1)) {
            holder.takeOutAdapter_lineLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.takeOutAdapter_lineLayout.setVisibility(View.VISIBLE);
        }

        holder.takeOutAdapter_moneyTv.setText(childInfo.get(groupPosition).get(childPosition).getMoney());
        holder.takeOutAdapter_timeTv.setText(childInfo.get(groupPosition).get(childPosition).getTime());
        holder.takeOutAdapter_statusTv.setText(childInfo.get(groupPosition).get(childPosition).getStatus());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list's child click listener receive taps on child rows.
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Runs after the list opens a group, and logs even when no listener is set.
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Collapse is only logged; no listener is told.
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    /**
     * Caches the two text views of a header row so findViewById runs once per inflated row.
     */
    private static class GroupViewHolder {
        TextView group_timeTv;
        TextView group_profitTv;
    }

    /**
     * Caches the three text views of a child row and the divider layout whose visibility
     * getChildView switches.
     */
    private static class ChildViewHolder {
        TextView takeOutAdapter_moneyTv;
        TextView takeOutAdapter_timeTv;
        TextView takeOutAdapter_statusTv;
        RelativeLayout takeOutAdapter_lineLayout;
    }
}
