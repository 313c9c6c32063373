/*
 * Lists ProjectListBean rooms in a ListView-style adapter. Each row shows a type icon, the room
 * name, its dimensions and its amount, plus a nested list of supplementary projects that is
 * rebuilt from scratch on every bind. When the adapter is built with clickable true, each nested
 * row carries its SuppleProjectBean as its tag and shares one ItemListener. That listener forwards
 * the bean to the IClickListener given through setClickListener, so the callback can be set at any
 * time before a click.
 */
package com.cydetec.foreman.View.adapters;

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
import com.cydetec.foreman.base.enums.HouseTypeEnum;
import com.cydetec.foreman.javaBean.bean.ProjectListBean;

import java.util.ArrayList;
import java.util.List;

public class ManifestAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProjectListBean> mData;
    /**
     * Fixed at construction; it decides only whether nested project rows get the shared click
     * listener.
     */
    private boolean clickable = false;
    /**
     * One instance serves every nested row; it finds the clicked bean through the view's tag
     * rather than by position.
     */
    private ItemListener mItemListener;
    private IClickListener mClickListener;

    public ManifestAdapter(Context context, boolean clickable) {
        this.mContext = context;
        this.clickable = clickable;
        mItemListener = new ItemListener();
        mData = new ArrayList<>();
    }

    /**
     * Null or empty input keeps the previous rows, so this method cannot clear the list. A
     * non-empty list is held by reference, not copied.
     */
    public void setData(List<ProjectListBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData = data;
        notifyDataSetChanged();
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
        // Recycled rows reuse the holder stored in the view's tag, so views are looked up only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_manifest_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProjectListBean listBean = mData.get(position);
        // Stays 0 when the type is null or not a number, because Integer.parseInt throws and the
        // exception is only printed.
        int roomType = 0;
        String type = listBean.getType();
        try {
            roomType = Integer.parseInt(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The type image is set only for a non-empty type and cleared otherwise. A non-empty type
        // that failed to parse is passed to parseEnum as 0.
        if (TextUtils.isEmpty(type)) {
            holder.mRoomTypeImage.setImageDrawable(null);
        } else {
            HouseTypeEnum typeEnum = HouseTypeEnum.parseEnum(roomType);
            holder.mRoomTypeImage.setImageResource(typeEnum.getImageResId());
        }
        holder.mRoomNameText.setText(listBean.getName());
        // Types below 10 show the three dimensions, and so does 0 from a failed parse. For
        // example, type "12" gives 12 and blanks all three texts, which also clears values left
        // behind by a recycled row.
        if (roomType < 10) {
            holder.mRoomLengthText.setText("长 " + listBean.getLength() + "m");
            holder.mRoomWidthText.setText("宽 " + listBean.getWidth() + "m");
            holder.mRoomHeightText.setText("高 " + listBean.getHeight() + "m");
        } else {
            holder.mRoomLengthText.setText("");
            holder.mRoomWidthText.setText("");
            holder.mRoomHeightText.setText("");
        }
        holder.mRoomTotalMoney.setText("¥ " + listBean.getAmount());
        // The price container is hidden for every row.
        holder.mPriceContainer.setVisibility(View.GONE);
        // A recycled row still holds the nested views of the item it last showed; without this
        // they would pile up on each rebind.
        holder.mProjectInfoContainer.removeAllViews();
        List<ProjectListBean.SuppleProjectBean> projects = listBean.getSuppleProject();
        if (projects != null) {
            // One LayoutParams object is shared by every nested row, indented by the px20dp
            // dimension.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.px20dp);
            for (ProjectListBean.SuppleProjectBean projectBean : projects) {
                // Inflated against the container for correct layout parameters but not attached,
                // because addView below attaches it with the shared params.
                View root = LayoutInflater.from(mContext).inflate(R.layout.linear_item_order_manifext, holder.mProjectInfoContainer, false);
                TextView itemName = root.findViewById(R.id.item_name);
                TextView itemAmount = root.findViewById(R.id.item_amount);

                itemName.setText(projectBean.getProjectName());
                // Number and unit are joined with no separator, so num 3 and unit "m" display as
                // "3m".
                itemAmount.setText(projectBean.getNum() + projectBean.getUnit());

                // Nested rows are freshly inflated on each bind, so a non-clickable adapter never
                // leaves a stale listener or tag on them.
                if (clickable) {
                    root.setTag(projectBean);
                    root.setOnClickListener(mItemListener);
                }
                holder.mProjectInfoContainer.addView(root, layoutParams);
            }
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through ManifestAdapter$ViewHolder_ViewBinding, which
     * requires every id to exist in item_manifest_layout.
     */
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

    private class ItemListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Clicks are dropped while no IClickListener has been set.
            if (mClickListener != null) {
                mClickListener.onClick((ProjectListBean.SuppleProjectBean) view.getTag());
            }
        }
    }

    /**
     * Receives the SuppleProjectBean of the nested row that was clicked; it is only called for
     * adapters created with clickable true.
     */
    public interface IClickListener {
        void onClick(ProjectListBean.SuppleProjectBean bean);
    }
}
