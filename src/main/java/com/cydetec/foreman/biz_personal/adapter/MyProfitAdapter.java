/*
 * Shows income records in an expandable list, one group per year with its total money. Each child
 * row is a payment with its stage labels, amount, building and unit, and completion date and time.
 * Groups and children come as two parallel lists given to the constructor, where child list i
 * belongs to group i. Rows are inflated once and reused through holders kept in each view's tag.
 * Expanding a group is forwarded to an optional OnGroupExpandedListener, while collapsing is only
 * logged.
 */
package com.cydetec.foreman.biz_personal.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.listener.OnGroupExpandedListener;
import com.cydetec.foreman.model.MyprofitChildInfo;
import com.cydetec.foreman.model.MyprofitGroupInfo;

import java.util.ArrayList;

public class MyProfitAdapter extends BaseExpandableListAdapter {
    /**
     * Log tag used for the expand and collapse messages.
     */
    private static final String TAG = "NormalExpandableListAda";
    private OnGroupExpandedListener mOnGroupExpandedListener;
    /**
     * The outer index is the group position, so it needs at least one entry for every group in
     * myprofitGroupInfo; getChildrenCount looks a group's position up here.
     */
    ArrayList<ArrayList<MyprofitChildInfo>> myprofitChildInfo;
    ArrayList<MyprofitGroupInfo> myprofitGroupInfo;

    /**
     * Keeps both lists by reference and does not copy them; neither may be null, since
     * getGroupCount and getChildrenCount call size on them directly.
     */
    public MyProfitAdapter(ArrayList<MyprofitGroupInfo> myprofitGroupInfo, ArrayList<ArrayList<MyprofitChildInfo>> myprofitChildInfo) {
        this.myprofitGroupInfo = myprofitGroupInfo;
        this.myprofitChildInfo = myprofitChildInfo;
    }


    /**
     * Holds one listener; a later call replaces the earlier one, and null stops the forwarding.
     */
    public void setOnGroupExpandedListener(OnGroupExpandedListener onGroupExpandedListener) {
        mOnGroupExpandedListener = onGroupExpandedListener;
    }

    @Override
    public int getGroupCount() {
        return myprofitGroupInfo.size();

    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return myprofitChildInfo.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return myprofitGroupInfo.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return myprofitChildInfo.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        //绑定view
        final GroupViewHolder groupViewHolder;

        // First use inflates the group layout against the parent without attaching it and caches
        // both text views in a holder; reused rows read the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.myprofit_adapter_group, parent, false);

            groupViewHolder = new GroupViewHolder();

            groupViewHolder.group_timeTv= (TextView) convertView.findViewById(R.id.group_timeTv);
            groupViewHolder.group_profitTv= (TextView) convertView.findViewById(R.id.group_profitTv);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        //设置内容
        groupViewHolder.group_timeTv.setText(myprofitGroupInfo.get(groupPosition).getYear());
        // The money value follows a total-income label and a yuan sign, so money 1200 shows as
        // that label then ¥1200.
        groupViewHolder.group_profitTv.setText("总收入："+"¥"+myprofitGroupInfo.get(groupPosition).getMoney());


        return convertView;
    }

    private static class GroupViewHolder {
        TextView group_timeTv;
        TextView group_profitTv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildViewHolder childViewHolder;

        // Same reuse pattern as the group rows: the six child text views are looked up once and
        // kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.myprofit_adapter_child, parent, false);

            childViewHolder = new ChildViewHolder();

            childViewHolder.child_typeTv= (TextView) convertView.findViewById(R.id.child_typeTv);
            childViewHolder.child_paymentTv= (TextView) convertView.findViewById(R.id.child_paymentTv);
            childViewHolder.child_amountTv= (TextView) convertView.findViewById(R.id.child_amountTv);
            childViewHolder.child_buildingTv= (TextView) convertView.findViewById(R.id.child_buildingTv);
            childViewHolder.child_dateTimeTv= (TextView) convertView.findViewById(R.id.child_dateTimeTv);
            childViewHolder.child_hourTimeTv= (TextView) convertView.findViewById(R.id.child_hourTimeTv);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        int projectType;
        // The operation mark arrives as a string. A null or non-numeric mark makes parseInt throw,
        // and the catch falls back to 5, which reaches the default case. For example, a mark of 2
        // picks the second label pair.
        try{
            projectType =Integer.parseInt(myprofitChildInfo.get(groupPosition).get(childPosition).getOperationMark());
        }catch (Exception e){
            projectType=5;
        }
        // Codes 1 to 4 map to a type label and a payment label. Any other code, including the
        // fallback 5, clears both labels.
        switch (projectType){
            case 1:{
                childViewHolder.child_typeTv.setText("水泥");
                childViewHolder.child_paymentTv.setText("水电泥工款");
            }
            break;
            case 2:{
                childViewHolder.child_typeTv.setText("木漆");
                childViewHolder.child_paymentTv.setText("木工油漆款");
            }
            break;
            case 3:{
                childViewHolder.child_typeTv.setText("安竣");
                childViewHolder.child_paymentTv.setText("安装竣工款");
            }
            break;
            case 4:{
                childViewHolder.child_typeTv.setText("尾款");
                childViewHolder.child_paymentTv.setText("工程尾款");
            }
            break;
            default:
                childViewHolder.child_typeTv.setText("");
                childViewHolder.child_paymentTv.setText("");
                break;
        }
        //设置内容
        childViewHolder.child_amountTv.setText(myprofitChildInfo.get(groupPosition).get(childPosition).getProjectAmount()+"");
        // Every text view is rewritten on each bind, and the switch's default clears the labels,
        // so a reused row keeps nothing from the child it showed before.
        childViewHolder.child_buildingTv.setText(myprofitChildInfo.get(groupPosition).get(childPosition).getBuilding()+myprofitChildInfo.get(groupPosition).get(childPosition).getUnit());
        childViewHolder.child_dateTimeTv.setText(myprofitChildInfo.get(groupPosition).get(childPosition).getDateTime());
        childViewHolder.child_hourTimeTv.setText(myprofitChildInfo.get(groupPosition).get(childPosition).getHourTime());


        return convertView;
    }

    private static class ChildViewHolder {
        TextView child_typeTv;//类型
        TextView child_paymentTv;//款项
        TextView child_amountTv;//金额
        TextView child_buildingTv;//楼号
        TextView child_dateTimeTv;//完成日期
        TextView child_hourTimeTv;//完成时间
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report selectable, so the ExpandableListView can pass child clicks to its own
        // click listener.
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Called by the list view when a group opens; the position is logged and then passed to
        // the registered listener, if one is set.
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Collapse is only logged, and no listener is told about it.
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }


}
