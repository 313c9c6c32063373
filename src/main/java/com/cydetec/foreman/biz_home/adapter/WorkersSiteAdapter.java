/*
 * Lists work sites in a RecyclerView, one row per site with its name and its member count. The
 * owner passes the site list to setList. onCreateViewHolder inflates item_workers_site rows, and
 * onBindViewHolder fills each row by position from that list.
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
 * 工地列表：工地名和成员人数
 */
public class WorkersSiteAdapter extends RecyclerView.Adapter<WorkersSiteAdapter.ViewHolder> {
    private List<WorkersSiteBean.WorkersSiteListBean> list;
    private Context context;

    public WorkersSiteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list by reference, so later edits to it appear only after another setList
     * or notify call.
     */
    public void setList(List<WorkersSiteBean.WorkersSiteListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_workers_site, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkersSiteBean.WorkersSiteListBean bean = list.get(position);
        holder.tvSiteName.setText(bean.getSiteName());
        // The count is the size of the site's member list with 人 appended, so a site with 3
        // members shows 3人.
        holder.tvNum.setText(ListUtil.getSize(bean.getSiteMemberList()) + "人");
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSiteName, tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            tvSiteName = (TextView) itemView.findViewById(R.id.tvSiteName);
            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
        }
    }
}
