/*
 * Lists quotation entries, showing each entry's name and its subtotal formatted by PriceUtil with
 * a 元 suffix. The list starts null and arrives through setList, which replaces the reference and
 * redraws every row. getList returns the same reference, so callers work on exactly what the rows
 * are built from.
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
import com.cydetec.foreman.model.HouseInfoBean1;

import java.util.List;

/**
 * 报价单按房间的小计：房间名、小计金额
 */
public class QuoteDetailAdapter extends RecyclerView.Adapter<QuoteDetailAdapter.ViewHolder> {
    /**
     * Null until setList is first called; the caller's list is stored, not copied.
     */
    private List<HouseInfoBean1.QuotationInfoListBean> list;
    private Context context;

    public QuoteDetailAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HouseInfoBean1.QuotationInfoListBean> list) {
        this.list = list;
        // Rebinds every row, with no per-item change animation.
        notifyDataSetChanged();
    }

    public List<HouseInfoBean1.QuotationInfoListBean> getList() {
        // Returns the stored list itself, so changes a caller makes affect the rows only after a
        // notify.
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseInfoBean1.QuotationInfoListBean bean = list.get(position);
        holder.tvName.setText(bean.name);
        // Appends 元 directly after PriceUtil's formatted subtotal, with no space.
        holder.tvPrice.setText(PriceUtil.formatPrice(bean.subtotal) + "元");
    }

    @Override
    public int getItemCount() {
        // Counts through ListUtil rather than list.size(), because list is null until setList
        // runs.
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            // Both text views are found once per holder and reused on every bind.
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }
    }
}
