/*
 * Feeds an AdapterView a list of combo packages, showing each one's name, price and introduction,
 * with a select icon and a detail link per row. Selection is a single-choice toggle: tapping a
 * row's icon flips that row and unchecks all others through onChange, which redraws. It then
 * reports the row's id and new checked state to the registered listener. The detail link opens
 * ComboDetailActivity with the combo's id under the "comboId" extra.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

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
import com.cydetec.foreman.biz_order.activity.ComboDetailActivity;
import com.cydetec.foreman.model.ComboBean;
import com.cydetec.foreman.model.SelectHouseBean;

import java.util.ArrayList;
import java.util.List;

public class ComboAdapter extends BaseAdapter {
    private Context mContext;
    private List<ComboBean> mData;

    private IOnSelectListener mOnSelectListener;

    public ComboAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();

    }

    /**
     * A null list is ignored and the previous data is kept. A non-null list is held by reference,
     * so its beans are the ones onChange mutates.
     */
    public void setData(List<ComboBean> data) {
        if (data != null) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    public void setOnSelectListener(IOnSelectListener onSelectListener){
        mOnSelectListener = onSelectListener;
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
        // Row ids are plain positions, so they do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and bound to a holder; a recycled view brings its holder back
        // through its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combo_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ComboBean bean = mData.get(position);
        viewHolder.mComboNameText.setText(bean.getPackageName());
        viewHolder.mComboPriceText.setText("¥ " + bean.getPackagePrice());
        viewHolder.mComboDescribe.setText(bean.getPackageIntroduce());
        viewHolder.mComboSelectImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // onChange runs first, so the bean read next already holds its new checked state.
                // For example, tapping a checked row reports false.
                onChange(position);
                if(mOnSelectListener != null){
                    mOnSelectListener.onSelect(new SelectHouseBean(bean.getId(), bean.isChecked()));
                }
            }
        });
        // The icon is set on every bind because a recycled view would otherwise keep the last
        // row's image.
        viewHolder.mComboSelectImage.setImageResource(bean.isChecked() ? R.mipmap.order_item_select : R.mipmap.order_item_un_select);
        viewHolder.mCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // 跳转到套餐详情界面
                Intent intent = new Intent(mContext, ComboDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("comboId", bean.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Toggles the row at position and sets every other row unchecked, so at most one row stays
     * checked. A position outside the list never matches i, so all rows end up unchecked.
     */
    public void onChange(int position){
        for(int i = 0; i < mData.size(); i++){
            if(i == position){
                ComboBean comboBean = mData.get(i);
                comboBean.setChecked(!comboBean.isChecked());
            }else{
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

    public interface IOnSelectListener{
        void onSelect(SelectHouseBean bean);
    }
}
