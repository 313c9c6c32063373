/*
 * Backs a grid of log images. Each cell inflates log_detail_grid_item and loads the url at its
 * position into preview_itemIv through ImageLoaderUtils, and setData swaps the url list and
 * redraws the grid.
 */
package com.cydetec.foreman.biz_log.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 日志详情的图片九宫格，数据为图片地址
 */
public class CheckLogAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mUrls;

    public CheckLogAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    public void setData(List<String> urls) {
        mUrls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells before data arrives.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return mUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one and inflates only when it does not; the
        // image view is looked up again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.log_detail_grid_item, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.preview_itemIv);
        ImageLoaderUtils.loadImage(mUrls.get(position), imageView);
        return convertView;
    }
}
