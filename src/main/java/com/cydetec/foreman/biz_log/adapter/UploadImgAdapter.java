/*
 * Shows a room row's picked images as a grid and forwards taps to one listener. getItemCount and
 * isAddItem both read mImages.size(), so the extra add cell sits at exactly that index.
 * onBindViewHolder uses the same test to choose between the add icon and an image, and fixes each
 * cell's index into its click handlers.
 */
package com.cydetec.foreman.biz_log.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydetec.foreman.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 日志某一房间行的图片九宫格：已选图片在前，未满 maxImgCount 张时末尾多一格"添加"。
 * 每次回调都带上所在行 pos：点击图片报 onItemClick(view, 位置, pos)，点击添加格报
 * onItemClick(view, -1, pos)，点删除图标报 onItemClick(位置, pos)。
 */
public class UploadImgAdapter extends RecyclerView.Adapter<UploadImgAdapter.ViewHolder> {

    /**
     * 添加格报告的位置
     */
    public static final int IMAGE_ITEM_ADD = -1;

    private Activity mActivity;
    private List<ImageItem> mImages;
    /**
     * Upper bound on shown images; once mImages reaches it, no add cell is counted.
     */
    private int maxImgCount;
    /**
     * 所在房间行的序号
     */
    private int mRowPosition;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnRecyclerViewItemClickListener mListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int pos);

        /**
         * 删除第 pos 行的第 position 张图片
         */
        void onItemClick(int position, int pos);
    }

    /**
     * The list is the row's own list, shown as it is; the caller rebuilds the adapter after it
     * changes the list.
     */
    public UploadImgAdapter(Activity activity, List<ImageItem> images, int maxImgCount, int rowPosition) {
        mActivity = activity;
        mImages = images;
        this.maxImgCount = maxImgCount;
        mRowPosition = rowPosition;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    private boolean isAddItem(int position) {
        return position == mImages.size();
    }

    @Override
    public int getItemCount() {
        // Example with maxImgCount 9: 4 images give 5 cells, with index 4 as the add cell. 9
        // images give 9 cells, and since no position equals 9, isAddItem is never true.
        return mImages.size() < maxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_grid_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The index is captured when the cell is bound. A rebind sets new listeners, so a click
        // reports the position from the cell's latest bind.
        final int index = position;
        if (isAddItem(index)) {
            holder.mImageView.setImageResource(R.mipmap.icon_img_add);
            // The add cell has nothing to delete, so its delete icon is hidden and its delete
            // handler cannot be reached.
            holder.mDeleteView.setVisibility(View.GONE);
        } else {
            ImageItem item = mImages.get(index);
            holder.mDeleteView.setVisibility(View.VISIBLE);
            // Drawn through ImagePicker's configured image loader, using the item's stored path,
            // width and height.
            ImagePicker.getInstance().getImageLoader().displayImage(mActivity, item.path,
                    holder.mImageView, item.width, item.height);
        }
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, isAddItem(index) ? IMAGE_ITEM_ADD : index, mRowPosition);
                }
            }
        });
        holder.mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(index, mRowPosition);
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
