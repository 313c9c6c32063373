/*
 * Lists settlement records from a shared list, with one data-bound row per record. setList
 * replaces the list, and addList either adopts the passed list or appends it; both then redraw
 * every row. onBindViewHolder copies the record's action, receiver, remark, time and amount into
 * the row's bound views.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSettlementRecordsBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.SettlementRecordsBean;

import java.util.List;

public class SettlementRecordsAdapter extends RecyclerView.Adapter<SettlementRecordsAdapter.ViewHolder> {
    /**
     * Records to draw. It stays null until setList or addList is called, and getItemCount reads
     * its size through ListUtil.getSize.
     */
    private List<SettlementRecordsBean.DataBean.ListBean> list;
    private Context context;

    public SettlementRecordsAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SettlementRecordsBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SettlementRecordsBean.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * When ListUtil reports the current list empty, the passed list object is adopted as is;
     * otherwise its records are appended to the end.
     */
    public void addList(List<SettlementRecordsBean.DataBean.ListBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_settlement_records, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Joins the action type and receiver name with a hyphen, so action A with receiver B shows
        // as A-B.
        holder.bind.tvName.setText(list.get(position).getActionType() + "-" +  list.get(position).getReceiverName() );
        holder.bind.tvContent.setText(list.get(position).getRemark());
        holder.bind.tvTime.setText(list.get(position).getCreateTime());
        // The amount text is shown as returned, with no unit added.
        holder.bind.tvMoney.setText(list.get(position).getChangesAmount());
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSettlementRecordsBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the generated binding whose fields onBindViewHolder
            // fills.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
