/*
 * Builds the paged construction log timeline. Each row shows a connector line, a date, a worker
 * label and up to three photo thumbnails, and opens the log detail screen when tapped. Rows come
 * from setList or addList. setPageNum and setTotalPages tell the adapter which page was loaded
 * last, so it can tell when the end of the data is on screen. onBindViewHolder uses these values
 * to put a head dot on the first row and a foot dot on the last row, and the foot dot appears only
 * once the final page is loaded.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.ConstructionLogDetailActivity;
import com.cydetec.foreman.databinding.ItemSiteStateLogDetailBinding;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.model.SiteStateLogList;

import java.util.List;

/**
 * 施工日志列表
 */

public class SiteStateLogListAdapter extends RecyclerView.Adapter<SiteStateLogListAdapter.ViewHolder> {
    Context context;
    List<SiteStateLogList.MoreConstruLogListBean> list;
    /**
     * Page loaded most recently, set by the caller; it is compared with totalPages to decide
     * whether the last row closes the timeline.
     */
    int pageNum;
    int totalPages;

    public SiteStateLogListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SiteStateLogList.MoreConstruLogListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When the current list is null or empty, the given list becomes the backing list itself;
     * otherwise its items are appended, and the whole list is redrawn.
     */
    public void addList(List<SiteStateLogList.MoreConstruLogListBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<SiteStateLogList.MoreConstruLogListBean> getList() {
        return list;
    }

    @Override
    public SiteStateLogListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_site_state_log_detail, parent, false);
        return new SiteStateLogListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SiteStateLogListAdapter.ViewHolder holder, final int position) {
        if (position == 0) {
            holder.childBind.circleHead.setVisibility(View.VISIBLE);
            holder.childBind.circleFoot.setVisibility(View.GONE);
            LinearLayout.LayoutParams lpCircleHead = (LinearLayout.LayoutParams) holder.childBind.circleHead.getLayoutParams();
            lpCircleHead.setMargins(0, DpUtil.dp2px(context, 29), 0, 0);
            holder.childBind.circleHead.setLayoutParams(lpCircleHead);
            LinearLayout.LayoutParams lpLine = (LinearLayout.LayoutParams) holder.childBind.line.getLayoutParams();
            lpLine.setMargins(DpUtil.dp2px(context, 18), 0, 0, 0);
            holder.childBind.line.setLayoutParams(lpLine);
            // If the first row is also the last row of the final page, it shows both dots.
            // Example: with totalPages 3, pageNum 3 and 25 rows, only row 24 matches; with pageNum
            // 2 no row does, because more pages can still arrive.
            if (pageNum == totalPages && position == ListUtil.getSize(list) - 1) {
                holder.childBind.circleFoot.setVisibility(View.VISIBLE);
            }
        } else {
            // Last row of the final page mirrors the first row: no head dot, a foot dot with a
            // 29dp bottom margin, and the line at 18dp.
            if (pageNum == totalPages && position == ListUtil.getSize(list) - 1) {
                holder.childBind.circleHead.setVisibility(View.GONE);
                holder.childBind.circleFoot.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lpCircleFoot = (LinearLayout.LayoutParams) holder.childBind.circleFoot.getLayoutParams();
                lpCircleFoot.setMargins(0, 0, 0, DpUtil.dp2px(context, 29));
                holder.childBind.circleFoot.setLayoutParams(lpCircleFoot);
                LinearLayout.LayoutParams lpLine = (LinearLayout.LayoutParams) holder.childBind.line.getLayoutParams();
                lpLine.setMargins(DpUtil.dp2px(context, 18), 0, 0, 0);
                holder.childBind.line.setLayoutParams(lpLine);

            } else {
                // Middle rows have no dots and shift the line to 22dp. Every branch sets the line
                // margin and the visibility of both dots, so a recycled holder loses the styling
                // of its earlier row.
                holder.childBind.circleHead.setVisibility(View.GONE);
                holder.childBind.circleFoot.setVisibility(View.GONE);
                LinearLayout.LayoutParams lpLine = (LinearLayout.LayoutParams) holder.childBind.line.getLayoutParams();
                lpLine.setMargins(DpUtil.dp2px(context, 22), 0, 0, 0);
                holder.childBind.line.setLayoutParams(lpLine);
            }
        }

        holder.childBind.tvDate.setText(list.get(position).construDate);
        String name = list.get(position).memberName + "（" + list.get(position).memberTypeName + "）";
        holder.childBind.tvWorkerName.setText(name);

        // Recycled holders still contain their previous row's thumbnails, so these are removed
        // first.
        holder.childBind.llContainer.removeAllViews();

        // Same sizing as the phase timeline: on a 1080px screen at density 3, width (1080 - 198) /
        // 3 = 294 and height (294/100)*68 = 199.92, truncated to 199.
        int freeScreenWidth = ScreenUtil.screenWidth() - DpUtil.dp2px(context, 66);
        int marginRight = DpUtil.dp2px(context, 10);
        int singleWidth = freeScreenWidth / 3;
        int singleHeight = (int) (((double) singleWidth / (double) 100) * 68);

        for (int i = 0; i < 3; i++) {
            // Adds at most three thumbnails and stops at the first index past the row's picture
            // count; the third gets no right margin.
            if (i < ListUtil.getSize(list.get(position).construPicArray)) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(singleWidth, singleHeight);
                if (i != 2) {
                    p.setMargins(0, 0, marginRight, 0);
                }
                holder.childBind.llContainer.addView(imageView, p);
                // Glide loads each picture into its thumbnail asynchronously.
                Glide.with(context).load(list.get(position).construPicArray.get(i)).into(imageView);
            } else {
                break;
            }
        }

        // Tapping the log area starts ConstructionLogDetailActivity with the row's id under the
        // "logId" extra; the listener looks the row up by the position captured when it was bound.
        holder.childBind.llLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ConstructionLogDetailActivity.class);
                intent.putExtra("logId", list.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSiteStateLogDetailBinding childBind;

        public ViewHolder(View itemView) {
            super(itemView);
            childBind = DataBindingUtil.bind(itemView);
        }
    }
}
