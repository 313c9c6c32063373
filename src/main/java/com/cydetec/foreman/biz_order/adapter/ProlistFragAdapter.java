/*
 * Feeds an ExpandableListView with rooms as groups and their items as children. Groups and child
 * lists are two parallel lists, where index g of the child list belongs to group g. Group views
 * show the name, length, width and height, plus an icon chosen from a numeric type string. Child
 * views show a name and a count. Group expansion is logged and forwarded to an optional
 * OnGroupExpandedListener.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.listener.OnGroupExpandedListener;
import com.cydetec.foreman.model.ProlistChildInfo;
import com.cydetec.foreman.model.ProlistGroupInfo;

import java.util.ArrayList;

public class ProlistFragAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "NormalExpandableListAda";
    Context context;
    ArrayList<ProlistGroupInfo> prolistGroupInfos;
    /**
     * Must have one inner list per group, in group order; getChildrenCount and getChildView index
     * into it by group position and inner position.
     */
    ArrayList<ArrayList<ProlistChildInfo>> ProlistChildInfos;
    private OnGroupExpandedListener mOnGroupExpandedListener;

    public ProlistFragAdapter(ArrayList<ProlistGroupInfo> prolistGroupInfos, ArrayList<ArrayList<ProlistChildInfo>> ProlistChildInfos, Context context) {
        this.prolistGroupInfos = prolistGroupInfos;
        this.ProlistChildInfos = ProlistChildInfos;
        this.context = context;

    }

    /**
     * Optional; while it is null, expansion is only logged.
     */
    public void setOnGroupExpandedListener(OnGroupExpandedListener onGroupExpandedListener) {
        mOnGroupExpandedListener = onGroupExpandedListener;
    }

    @Override
    public int getGroupCount() {
        return prolistGroupInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ProlistChildInfos.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return prolistGroupInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ProlistChildInfos.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so a group's id changes whenever groups are inserted or removed
        // before it.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the child position, so children in different groups share ids such
        // as 0, 1 and so on.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids are declared, but the ids are position based and stay stable only while the
        // lists are not reordered.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        // convertView is inflated only when no recycled view is offered; the holder saved in its
        // tag avoids repeated findViewById calls on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_list_frag_group_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.proListGroup_Tv = (TextView) convertView.findViewById(R.id.proListGroup_Tv);
            groupViewHolder.proListGroup_nameTv = (TextView) convertView.findViewById(R.id.proListGroup_nameTv);
            groupViewHolder.proListGroup_Iv = (ImageView) convertView.findViewById(R.id.proListGroup_Iv);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        String name = prolistGroupInfos.get(groupPosition).getName();
        String Length = prolistGroupInfos.get(groupPosition).getLength();
        String width = prolistGroupInfos.get(groupPosition).getWidth();
        String height = prolistGroupInfos.get(groupPosition).getHeight();

        groupViewHolder.proListGroup_nameTv.setText(name);
        // Length, width and height are strings inserted as given, so "3.2", "4" and "2.8" show as
        // 长:3.2m   宽:4m  高:2.8m.
        groupViewHolder.proListGroup_Tv.setText("长:" + Length + "m   宽:" + width + "m  高:" + height + "m");

        String type = prolistGroupInfos.get(groupPosition).getType();
        // Types "1" to "6" and "10" each have their own icon; any other string, including "7",
        // falls through to the extra icon.
        if (type.equals("1")) {
            groupViewHolder.proListGroup_Iv.setImageResource(R.mipmap.bedroom);
        } else if (type.equals("2")) {
            groupViewHolder.proListGroup_Iv.setImageResource(R.mipmap.keting);
        } else if (type.equals("3")) {
            groupViewHolder.proListGroup_Iv.setImageResource(R.mipmap.chufang);
        } else if (type.equals("4")) {
            groupViewHolder.proListGroup_Iv.setImageResource(R.mipmap.weishengjian);
        } else if (type.equals("5")) {
            groupViewHolder.proListGroup_Iv.setImageResource(R.mipmap.yangtai);
        } else if (type.equals("6")) {
            groupViewHolder.proListGroup_Iv.setImageResource(R.mipmap.guodao);
        } else if (type.equals("10")) {
            groupViewHolder.proListGroup_Iv.setImageResource(R.mipmap.shuidian);
        } else {
            groupViewHolder.proListGroup_Iv.setImageResource(R.mipmap.extra);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same recycling pattern as the group view, with a separate ChildViewHolder stored in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_list_frag_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.proListChild_nameTv = (TextView) convertView.findViewById(R.id.proListChild_nameTv);
            childViewHolder.proListChild_numTv = (TextView) convertView.findViewById(R.id.proListChild_numTv);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.proListChild_nameTv.setText(ProlistChildInfos.get(groupPosition).get(childPosition).getName());
        childViewHolder.proListChild_numTv.setText(ProlistChildInfos.get(groupPosition).get(childPosition).getNum());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child click listeners on the list receive events.
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");

        // Only expansion is forwarded; collapse is logged but not reported to any listener.
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    /**
     * Static holders keep no reference to the adapter; each holds the views found once at
     * inflation.
     */
    private static class GroupViewHolder {
        TextView proListGroup_nameTv;
        TextView proListGroup_Tv;
        ImageView proListGroup_Iv;
    }

    private static class ChildViewHolder {
        TextView proListChild_nameTv;
        TextView proListChild_numTv;

    }


}
