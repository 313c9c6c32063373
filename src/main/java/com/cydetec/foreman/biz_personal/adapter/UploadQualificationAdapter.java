/*
 * Grid adapter over a private copy of the chosen images, with an add cell at the end while the
 * count is below the limit. The click listeners read the listener field and the list at tap time,
 * so a listener set after binding still receives taps. The adapter never removes images itself:
 * the listener has to change its own list and pass it back through setImages.
 */
package com.cydetec.foreman.biz_personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydetec.foreman.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的九宫格：已选图片在前，未满 maxImgCount 张时末尾多一格"添加"。
 * 点击图片报 onItemClick(view, 位置)，点击添加格报 onItemClick(view, -1)，点删除图标报 onItemClick(位置)。
 */
public class UploadQualificationAdapter extends RecyclerView.Adapter<UploadQualificationAdapter.ViewHolder> {

    /**
     * 添加格报告的位置
     */
    public static final int IMAGE_ITEM_ADD = -1;

    private Context mContext;
    private int maxImgCount;
    /**
     * This is the adapter's own copy. getImages hands out this same list, so edits made through it
     * reach the grid only after a notify call.
     */
    private ArrayList<ImageItem> mImages;
    private OnRecyclerViewItemClickListener mListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        /**
         * 删除第 position 张图片
         */
        void onItemClick(int position);
    }

    public UploadQualificationAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    /**
     * 复制一份列表后刷新，调用方之后改自己的列表要再调一次
     */
    public void setImages(List<ImageItem> images) {
        mImages = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getImages() {
        return mImages;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    private boolean isAddItem(int position) {
        // The add cell is the slot right after the last image; for example, with 3 images it is
        // position 3.
        return position == mImages.size();
    }

    @Override
    public int getItemCount() {
        // Example with maxImgCount 9: 3 images give 4 cells with the last one as the add cell, and
        // 9 images give 9 cells with no add cell. A list longer than the limit still shows every
        // image.
        return mImages.size() < maxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // pos is final so the click listeners below can capture it.
        final int pos = position;
        if (isAddItem(pos)) {
            holder.mImageView.setImageResource(R.mipmap.icon_img_add);
            holder.mDeleteView.setVisibility(View.GONE);
        } else {
            ImageItem item = mImages.get(pos);
            holder.mDeleteView.setVisibility(View.VISIBLE);
            // The context must be an Activity, or this cast throws.
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path,
                    holder.mImageView, item.width, item.height);
        }
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // isAddItem is checked again at tap time against the current list size.
                    mListener.onItemClick(v, isAddItem(pos) ? IMAGE_ITEM_ADD : pos);
                }
            }
        });
        // This listener is also set on the add cell, where the delete view is hidden.
        holder.mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(pos);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        View mDeleteView;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.select_image);
            mDeleteView = itemView.findViewById(R.id.delete_container);
        }
    }
}
