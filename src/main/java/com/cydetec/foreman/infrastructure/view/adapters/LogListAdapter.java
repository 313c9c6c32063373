/*
 * Backs a list of publish-log entries, one row per PublishLogBean, each showing a type icon on a
 * tinted background, a name and a grid of images. getView recycles rows through ViewHolder tags
 * and builds a fresh PickImageAdapter on each bind. That inner adapter's callbacks start the image
 * preview or image picker from the hosting Activity, passing the row position as the request code
 * so the result can be matched to the right entry. Deleting an image writes the new list into the
 * bean and redraws.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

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
import com.cydetec.foreman.infrastructure.base.enums.BgEnum;
import com.cydetec.foreman.infrastructure.view.widgets.LongGridView;
import com.cydetec.foreman.model.PublishLogBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

public class LogListAdapter extends BaseAdapter {

    private Context mContext;
    private List<PublishLogBean> mData;

    public LogListAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * The list is kept by reference and must be non-null, as getCount calls size on it.
     */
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
        // Ids are plain positions, so they change whenever setData replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row gets a new ViewHolder; recycled rows reuse the one stored in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_log_picture_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PublishLogBean logBean = mData.get(position);
        // BgEnum maps the log type to both the icon resource and the background colour resource.
        BgEnum bgEnum = BgEnum.parseEnum(logBean.getType());
        holder.mRoomImage.setImageResource(bgEnum.getIconResId());
        // The container background must be a GradientDrawable for this cast; mutate gives this row
        // its own copy, so recolouring it does not change the drawable shared by other rows
        // inflated from the same layout.
        GradientDrawable myGrad = (GradientDrawable)holder.mHouseContainer.getBackground().mutate();
        myGrad.setColor(mContext.getResources().getColor(bgEnum.getBgResId()));
        // The icon gets a separate mutated copy of the tinted gradient, so icon and container show
        // the same colour without sharing one drawable instance.
        holder.mRoomImage.setBackground(myGrad.getConstantState().newDrawable().mutate());
        holder.mRoomName.setText(logBean.getName());
        // A new PickImageAdapter is created on every bind, so image state persists only in
        // logBean; the 9 matches the cap used in clickAdd.
        final PickImageAdapter adapter = new PickImageAdapter(mContext, 9);
        holder.mGridImage.setAdapter(adapter);
        adapter.setImages(logBean.getImages());
        adapter.setClickListener(new PickImageAdapter.IClickListener() {
            @Override
            public void clickImage(int psn) {
                // mContext must be an Activity for the cast below. The preview gets the current
                // images and the tapped index, and the row position serves as request code so
                // onActivityResult can tell which log entry the result belongs to.
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", adapter.getImages());
                intent.putExtra("selected_image_position", psn);
                intent.putExtra("extra_from_items", true);
                ((Activity) mContext).startActivityForResult(intent, position);
            }
            @Override
            public void clickAdd() {
                // ImagePicker is a shared instance, so this limit applies to the next pick
                // anywhere; with 3 images present the user may pick 9 - 3 = 6 more.
                ImagePicker.getInstance().setSelectLimit(9 - adapter.getImages().size());
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                ((Activity) mContext).startActivityForResult(intent, position);
            }
            @Override
            public void onDelete(ArrayList<ImageItem> data) {
                // The shortened list goes back into the bean; notifyDataSetChanged rebinds the
                // row, which rebuilds the grid from that bean.
                logBean.setImages(data);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills these package-private fields through the generated binding class,
     * using the annotated ids.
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
