/*
 * Lists bookkeeping entries with a name, a phone number and a settled amount formatted by
 * PriceUtil. Data arrives through setList, which swaps the reference and redraws all rows. Until
 * then the list is null, and the count comes from ListUtil.getSize.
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
import com.cydetec.foreman.infrastructure.utils.PriceUtil;
import com.cydetec.foreman.model.SalaryToStayBean;

import java.util.List;

/**
 * 待结算工人列表：姓名、电话、待结算金额
 */
public class SalaryCloseAdapter extends RecyclerView.Adapter<SalaryCloseAdapter.ViewHolder> {
    /**
     * Null until setList is called; the caller's list is kept by reference.
     */
    private List<SalaryToStayBean.bookKeepingBean> list;
    private Context context;

    public SalaryCloseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SalaryToStayBean.bookKeepingBean> list) {
        this.list = list;
        // Redraws all rows at once, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView can add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_salary_close, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SalaryToStayBean.bookKeepingBean bean = list.get(position);
        holder.tvName.setText(bean.getForemanName());
        holder.tvPhone.setText(bean.getForemanPhone());
        // No unit suffix is added here, unlike the quotation list, so the text is exactly what
        // PriceUtil returns.
        holder.money.setText(PriceUtil.formatPrice(bean.getAmountSettled()));
    }

    @Override
    public int getItemCount() {
        // Uses ListUtil.getSize because list is null until setList runs.
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone, money;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder, so rebinding a recycled row only sets text.
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
            money = (TextView) itemView.findViewById(R.id.money);
        }
    }
}
