/*
 * Shows a bill of rooms, one row per ProjectList, with a type image, name, dimensions, total
 * amount and a nested list of supplementary project items. getView binds the fixed fields through
 * the ButterKnife ViewHolder, then rebuilds the nested item views from scratch on every bind. When
 * the adapter is built with clickable true, each nested item carries its SuppleProjectBean as tag
 * and shares one ItemListener, which forwards taps to the IClickListener given to
 * setClickListener.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.enums.HouseTypeEnum;
import com.cydetec.foreman.model.ProjectList;

import java.util.ArrayList;
import java.util.List;

public class ManifestAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProjectList> mData;
    /**
     * Fixed at construction; decides whether nested items react to taps.
     */
    private boolean clickable = false;
    /**
     * One listener instance is shared by all nested item views; it reads the bean from the tapped
     * view's tag.
     */
    private ItemListener mItemListener;
    private IClickListener mClickListener;

    public ManifestAdapter(Context context, boolean clickable) {
        mContext = context;
        this.clickable = clickable;
        mItemListener = new ItemListener();
        mData = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored and the previous rows stay, so this cannot clear the list.
     */
    public void setData(List<ProjectList> data) {
        if (data != null && !data.isEmpty()) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(IClickListener listener) {
        mClickListener = listener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_manifest_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectList listBean = mData.get(position);
        String type = listBean.getType();
        // typeCode stays 0 when type is null or not a number; parseInt then throws and the
        // exception is only printed.
        int typeCode = 0;
        try{
            typeCode = Integer.parseInt(type);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The empty check uses the raw string, so a non-empty, non-numeric type such as "a" still
        // looks up HouseTypeEnum with code 0.
        if(!TextUtils.isEmpty(type)){
            holder.mRoomTypeImage.setImageResource(HouseTypeEnum.parseEnum(typeCode).getImageResId());
        }else{
            holder.mRoomTypeImage.setImageDrawable(null);
        }
        holder.mRoomNameText.setText(listBean.getName());

        // Types below 10, including the fallback 0, show length, width and height in metres; a
        // type of "12" clears all three texts, which also wipes values left over from a recycled
        // row.
        if(typeCode < 10){
            holder.mRoomLengthText.setText("长 " + listBean.getLength() + "m");
            holder.mRoomWidthText.setText("宽 " + listBean.getWidth() + "m");
            holder.mRoomHeightText.setText("高 " + listBean.getHeight() + "m");
        }else {
            holder.mRoomLengthText.setText("");
            holder.mRoomWidthText.setText("");
            holder.mRoomHeightText.setText("");
        }

        holder.mRoomTotalMoney.setText("¥ " + listBean.getAmount());
        holder.mPriceContainer.setVisibility(View.GONE);
        // Recycled rows still hold the nested views of their previous item, so those are removed
        // before the current item's views are added.
        holder.mProjectInfoContainer.removeAllViews();
        List<ProjectList.SuppleProjectBean> suppleProject = listBean.getSuppleProject();
        if(suppleProject != null){
            // One LayoutParams object, with a left margin taken from the px20dp dimension, is
            // reused for every nested item in this row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int)mContext.getResources().getDimension(R.dimen.px20dp);
            for(ProjectList.SuppleProjectBean projectBean : suppleProject){
                // Inflated without attaching; addView below attaches it to the container with
                // params.
                View root = LayoutInflater.from(mContext).inflate(R.layout.linear_item_order_manifext, holder.mProjectInfoContainer, false);
                TextView itemName = (TextView)root.findViewById(R.id.item_name);
                TextView itemAmount = (TextView)root.findViewById(R.id.item_amount);
                itemName.setText(projectBean.getProjectName());
                itemAmount.setText(projectBean.getNum() + projectBean.getUnit());
                // Only clickable adapters tag the view and attach the listener, so in other
                // adapters nested items ignore taps.
                if(clickable){
                    root.setTag(projectBean);
                    root.setOnClickListener(mItemListener);
                }
                holder.mProjectInfoContainer.addView(root, params);
            }
        }
        return convertView;
    }

    private class ItemListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(mClickListener != null){
                // The tag holds the SuppleProjectBean set in getView; taps made before
                // setClickListener is called are dropped.
                mClickListener.onClick((ProjectList.SuppleProjectBean) v.getTag());
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.room_type_image)
        ImageView mRoomTypeImage;
        @BindView(R.id.room_name_text)
        TextView mRoomNameText;
        @BindView(R.id.room_height_text)
        TextView mRoomHeightText;
        @BindView(R.id.room_width_text)
        TextView mRoomWidthText;
        @BindView(R.id.room_length_text)
        TextView mRoomLengthText;
        @BindView(R.id.project_info_container)
        LinearLayout mProjectInfoContainer;
        @BindView(R.id.room_total_money)
        TextView mRoomTotalMoney;
        @BindView(R.id.price_container)
        RelativeLayout mPriceContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the supplementary project item whose row was tapped; called only when the adapter
     * was built with clickable true.
     */
    public interface IClickListener{
         void onClick(ProjectList.SuppleProjectBean projectBean);
    }
}
