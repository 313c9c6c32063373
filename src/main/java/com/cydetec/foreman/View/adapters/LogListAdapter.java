/*
 * Shows one row per log entry with a type-coloured room icon, the room name and a grid of that
 * entry's pictures. Each bind builds a fresh PickImageAdapter for the grid and routes its clicks
 * to picture preview or picking. Both are started with the row position as the request code, so
 * the hosting Activity can tell which entry a result belongs to. Deleting pictures writes the new
 * list into the entry and redraws the whole list.
 */
package com.cydetec.foreman.View.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.widgets.LongGridView;
import com.cydetec.foreman.base.enums.BgEnum;
import com.cydetec.foreman.javaBean.bean.PublishLogBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：日志列表适配器
 */
public class LogListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the list passed to setData, not a copy; onDelete replaces image lists on these beans.
     */
    private List<PublishLogBean> mData;

    public LogListAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    public void setData(List<PublishLogBean> data) {
        mData = data;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_log_picture_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PublishLogBean logBean = mData.get(position);
        // The entry type picks both the icon and the background colour resource.
        BgEnum bgEnum = BgEnum.parseEnum(logBean.getType());
        holder.mRoomImage.setImageResource(bgEnum.getIconResId());
        // The container background must be a GradientDrawable or the cast throws. It is recoloured
        // for the row's type and then a copy of it is set as the room image background.
        GradientDrawable drawable = (GradientDrawable) holder.mHouseContainer.getBackground().mutate();
        drawable.setColor(mContext.getResources().getColor(bgEnum.getBgResId()));
        holder.mRoomImage.setBackground(drawable.getConstantState().newDrawable().mutate());
        holder.mRoomName.setText(logBean.getName());
        // A new grid adapter is made on every bind, so the only picture state that lasts past the
        // bind is the list held in logBean; 9 matches the limit used in clickAdd.
        final PickImageAdapter adapter = new PickImageAdapter(mContext, 9);
        holder.mGridImage.setAdapter(adapter);
        adapter.setImages(logBean.getImages());
        adapter.setClickListener(new PickImageAdapter.IClickListener() {
            @Override
            public void clickImage(int psn) {
                // The context must be an Activity or the cast below throws; the row position
                // becomes the request code.
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", adapter.getImages());
                intent.putExtra("selected_image_position", psn);
                intent.putExtra("extra_from_items", true);
                ((Activity) mContext).startActivityForResult(intent, position);
            }

            @Override
            public void clickAdd() {
                // The picker limit is what is left of 9 after the images already shown, so 4
                // images leave 5 to pick; the result returns with this row position as the request
                // code.
                ImagePicker.getInstance().setSelectLimit(9 - adapter.getImages().size());
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                ((Activity) mContext).startActivityForResult(intent, position);
            }

            @Override
            public void onDelete(ArrayList<ImageItem> data) {
                // The trimmed list is stored in the entry and the whole list redrawn, so this row
                // rebinds with a new grid adapter showing the remaining images.
                logBean.setImages(data);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 功能描述：标记日志项目
     */
    static class ViewHolder {
        @BindView(R.id.room_image)
        ImageView mRoomImage;
        @BindView(R.id.room_name)
        TextView mRoomName;
        @BindView(R.id.house_container)
        RelativeLayout mHouseContainer;
        @BindView(R.id.grid_image)
        LongGridView mGridImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
