/*
 * Backs a grid of picked images that ends with an add tile while fewer than maxCount images are
 * held. setImages copies the given list into mData, appends an empty ImageItem as that tile and
 * sets isShowAdd, and getImages strips the tile off again. getView binds each cell and sends a tap
 * on the tile to clickAdd and a tap on an image to clickImage. Its delete button removes the
 * entry, rebuilds the list through setImages and reports what remains through onDelete.
 */
package com.cydetec.foreman.View.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydetec.foreman.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PickImageAdapter extends BaseAdapter {

    /**
     * Caches a cell's two child views, so getView looks them up only when it inflates a new cell.
     */
    private static class ImageHolder {
        private ImageView mImageView;
        private RelativeLayout mDeleteIcon;
    }

    public interface IClickListener {
        void clickAdd();

        void onDelete(ArrayList<ImageItem> remains);

        void clickImage(int position);
    }

    private Context mContext;

    private final int maxCount;

    /**
     * Images in display order, plus a trailing empty ImageItem as the add tile when isShowAdd is
     * true.
     */
    private ArrayList<ImageItem> mData;

    /**
     * True exactly when the last entry of mData is the add tile, and setImages sets it each time
     * it rebuilds mData.
     */
    private boolean isShowAdd;

    private IClickListener mClickListener;

    /**
     * @param context context
     * @param maxCount 最大选择数量
     */
    public PickImageAdapter(Context context, int maxCount) {
        mContext = context;
        this.maxCount = maxCount;
        this.setImages(new ArrayList<ImageItem>());
    }

    public void setImages(List<ImageItem> images) {
        // A null list is ignored and leaves the current data and flag unchanged.
        if (images != null) {
            mData = new ArrayList<>(images);
            // With maxCount 9, three images give four entries with the tile last, while nine
            // images give nine entries and no tile.
            if (mData.size() < maxCount) {
                mData.add(new ImageItem());
                isShowAdd = true;
            } else {
                isShowAdd = false;
            }
            Log.d("this","initialSize="+mData.size());
            notifyDataSetChanged();
        }
    }

    public ArrayList<ImageItem> getImages() {
        if (isShowAdd) {
            // Copies the entries before the tile. When there is no tile, the backing list itself
            // is returned.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return mData;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image_layout, parent, false);
            holder = new ImageHolder();
            holder.mImageView = convertView.findViewById(R.id.select_image);
            holder.mDeleteIcon = convertView.findViewById(R.id.delete_container);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        ImageItem imageItem = mData.get(position);
        if (isShowAdd && position == mData.size() - 1) {     //最后一个显示加号图标
            holder.mImageView.setImageResource(R.mipmap.ic_launcher);
            holder.mDeleteIcon.setVisibility(View.GONE);
        } else {
            holder.mDeleteIcon.setVisibility(View.VISIBLE);
            // The context is cast to Activity here, so the adapter must be built with an Activity
            // context.
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, holder.mImageView, imageItem.width, imageItem.height);
        }

        // Listeners are set again on every bind, so a recycled cell always acts on its current
        // position.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    if (isShowAdd && position == mData.size() - 1) {
                        mClickListener.clickAdd();
                    } else {
                        mClickListener.clickImage(position);
                    }
                }
            }
        });
        holder.mDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the removal the tile, if present, is still last, so the sublist drops it
                // and setImages adds a tile back as needed. When the grid was full, removing one
                // image takes it below maxCount and the tile appears. setImages copies the sublist
                // into a new list before it replaces mData.
                mData.remove(position);
                if (isShowAdd) {
                    setImages(mData.subList(0, mData.size() - 1));
                } else {
                    setImages(mData);
                }

                if (mClickListener != null) {
                    // The listener receives the remaining images without the add tile.
                    mClickListener.onDelete(getImages());
                }
            }
        });

        return convertView;
    }
}
