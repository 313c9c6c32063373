/*
 * Backs a grid of picked images that can end in an extra "add" tile while there is room for more.
 * setImages copies the given list and appends an empty ImageItem as that tile when the count is
 * below maxCount, and isShowAdd records whether the tile exists. getView, getImages and the delete
 * handler all use isShowAdd to tell the tile apart from real images. Clicks and deletions are sent
 * to an optional IClickListener.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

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

    private Context mContext;
    private ArrayList<ImageItem> mData;
    /**
     * Upper limit of real images; when it is reached, no add tile is shown.
     */
    private final int maxCount;
    /**
     * True when the last entry of mData is the placeholder add tile rather than a picked image.
     */
    private boolean isShowAdd;
    private IClickListener mClickListener;

    public PickImageAdapter(Context context, int maxCount) {
        mContext = context;
        this.maxCount = maxCount;
        setImages(new ArrayList<ImageItem>());
    }

    /**
     * With maxCount 9, three images give four rows (three images plus the tile) and isShowAdd is
     * true; nine images give nine rows and no tile. A null argument changes nothing.
     */
    public void setImages(List<ImageItem> images) {
        if (images != null) {
            mData = new ArrayList<>(images);
            if (mData.size() < maxCount) {
                mData.add(new ImageItem());
                isShowAdd = true;
            }else {
                isShowAdd = false;
            }
            Log.d("this","initialSize="+mData.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the tile from the result; when there is no tile, it returns the backing list itself.
     */
    public ArrayList<ImageItem> getImages() {
        if (isShowAdd) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    public void setClickListener(IClickListener listener) {
        this.mClickListener = listener;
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
            holder.mImageView = (ImageView) convertView.findViewById(R.id.select_image);
            holder.mDeleteIcon = (RelativeLayout) convertView.findViewById(R.id.delete_container);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        ImageItem imageItem = mData.get(position);
        // The last row is drawn as the add icon only when the tile exists, and it has no delete
        // button.
        if (isShowAdd && position == mData.size() - 1) {
            holder.mImageView.setImageResource(R.mipmap.icon_img_add);
            holder.mDeleteIcon.setVisibility(View.GONE);
        } else {
            holder.mDeleteIcon.setVisibility(View.VISIBLE);
            ImagePicker.getInstance().getImageLoader().displayImage(
                    (Activity) mContext, imageItem.path, holder.mImageView, imageItem.width, imageItem.height);
        }

        // The tile reports clickAdd(); any other cell reports its position through clickImage().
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
                // Removing the image and then rebuilding through setImages keeps the tile rule:
                // with a tile, the subList drops the old tile before a new one is added; from a
                // full grid, the size falls below maxCount, so a tile appears.
                mData.remove(position);
                if(isShowAdd){
                    setImages(mData.subList(0, mData.size() - 1));
                }else{
                    setImages(mData);
                }
                if (mClickListener != null) {
                    mClickListener.onDelete(getImages());
                }
            }
        });
        return convertView;
    }

    private static class ImageHolder {
        private ImageView mImageView;
        private RelativeLayout mDeleteIcon;
    }

    /**
     * Receives cell taps and, after each deletion, the remaining real images.
     */
    public interface IClickListener {
        void clickImage(int position);

        void clickAdd();

        void onDelete(ArrayList<ImageItem> images);
    }
}
