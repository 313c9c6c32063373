/*
 * Shows a list of combo packages as rows with name, price, description, a select icon and a detail
 * link, with at most one combo checked at a time. setData swaps in the caller's list and redraws,
 * and getView binds each row and wires its two click handlers. Clicking the select icon runs
 * onChange, which flips that combo and unchecks the rest, then passes the combo id and its new
 * state to the listener. The detail link opens ComboDetailActivity for that combo id.
 */
package com.cydetec.foreman.View.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.order.ComboDetailActivity;
import com.cydetec.foreman.javaBean.bean.ComboBean;
import com.cydetec.foreman.javaBean.bean.SelectHouseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：套餐适配器
 */
public class ComboAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so onChange sets checked flags on the caller's
     * beans.
     */
    private List<ComboBean> mData;
    private IOnSelectListener mOnSelectListener;

    public ComboAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    public void setData(List<ComboBean> data) {
        // A null list is ignored and the previous data stays shown.
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    public void setOnSelectListener(IOnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the ID, so IDs follow positions rather than combos.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row stores its holder as the view tag, and recycled rows reuse it, so view
        // lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combo_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ComboBean bean = mData.get(position);
        holder.mComboNameText.setText(bean.getPackageName());
        holder.mComboPriceText.setText("¥ " + bean.getPackagePrice());
        holder.mComboDescribe.setText(bean.getPackageIntroduce());
        // A new listener is set on every bind, replacing the one left from whatever row this view
        // showed before.
        holder.mComboSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onChange runs first, so bean.isChecked() below already holds the toggled state
                // that the listener receives.
                onChange(position);
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(
                            new SelectHouseBean(bean.getId(), bean.isChecked()));
                }
            }
        });
        // The icon is chosen from the bean flag on every bind, so after onChange's
        // notifyDataSetChanged each visible row redraws with its current state.
        holder.mComboSelectImage.setImageResource(bean.isChecked() ?
                R.mipmap.order_item_select : R.mipmap.order_item_un_select);
        // 添加详情逻辑
        holder.mCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ComboDetailActivity.class);
                Bundle extras = new Bundle();
                // The combo id travels to the detail screen as a long extra named comboId.
                extras.putLong("comboId", bean.getId());
                intent.putExtras(extras);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Single-choice toggle: with three combos and row 1 checked, onChange(2) leaves only row 2
     * checked, and onChange(2) again leaves none checked. A position outside the list unchecks
     * every combo.
     */
    public void onChange(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) {
                ComboBean comboBean = mData.get(i);
                comboBean.setChecked(!comboBean.isChecked());
            } else {
                mData.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.combo_image)
        ImageView mComboImage;
        @BindView(R.id.combo_name_text)
        TextView mComboNameText;
        @BindView(R.id.combo_describe)
        TextView mComboDescribe;
        @BindView(R.id.combo_select_image)
        ImageView mComboSelectImage;
        @BindView(R.id.combo_price_text)
        TextView mComboPriceText;
        @BindView(R.id.check_detail)
        TextView mCheckDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 功能描述：点击选择接口
     */
    public interface IOnSelectListener {

        /**
         * Receives the combo id and whether it is now checked; false means the user cleared the
         * selection.
         */
        void onSelect(SelectHouseBean bean);
    }
}
