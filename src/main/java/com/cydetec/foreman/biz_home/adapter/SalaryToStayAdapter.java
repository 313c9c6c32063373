/*
 * Lists pending-settlement book-keeping entries, each with a settle button and a whole-row tap,
 * and routes both to an ItemClick callback. The adapter is itself the click listener:
 * onBindViewHolder tags each clickable view with the row position and a contact code. onClick
 * reads those tags back and calls ItemOne for the button or ItemAll for the row. The callback
 * field is read at click time, so setOnItemClickListener works whether it is called before or
 * after binding.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSalaryToStayBinding;
import com.cydetec.foreman.infrastructure.utils.ItemClick;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.SalaryToStayBean;

import java.util.List;

/**
 * 包含接口
 */

public class SalaryToStayAdapter extends RecyclerView.Adapter<SalaryToStayAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private ItemClick itemClick; //接口
    private List<SalaryToStayBean.bookKeepingBean> list;
    private Context context;

    public void setOnItemClickListener(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public SalaryToStayAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SalaryToStayBean.bookKeepingBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SalaryToStayBean.bookKeepingBean> getList() {
        return list;
    }

    public void addList(List<SalaryToStayBean.bookKeepingBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_salary_to_stay, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Listeners and tags are set again on every bind, so a recycled holder reports its new
        // position rather than the one it showed before.
        holder.bind.tvAccount.setOnClickListener(this);
        holder.bind.item.setOnClickListener(this);

        // Each view gets two tags keyed by resource ids: R.id.position holds the boxed row index,
        // and R.id.contact is "1" for the settle button and "2" for the row. onClick casts them
        // back to int and String.
        holder.bind.tvAccount.setTag(R.id.position, position);
        holder.bind.tvAccount.setTag(R.id.contact, "1");
        holder.bind.item.setTag(R.id.position, position);
        holder.bind.item.setTag(R.id.contact, "2");

        holder.bind.tvName.setText(list.get(position).getForemanName());
        holder.bind.tvPhone.setText(list.get(position).getForemanPhone());
        // The settled amount is turned into text by concatenation before setText.
        holder.bind.money.setText("" + list.get(position).getAmountSettled());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: tv_account is the settle button and item is the whole row;
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_account: //点击结算
                if (itemClick != null)
                    itemClick.ItemOne((int) v.getTag(R.id.position), (String) v.getTag(R.id.contact));
                break;
            case R.id.item: //点击条目
                if (itemClick != null)
                    itemClick.ItemAll((int) v.getTag(R.id.position), (String) v.getTag(R.id.contact));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemSalaryToStayBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }

    }
}
