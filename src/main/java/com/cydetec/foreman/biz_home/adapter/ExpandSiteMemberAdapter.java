/*
 * Backs an expandable list of site members grouped by post. Each group is a
 * `SitememberlistMapBean`: its `memberPostName` heads the group, and its `siteMemberList` supplies
 * child rows showing a name and phone. For account type "1", each child row shows a delete icon
 * that asks for confirmation, calls the network delete with the member's site and user ids, and on
 * success removes that member from the list in place. `setData` stores the caller's list by
 * reference, so removals also change the caller's list.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSiteMemberChildBinding;
import com.cydetec.foreman.databinding.ItemSiteMemberParentBinding;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.TwoButtonMsgDialogUtil;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SiteMemberList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 描述：工地工人
 */

public class ExpandSiteMemberAdapter extends BaseExpandableListAdapter {

    /**
     * May be null, which makes both count methods return 0; `getGroup`, `getChild` and the view
     * methods assume it is set and that each group's `siteMemberList` is non-null.
     */
    private List<SiteMemberList.SitememberlistMapBean> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public ExpandSiteMemberAdapter(List<SiteMemberList.SitememberlistMapBean> data, Context context) {
        mData = data;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SiteMemberList.SitememberlistMapBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData == null ? 0 : mData.get(groupPosition).siteMemberList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).siteMemberList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions within the group or within the list.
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
        Parent viewHolder = null;
        if (convertView == null) {
            viewHolder = new Parent();
            // Inflated without a parent, so the root is not attached here; the binding is stored
            // in the view's tag so a recycled view can reuse it.
            viewHolder.bindParent = DataBindingUtil.inflate(inflater, R.layout.item_site_member_parent, null, false);
            convertView = viewHolder.bindParent.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Parent) convertView.getTag();
        }
        // The arrow icon is set on every bind from the expanded flag, so a recycled group view
        // never keeps a stale arrow.
        if (isExpanded) {
            viewHolder.bindParent.ivExpand.setImageResource(R.mipmap.icon_site_member_expand);
        } else {
            viewHolder.bindParent.ivExpand.setImageResource(R.mipmap.icon_site_member_unexpand);
        }
        viewHolder.bindParent.tvName.setText(mData.get(groupPosition).memberPostName);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Child viewHolder = null;
        if (convertView == null) {
            viewHolder = new Child();
            viewHolder.bindChild = DataBindingUtil.inflate(inflater, R.layout.item_site_member_child, null, false);
            convertView = viewHolder.bindChild.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Child) convertView.getTag();
        }
        viewHolder.bindChild.tvName.setText(mData.get(groupPosition).siteMemberList.get(childPosition).memberName);
        viewHolder.bindChild.tvPhone.setText(mData.get(groupPosition).siteMemberList.get(childPosition).memberPhone);
        // The delete icon is shown only when the account type is "1". Otherwise it is set to GONE
        // explicitly, so a recycled row cannot keep a visible icon from an earlier bind.
        if ("1".equals(SettingsUtil.getAccountType())) {
            viewHolder.bindChild.ivChildDelete.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each bind, capturing the group and child
            // positions of this bind.
            viewHolder.bindChild.ivChildDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TwoButtonMsgDialogUtil.showDialog(mContext, "提示", "确定删除工地员工？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The site and user ids are read when the user confirms, using the
                            // positions captured at bind time.
                            deleteSiteMember(groupPosition, childPosition, mData.get(groupPosition).siteMemberList.get(childPosition).siteId,
                                    mData.get(groupPosition).siteMemberList.get(childPosition).userId);
                            // The dialog closes right away, before the network reply arrives.
                            TwoButtonMsgDialogUtil.dismiss();
                        }
                    });
                    TwoButtonMsgDialogUtil.show();
                }
            });
        } else {
            viewHolder.bindChild.ivChildDelete.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Sends the delete request. On a zero result code it removes the child at the given positions
     * and redraws; on any other code it only toasts the server message.
     */
    private void deleteSiteMember(final int groupPosition, final int childPosition, int siteId, int userId) {
        NetWork.deleteSiteMember(siteId, userId, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "删除成功");
                    // Removes by index from the group's list. For example, deleting index 1 from a
                    // group of 3 leaves 2 entries, so `getChildrenCount` then returns 2 and the
                    // rows after it shift up.
                    mData.get(groupPosition).siteMemberList.remove(childPosition);
                    notifyDataSetChanged();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected; only the delete icon inside each row reacts to taps.
        return false;
    }

    /**
     * View holders kept in each row's tag, holding the data binding for a group row or a child
     * row.
     */
    class Parent {
        ItemSiteMemberParentBinding bindParent;
    }

    class Child {
        ItemSiteMemberChildBinding bindChild;
    }
}
