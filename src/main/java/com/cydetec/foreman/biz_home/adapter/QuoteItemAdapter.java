/*
 * Lists quote items as a checklist whose check state lives in each ProjectItem. Items whose
 * display is "1" are shown disabled with the unselected icon. The rest show their stored checked
 * flag, and toggling the box writes the new flag back into the item and swaps the background
 * between the selected icon and a blue outline. Since setList keeps the caller's list, getList
 * returns the same items with their updated flags.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemEditQuoteItemBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.ProjectItem;

import java.util.List;

public class QuoteItemAdapter extends RecyclerView.Adapter<QuoteItemAdapter.ViewHolder> {
    private Context context;
    private List<ProjectItem> list;

    public QuoteItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * 重设列表
     */
    public void setList(List<ProjectItem> list) {
        // Stores the passed list itself; the check listeners update its items in place.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ProjectItem> getList() {
        return list;
    }

    public void addList(List<ProjectItem> list) {
        // An empty current list is replaced by the passed one. Otherwise items are appended to it,
        // which also changes the list the caller first passed.
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEditQuoteItemBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_quote_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind.tvName.setText(list.get(position).getProjectName());

        // Only the exact string "1" disables the box; null or any other value leaves it
        // selectable.
        if("1".equals(list.get(position).getDisplay())){
            holder.bind.checkBox.setEnabled(false);
            holder.bind.checkBox.setBackgroundResource(R.mipmap.icon_worker_unselect);
        }else {
            holder.bind.checkBox.setEnabled(true);
            // 复用的 holder 可能还挂着旧位置的监听，先移除再设置勾选状态
            holder.bind.checkBox.setOnCheckedChangeListener(null);
            holder.bind.checkBox.setChecked(list.get(position).isChecked());
            if (list.get(position).isChecked()) {
                holder.bind.checkBox.setBackgroundResource(R.mipmap.icon_worker_select);
            } else {
                holder.bind.checkBox.setBackgroundResource(R.drawable.shape_circle_stroke_blue);
            }

            // Attached after setChecked above, so restoring the stored state doesn't fire it and
            // rewrite the item.
            holder.bind.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes to the item at the position captured during this bind.
                    list.get(position).setChecked(isChecked);
                    if (isChecked) {
                        holder.bind.checkBox.setBackgroundResource(R.mipmap.icon_worker_select);
                    } else {
                        holder.bind.checkBox.setBackgroundResource(R.drawable.shape_circle_stroke_blue);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }
}
