/*
 * Shows team members in an expandable list grouped by position. Group rows show the position name
 * and an expand or collapse icon, and child rows show a member with a dial button. Data arrives as
 * one WorkerDetail whose list holds the groups, each with its own list of members, and setData
 * swaps it and refreshes. Rows are data-bound layouts whose binding is kept in the row's tag for
 * reuse. Tapping a member opens a check screen for a result, and tapping the dial button opens the
 * phone dialer with the member's number.
 */
package com.cydetec.foreman.biz_personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.MyTermMemberActivity;
import com.cydetec.foreman.biz_personal.activity.TermMemberCheckActivity;
import com.cydetec.foreman.databinding.ItemTermMemberChildBinding;
import com.cydetec.foreman.databinding.ItemTermMemberParentBinding;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.WorkerDetail;

public class ExpandMyTermMemberAdapter extends BaseExpandableListAdapter {
    /**
     * While this is null getGroupCount reports zero groups, so the list requests no rows.
     */
    private WorkerDetail mData;
    private Context mContext;
    private LayoutInflater inflater;

    public ExpandMyTermMemberAdapter(WorkerDetail data, Context context) {
        mData = data;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole data object and redraws; group and child positions refer to the new lists
     * afterwards.
     */
    public void setData(WorkerDetail data) {
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        mData.list.get(groupPosition).list.size();
        return mData.list.get(groupPosition).list.size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return mData.list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.list.get(groupPosition).list.get(childPosition);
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
        Parent parentHolder;
        // A fresh row is inflated without a parent and tagged with its holder; a recycled row gets
        // its holder back from the tag.
        if (convertView == null) {
            parentHolder = new Parent();
            parentHolder.bindParent = DataBindingUtil.inflate(inflater, R.layout.item_term_member_parent, null, false);
            convertView = parentHolder.bindParent.getRoot();
            convertView.setTag(parentHolder);
        } else {
            parentHolder = (Parent) convertView.getTag();
        }

        //根据是否展开switch
        if (isExpanded) {
            //如果展开了，则显示展开的图标
            Bitmap bmpIcon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_site_member_expand);
            // Each branch decodes its icon from resources on every bind, so a recycled group row
            // always shows the current expand state.
            parentHolder.bindParent.ivExpand.setImageBitmap(bmpIcon);
        } else {
            Bitmap bmpIcon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_site_member_unexpand);
            parentHolder.bindParent.ivExpand.setImageBitmap(bmpIcon);
        }

        //设置职位名字
        WorkerDetail.ListBeanX listBeanX = mData.list.get(groupPosition);

        // The group title is the position text of this group.
        parentHolder.bindParent.tvName.setText(listBeanX.position);
        Log.d("Adapter", listBeanX.position);
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        final Child childHolder;

        if (convertView == null) {
            childHolder = new Child();
            childHolder.bindChild = DataBindingUtil.inflate(inflater, R.layout.item_term_member_child, null, false);
            convertView = childHolder.bindChild.getRoot();
            convertView.setTag(childHolder);
        } else {
            childHolder = (Child) convertView.getTag();
        }

        //设置二级列表的内容
        final WorkerDetail.ListBeanX.ListBean listBean = mData.list.get(groupPosition).list.get(childPosition);
        childHolder.bindChild.tvName.setText(listBean.name);
        // Avatar and role views are hidden but keep their space, so every child row keeps the same
        // layout.
        childHolder.bindChild.headImage.setVisibility(View.INVISIBLE);
        childHolder.bindChild.tvCharacter.setVisibility(View.INVISIBLE);

        // The dial button is hidden on the row whose id matches the user id from SettingsUtil and
        // shown on all others; both branches set it because rows are reused.
        if (listBean.id == SettingsUtil.getUserId()){
            childHolder.bindChild.callTele.setVisibility(View.INVISIBLE);
        } else {
            childHolder.bindChild.callTele.setVisibility(View.VISIBLE);
        }

        // Listeners are created anew on each bind so they capture this row's listBean; a recycled
        // row would otherwise act on the member it showed earlier.
        childHolder.bindChild.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TermMemberCheckActivity.class);
                // Sends type 2 and the member id. The cast requires the adapter's context to be a
                // MyTermMemberActivity, which then receives the result under request code 2.
                intent.putExtra("type", 2);
                intent.putExtra("id", listBean.id);
                ((MyTermMemberActivity)mContext).startActivityForResult(intent, 2);
            }
        });

        childHolder.bindChild.callTele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent intent =new Intent(Intent.ACTION_DIAL);
                Uri data=Uri.parse("tel:"+listBean.phone);
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report not selectable, so taps are handled only by the listeners set in
        // getChildView.
        return false;
    }


    /**
     * Holder stored in a group row's tag, keeping the row's binding for reuse.
     */
    class Parent {
        ItemTermMemberParentBinding bindParent;
    }

    class Child {
        ItemTermMemberChildBinding bindChild;
    }
}
