/*
 * Fills the trade message list. setList hands in the owning screen's list and redraws; each bind
 * reads one entry by position and formats its amounts with PriceUtil.formatPrice.
 */
package com.cydetec.foreman.biz_message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.PriceUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.model.MessageSystemListBean;

import java.util.List;

/**
 * 交易消息列表：收支类型、金额（收入为正、支出为负）、变动后余额和时间
 */
public class MessageDealAdapter extends RecyclerView.Adapter<MessageDealAdapter.ViewHolder> {
    private List<MessageSystemListBean.ListBean> list;
    private Context context;

    public MessageDealAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list by reference, so later changes show only after another setList or notify
     * call.
     */
    public void setList(List<MessageSystemListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_deal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageSystemListBean.ListBean bean = list.get(position);
        holder.tvTitle.setText(StringUtil.getString(bean.getBalanceChangeType()));
        // Only an action type exactly equal to 支出 gets a minus; any other value, null included,
        // gets a plus. For example, 支出 with amount 50 shows - followed by formatPrice's text for
        // 50.
        String sign = "支出".equals(bean.getActionType()) ? "-" : "+";
        holder.tvMoney.setText(sign + PriceUtil.formatPrice(bean.getChangesAmount()));
        // The balance line is 余额： followed by the formatted balance, with no sign added.
        holder.tvContent.setText("余额：" + PriceUtil.formatPrice(bean.getBalance()));
        holder.tvTime.setText(StringUtil.getString(bean.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        // list stays null until setList, so the count goes through ListUtil.getSize rather than
        // list.size().
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvMoney, tvContent, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
