/*
 * A non-scrolling grid of image thumbnails built from a list of path or URL strings, with every
 * cell sized from the measured width. The constructor reads the scale, column count and spacing
 * from XML attributes. onMeasure derives the cell width once, and the inner adapter applies it to
 * each newly inflated cell and loads the image. Tapping a cell opens ImageBrowseActivity on the
 * whole list. When deletion is enabled, a long press asks for confirmation, removes the entry and
 * reports the shortened list to an onImageDeleteListener.
 */
package com.cydetec.foreman.infrastructure.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.ImageBrowseActivity;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowImageGrideView extends NoScrollGridView {
    /**
     * The grid's own copy of the images. setList copies into it, and deletions remove from it
     * directly.
     */
    private List<String> listPic = new ArrayList<>();
    private float scale;
    private int numColumns;
    private int horizontalSpacing;
    private int picW;
    private ChooseImageAdapter adapter;
    private boolean canDelete;
    private onImageDeleteListener listener;

    public ShowImageGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read through the generated ChooseImageGrideView_* indices of the
        // ChooseImageGrideView styleable. Defaults are scale 1, one column and no spacing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChooseImageGrideView);
        if (typedArray != null) {
            scale = typedArray.getFloat(R.styleable.ChooseImageGrideView_cigv_scale, 1);
            numColumns = typedArray.getInt(R.styleable.ChooseImageGrideView_cigv_numColumns, 1);
            horizontalSpacing = typedArray.getDimensionPixelOffset(R.styleable.ChooseImageGrideView_cigv_horizontalSpacing, 0);
            typedArray.recycle();
        }
        adapter = new ChooseImageAdapter();
        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cell width is computed only on the first measure, while picW is still 0, so later
        // width changes keep the first value. For example, a width of 1000, padding of 20 on each
        // side, 3 columns and spacing of 10 give (1000 - 40 - 20) / 3 = 313 pixels.
        if (picW <= 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            picW = (width - getPaddingLeft() - getPaddingRight() - (numColumns - 1) * horizontalSpacing) / numColumns;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setList(List<String> listPic) {
        this.listPic.clear();
        this.listPic.addAll(listPic);
        // A fresh adapter is attached after the copy so the grid rebuilds its cells for the new
        // list.
        adapter = new ChooseImageAdapter();
        setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    private class ChooseImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ListUtil.getSize(listPic);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_image, parent, false);
                holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
                // The size is set only when a cell is inflated, and recycled cells keep it. The
                // height is picW divided by scale, so picW 313 with scale 0.75 gives 417, and
                // scale 1 gives a square.
                ViewGroup.LayoutParams lp = holder.img_pic.getLayoutParams();
                lp.width = picW;
                lp.height = (int) (picW / scale);
                holder.img_pic.setLayoutParams(lp);
                holder.ib_close = (ImageButton) convertView.findViewById(R.id.ib_close);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImageLoaderUtils.loadImage(listPic.get(position).contains("http") ? listPic.get(position) : listPic.get(position), holder.img_pic);

            holder.img_pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ImageBrowseActivity.class);
                    // The viewer receives every image as a String array, plus the tapped index as
                    // position.
                    intent.putExtra("img", listPic.toArray(new String[listPic.size()]));
                    intent.putExtra("position", position);
                    getContext().startActivity(intent);
                }
            });
            // canDelete is read here when the cell is bound, so setCanDelete affects only cells
            // bound after it is called.
            if (canDelete) {
                holder.img_pic.setOnLongClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);
                    builder.setTitle("提示");
                    builder.setMessage("是否删除这张照片");
                    builder.setPositiveButton("确定", (dialog1, which) -> {
                        // Removes by the index captured when this cell was bound. It then
                        // refreshes the grid and passes the listener the same internal list, not a
                        // copy.
                        listPic.remove(position);
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onDelete(listPic);
                        }
                    });
                    builder.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss()).show();
                    return true;
                });
            }

            // The close button in the item layout is hidden for every cell, so deletion goes only
            // through the long-press dialog.
            holder.ib_close.setVisibility(GONE);
            return convertView;
        }
    }

    public void setOnImageDeleteListener(onImageDeleteListener listener) {
        this.listener = listener;
    }

    public interface onImageDeleteListener {
        void onDelete(List<String> images);
    }

    private static class ViewHolder {
        ImageView img_pic;
        ImageButton ib_close;
    }
}
