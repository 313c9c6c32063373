/*
 * Lists site members, each with a name and a check box, so that several can be picked. A row's
 * checked state lives in its bean's isChecked flag, not in the view. onBindViewHolder sets the box
 * from that flag, and the click listener flips the flag. Callers read the selection back by
 * scanning getList for beans with isChecked set.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemWorkerSelectBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.SiteMember;

import java.util.List;

/**
 * 劳务选择列表
 */
public class WorkerSelcteAdapter extends RecyclerView.Adapter<WorkerSelcteAdapter.ViewHolder> {
    private List<SiteMember.ListBean> list;
    private Context context;

    public WorkerSelcteAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SiteMember.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When the current list is null or empty, the given list becomes the backing list itself;
     * otherwise its items are appended after the existing ones.
     */
    public void addList(List<SiteMember.ListBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<SiteMember.ListBean> getList() {
        return list;
    }

    @Override
    public WorkerSelcteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_worker_select, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(WorkerSelcteAdapter.ViewHolder holder, final int position) {
        holder.bind.tvName.setText(list.get(position).memberName);

        // Set on every bind because holders are reused; without it a recycled box would show the
        // previous row's state.
        if(list.get(position).isChecked) {
            holder.bind.cbCheck.setChecked(true);
        } else {
            holder.bind.cbCheck.setChecked(false);
        }

        // Only the bean's flag is flipped here; that flag is what the next bind and getList see.
        holder.bind.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!list.get(position).isChecked) {
                    list.get(position).isChecked = true;
                } else {
                    list.get(position).isChecked = false;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemWorkerSelectBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
