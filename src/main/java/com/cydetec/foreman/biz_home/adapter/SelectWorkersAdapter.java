/*
 * Lists site members, showing each member's name and phone number. setList stores the caller's
 * list and redraws every row, and getItemCount reads the size through ListUtil.getSize, because
 * the list is null until the first setList.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.WorkersSiteBean;

import java.util.List;

/**
 * 工地成员列表：姓名、电话
 */
public class SelectWorkersAdapter extends RecyclerView.Adapter<SelectWorkersAdapter.ViewHolder> {
    /**
     * Null until setList is called; the caller's list is held, not copied.
     */
    private List<WorkersSiteBean.WorkersSiteListBean.SiteMemberListBean> list;
    private Context context;

    public SelectWorkersAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<WorkersSiteBean.WorkersSiteListBean.SiteMemberListBean> list) {
        this.list = list;
        // Rebinds all rows after the swap, because the whole list may be different.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_workers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkersSiteBean.WorkersSiteListBean.SiteMemberListBean bean = list.get(position);
        // The member's name and phone are shown as the getters return them, with no formatting.
        holder.tvName.setText(bean.getMemberName());
        holder.tvPhone.setText(bean.getMemberPhone());
    }

    @Override
    public int getItemCount() {
        // Goes through ListUtil because list is null before setList.
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone;

        ViewHolder(View itemView) {
            super(itemView);
            // Found once per holder and reused on every bind.
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
        }
    }
}
