/*
 * Shows settled bill detail records in a RecyclerView using two row layouts: rows whose
 * adapterType is 1 get the date-header layout with the creation date, and all other rows get the
 * plain content layout. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills in the foreman name, the phone in parentheses, the
 * amount with a 元 suffix and a settlement-type label. Data arrives through setList or addList,
 * which keep the caller's list by reference. The click listener should be set before holders are
 * created, because each holder keeps the listener it was built with.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSalaryCloseBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SelectCalendar.CalendarUtils;
import com.cydetec.foreman.model.SalaryCloseDetailBean;

import java.util.List;

/**
 * 账单明细已结算
 */

public class SalaryHaveCloseDetailAdapter extends RecyclerView.Adapter {
    private List<SalaryCloseDetailBean> list;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * View-type codes; ITEM_ONE is also the bean adapterType value that marks a header row.
     */
    private static final int ITEM_ONE = 1;
    private static final int ITEM_TWO = 2;

    /**
     * Only holders created after this call get the listener, since onCreateViewHolder passes the
     * current value into each holder's constructor and holders never read this field again.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public SalaryHaveCloseDetailAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<SalaryCloseDetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SalaryCloseDetailBean> getList() {
        return list;
    }

    /**
     * When ListUtil reports the current list empty, the incoming list is adopted as is; otherwise
     * its items are appended in place, so the held list must support addAll, and the list first
     * given to setList is changed too.
     */
    public void addList(List<SalaryCloseDetailBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // viewType comes from getItemViewType, so 1 selects the date layout and any other value
        // selects the content layout.
        if (viewType == ITEM_ONE) {
            view = mInflater.inflate(R.layout.item_salary_close_detail_time, parent, false);
            holder = new ViewHolderItemOne(view, mOnItemClickListener);
        } else {
            view = mInflater.inflate(R.layout.item_salary_close_detail_content, parent, false);
            holder = new ViewHolderItemTwo(view, mOnItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderItemOne) {
            // createTime is a string of epoch milliseconds formatted as yyyy-MM-dd; a null or
            // non-numeric value makes Long.parseLong throw NumberFormatException during the bind.
            ViewHolderItemOne timeHolder = (ViewHolderItemOne) holder;
            // 时间
            String time = CalendarUtils.getFormatedDateTime("yyyy-MM-dd", Long.parseLong(list.get(position).getCreateTime()));

            timeHolder.tvTime.setText(time);
            timeHolder.tvName.setText(list.get(position).getForemanName());
            timeHolder.tvPhone.setText("(" + list.get(position).getForemanPhone() + ")");
            timeHolder.tvMoney.setText(list.get(position).getSettlementAmount() + "元");
            // Settlement type 1 shows 手动结算 and 2 shows 实际结算; any other value skips setText, so a
            // recycled holder keeps the label from the row it showed before.
            if (list.get(position).getSettlementType() == 1) {
                timeHolder.tvType.setText("手动结算");
            } else if (list.get(position).getSettlementType() == 2) {
                timeHolder.tvType.setText("实际结算");
            }
        }
        // A holder is only ever one of the two classes, so at most one of these blocks runs;
        // content rows bind the same fields as headers except the date.
        if (holder instanceof ViewHolderItemTwo) {
            // 数据
            ViewHolderItemTwo contentHolder = (ViewHolderItemTwo) holder;
            contentHolder.tvName.setText(list.get(position).getForemanName());
            contentHolder.tvPhone.setText("(" + list.get(position).getForemanPhone() + ")");
            contentHolder.tvMoney.setText(list.get(position).getSettlementAmount() + "元");
            if (list.get(position).getSettlementType() == 1) {
                contentHolder.tvType.setText("手动结算");
            } else if (list.get(position).getSettlementType() == 2) {
                contentHolder.tvType.setText("实际结算");
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }
    /**
     * Header-row holder: looks up its five TextViews once and registers itself as the click
     * handler for the whole row.
     */
    class ViewHolderItemOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        View rootView;
        TextView tvTime;
        TextView tvName;
        TextView tvPhone;
        TextView tvMoney;
        TextView tvType;

        public ViewHolderItemOne(View itemView, OnItemClickListener _itemClickListener) {
            super(itemView);
            rootView = itemView;
            tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
            tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
            tvType = (TextView) rootView.findViewById(R.id.tv_type);
            mListener = _itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getPosition gives the holder's position at click time, not at bind time; with a null
            // listener the click does nothing.
            if (mListener != null) {
                mListener.onClick(view, getPosition());
            }
        }
    }

    /**
     * Content-row holder; same as the header holder but without tvTime.
     */
    class ViewHolderItemTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        View rootView;
        TextView tvName;
        TextView tvPhone;
        TextView tvMoney;
        TextView tvType;

        public ViewHolderItemTwo(View itemView, OnItemClickListener _itemClickListener) {
            super(itemView);
            rootView = itemView;
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
            tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
            tvType = (TextView) rootView.findViewById(R.id.tv_type);
            mListener = _itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onClick(view, getPosition());
            }
        }
    }

    public interface OnItemClickListener {
        public void onClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Any adapterType other than 1, for example 0 or 3, falls to ITEM_TWO and is shown as a
        // content row.
        return (list.get(position).getAdapterType() == ITEM_ONE) ? ITEM_ONE : ITEM_TWO;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemSalaryCloseBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }

    }
}
