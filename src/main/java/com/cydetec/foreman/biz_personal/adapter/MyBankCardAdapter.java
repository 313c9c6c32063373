/*
 * Shows the user's bank cards in a RecyclerView, each with bank name, the last four characters of
 * the card number, and a background color picked by position. setData replaces the card list and
 * addData appends to it; both skip null input and refresh all rows. Each row's unbind button
 * passes its card to the listener registered through setOnUnbindListener, if any.
 */
package com.cydetec.foreman.biz_personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.BankCardBean;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardAdapter extends RecyclerView.Adapter<MyBankCardAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount and addData work before any setData. After setData this field
     * is the caller's list, so addData appends into that same list.
     */
    private List<BankCardBean> mData = new ArrayList<>();
    private Context context;
    private OnUnbindListener mOnUnbindListener;

    /** 点“解除绑定”时回调 */
    public interface OnUnbindListener {
        /**
         * Receives the card whose unbind button was pressed; the adapter removes nothing itself.
         */
        void onUnbind(BankCardBean card);
    }

    public void setOnUnbindListener(OnUnbindListener listener) {
        mOnUnbindListener = listener;
    }

    public MyBankCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null is ignored and the current cards stay shown; an empty list is accepted and clears the
     * view.
     */
    public void setData(List<BankCardBean> data) {
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    public void addData(List<BankCardBean> data) {
        // Null or empty input changes nothing and skips the refresh.
        if (data != null && data.size() != 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyBankCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_bank_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyBankCardAdapter.ViewHolder holder, int position) {
        holder.tvBankName.setText(mData.get(position).getBankCardName());
        final BankCardBean card = mData.get(position);
        // A new listener per bind captures this row's card, so a recycled row never reports the
        // card it showed before.
        holder.mUnbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUnbindListener != null) {
                    mOnUnbindListener.onUnbind(card);
                }
            }
        });
        String bankAccount = mData.get(position).getBankCardNum();
        // An empty card number clears the number text.
        if (0 < bankAccount.length()){
            // Keeps only the final four characters, so a 16-digit number shows its last 4 digits.
            holder.tvCardNum.setText(bankAccount.substring(bankAccount.length() - 4));
        } else {
            holder.tvCardNum.setText("");
        }
        // Colors cycle every six rows: 0 blue, 1 cyan, 2 orange, 3 cyan, 4 blue, 5 orange. For
        // example, position 7 gives 7 % 6 = 1, which is cyan.
        if (position % 6 == 0) {
            holder.llBankCard.setBackgroundResource(R.drawable.shape_solid_blue_corner_10);
        } else if (position % 6 == 1) {
            holder.llBankCard.setBackgroundResource(R.drawable.shape_solid_cyan_corner_10);
        } else if (position % 6 == 2) {
            holder.llBankCard.setBackgroundResource(R.drawable.shape_solid_orange_corner_10);
        } else if (position % 6 == 3) {
            holder.llBankCard.setBackgroundResource(R.drawable.shape_solid_cyan_corner_10);
        } else if (position % 6 == 4) {
            holder.llBankCard.setBackgroundResource(R.drawable.shape_solid_blue_corner_10);
        } else {
            holder.llBankCard.setBackgroundResource(R.drawable.shape_solid_orange_corner_10);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName, tvCardNum, tvCardType;
        TextView mUnbindButton;
        LinearLayout llBankCard;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBankName = (TextView) itemView.findViewById(R.id.tvBankName);
            tvCardNum = (TextView) itemView.findViewById(R.id.tvCardNum);
            mUnbindButton = (TextView) itemView.findViewById(R.id.unbind_button);
            tvCardType = (TextView) itemView.findViewById(R.id.tvCardType);
            llBankCard = (LinearLayout) itemView.findViewById(R.id.llBankCard);
        }
    }
}
