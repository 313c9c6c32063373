/*
 * Shows balance-change records in a RecyclerView, one row per record, each with a title, subtitle,
 * time, signed amount and resulting balance. The host passes records through setList, which
 * replaces the list and redraws every row; until then the count is zero. Each bind picks the title
 * and subtitle by looking for a transaction keyword in the record's action type. It picks the sign
 * and color of the amount from whether the change is positive.
 */
package com.cydetec.foreman.biz_personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.BalanceDetailBean;

import java.util.List;

public class BalanceDetailAdapter extends RecyclerView.Adapter {

    /**
     * Null until setList is called; getItemCount treats null as an empty list.
     */
    private List<BalanceDetailBean.BalanceDetailListBean> balanceDetailBeanList;
    private Context context;

    public BalanceDetailAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list reference and refreshes all rows; passing null empties the view.
     */
    public void setList(List<BalanceDetailBean.BalanceDetailListBean> balanceDetailBeanList) {
        this.balanceDetailBeanList = balanceDetailBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_balance_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        BalanceDetailBean.BalanceDetailListBean balanceDetailBean = balanceDetailBeanList.get(position);
        // The keyword checks run in order transfer, withdrawal, top-up, so a type containing two
        // keywords takes the first branch that matches. A type matching none shows its raw text as
        // the title and clears the subtitle.
        String actionType = balanceDetailBean.getActionType();
        if (actionType.contains("转账")) {
            // For transfers the sign gives the direction: a positive change names the counterparty
            // as the sender, and zero or negative names them as the recipient.
            if (balanceDetailBean.getChangesAmount() > 0) {
                viewHolder.tvBalanceDetailTitle.setText("转账-来自" + balanceDetailBean.getTruename());
            } else {
                viewHolder.tvBalanceDetailTitle.setText("转账-转给" + balanceDetailBean.getTruename());
            }
            viewHolder.tvBalanceDetailSubtitle.setText(balanceDetailBean.getRemark());
        } else if (actionType.contains("提现")) {
            viewHolder.tvBalanceDetailTitle.setText("提现");
            viewHolder.tvBalanceDetailSubtitle.setText("提现-" + balanceDetailBean.getSource());
        } else if (actionType.contains("充值")) {
            viewHolder.tvBalanceDetailTitle.setText("账户充值");
            viewHolder.tvBalanceDetailSubtitle.setText("充值-" + balanceDetailBean.getSource());
        } else {
            viewHolder.tvBalanceDetailTitle.setText(balanceDetailBean.getActionType());
            viewHolder.tvBalanceDetailSubtitle.setText("");
        }
        viewHolder.tvBalanceDetailTime.setText(balanceDetailBean.getCreateTime());
        // Only positive changes get an explicit plus sign, so 50 shows as +50, while -20 is
        // printed as is and keeps its own minus sign.
        if (balanceDetailBean.getChangesAmount() > 0) {
            viewHolder.tvBalanceDetailBudget.setText("+" + balanceDetailBean.getChangesAmount());
        } else {
            viewHolder.tvBalanceDetailBudget.setText("" + balanceDetailBean.getChangesAmount());
        }
        viewHolder.tvBalanceDetailData.setText("余额：" + balanceDetailBean.getBalance());
        // Both branches set a color, so a recycled row never keeps the previous record's yellow or
        // black.
        if (balanceDetailBean.getChangesAmount() > 0) {
            viewHolder.tvBalanceDetailBudget.setTextColor(context.getResources().getColor(R.color.wait_accept_yellow));
        } else {
            viewHolder.tvBalanceDetailBudget.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return balanceDetailBeanList == null ? 0 : balanceDetailBeanList.size();
    }

    /**
     * Holds the five text views of one row so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBalanceDetailTitle;
        private TextView tvBalanceDetailTime;
        private TextView tvBalanceDetailBudget;
        private TextView tvBalanceDetailData;
        private TextView tvBalanceDetailSubtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBalanceDetailBudget = (TextView) itemView.findViewById(R.id.tv_balance_budget);
            tvBalanceDetailData = (TextView) itemView.findViewById(R.id.tv_balance_data);
            tvBalanceDetailSubtitle = (TextView) itemView.findViewById(R.id.tv_balance_subtitle);
            tvBalanceDetailTitle = (TextView) itemView.findViewById(R.id.tv_balance_title);
            tvBalanceDetailTime = (TextView) itemView.findViewById(R.id.tv_balance_time);
        }
    }
}
