/*
 * Lists settled salary records, one row per foreman, showing the name, the phone in parentheses,
 * the total settled amount followed by 元, and the settlement count as 结算N笔. The list works like
 * the other adapters here: setList keeps the caller's list, addList appends into it or adopts the
 * new one when empty, and getList returns it.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSalaryHaveCloseBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.SalaryRecordsBean;

import java.util.List;

public class SalaryHaveCloseAdapter extends RecyclerView.Adapter<SalaryHaveCloseAdapter.ViewHolder> {
    private Context context;
    private List<SalaryRecordsBean.SalaryRecords> list;

    public SalaryHaveCloseAdapter(Context context) {
        this.context = context;
    }

    /**
     * 重设列表
     */
    public void setList(List<SalaryRecordsBean.SalaryRecords> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public List<SalaryRecordsBean.SalaryRecords> getList() {
        return list;
    }
    public void addList(List<SalaryRecordsBean.SalaryRecords> list) {
        // When the current list is empty, the passed list is adopted as-is; otherwise its entries
        // are appended into the existing one, which the caller may also hold.
        if(ListUtil.isEmpty(this.list)){
            this.list = list;
        }else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemSalaryHaveCloseBinding bind;
        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_salary_have_close,parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        holder.bind.tvName.setText(list.get(position).getForemanName());
        // The phone is wrapped in parentheses, so a value p shows as "(p)".
        holder.bind.tvPhone.setText("("+list.get(position).getForemanPhone()+")");
        // Amount and count are joined as text, so an amount of 1200 and a count of 3 show as
        // "1200元" and "结算3笔".
        holder.bind.tvMoney.setText(list.get(position).getTotalSettlementAmount()+"元");
        holder.bind.tvAccountNumber.setText("结算"+list.get(position).getSettlementCount()+"笔");
    }
    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }
}
