/*
 * Binds wage-account rows from a list of SalaryManagerBean.DataBean.ListBean into a single
 * data-bound layout. An accountType of 1 shows the partial-worker icon plus a half-day or full-day
 * label taken from workingHours. An accountType of 2 shows the all-worker icon and hides that
 * label. Name, phone, work site and total wage are set for every row. setList and addList replace
 * or extend the list and then refresh the whole view.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSalaryManagerBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.SalaryManagerBean;

import java.util.List;

/**
 * 薪资管理  枚举   1（部分工）  2（全部工）
 */

public class SalaryManagerAdapter extends RecyclerView.Adapter<SalaryManagerAdapter.ViewHolder> {
    private List<SalaryManagerBean.DataBean.ListBean> list;
    private Context context;

    public SalaryManagerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SalaryManagerBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SalaryManagerBean.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * If ListUtil reports the current list empty, the new list is adopted by reference; otherwise
     * its items are appended in place, which needs a mutable list and also changes the list the
     * caller first passed in.
     */
    public void addList(List<SalaryManagerBean.DataBean.ListBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_salary_manager, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both known account types set the tvWorkers visibility because holders are recycled:
        // without GONE for type 2, a label shown earlier for a type-1 row would stay visible.
        // Other account types change neither the icon nor the label.
        if (list.get(position).getAccountType() == 1) {
            holder.bind.iv.setBackgroundResource(R.mipmap.some_workers);
            holder.bind.tvWorkers.setVisibility(View.VISIBLE);
            // workingHours 1 gives 半天工 and 2 gives 一天工; any other value leaves the text from the
            // holder's previous row.
            if (list.get(position).getWorkingHours() == 1) {
                holder.bind.tvWorkers.setText("半天工");
            } else if (list.get(position).getWorkingHours() == 2) {
                holder.bind.tvWorkers.setText("一天工");
            }
        } else if (list.get(position).getAccountType() == 2) {
            holder.bind.iv.setBackgroundResource(R.mipmap.all_workers);
            holder.bind.tvWorkers.setVisibility(View.GONE);
        }
        holder.bind.tvName.setText(list.get(position).getForemanName());
        holder.bind.tvPhone.setText(list.get(position).getForemanPhone());
        holder.bind.tvAddress.setText(list.get(position).getWorkSite());
        // Concatenating with an empty string turns the wage into its String form before it reaches
        // setText.
        holder.bind.tvMoney.setText("" + list.get(position).getTotalWage());
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemSalaryManagerBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }

    }
}
