/*
 * Shows construction log entries as a vertical timeline. Each row has a dot, a connector line, a
 * date, a worker label and up to three photo thumbnails. Rows arrive through setList or addList,
 * and both redraw the whole list. onBindViewHolder styles the first row differently from the rest.
 * It calls showPhase to show a stage heading only where a row's stageType differs from the
 * previous row's, so a run of rows in one stage shares one heading.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSiteDetailPhaseBinding;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.model.SiteDetailBean;

import java.util.List;

public class SitePhaseAdapter extends RecyclerView.Adapter<SitePhaseAdapter.ViewHolder> {
    /**
     * Overwritten with the newest holder each time onCreateViewHolder runs.
     */
    ViewHolder holder;
    private Context context;
    private List<SiteDetailBean.ConstruLogListBean> list;

    public SitePhaseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SiteDetailBean.ConstruLogListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When the current list is null or empty, the given list becomes the backing list itself, so
     * later appends also change that caller's list; otherwise its items go after the existing
     * ones.
     */
    public void addList(List<SiteDetailBean.ConstruLogListBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public SitePhaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_site_detail_phase, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SitePhaseAdapter.ViewHolder holder, final int position) {
        // Hidden first so a recycled holder never keeps the heading of the row it showed before;
        // showPhase turns it back on where needed.
        holder.bind.tvPhase.setVisibility(View.GONE);
        if (position == 0) {
            // The first row has no row above it, so the line above its dot is hidden and the dot
            // is pushed down 40dp; setMargins also sets the other three margins to zero.
            holder.bind.line1.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.bind.circle.getLayoutParams();
            lp.setMargins(0, DpUtil.dp2px(context, 40), 0, 0);
            holder.bind.circle.setLayoutParams(lp);
            // Row 0 always starts a stage group, so it always gets a heading.
            showPhase(holder,position);
        } else {
            holder.bind.line1.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.bind.circle.getLayoutParams();
            // Restores the top margin captured when the holder was built, undoing the 40dp margin
            // if this holder earlier showed row 0.
            lp.topMargin = holder.circleTopMargin;
            holder.bind.circle.setLayoutParams(lp);
            // With stageTypes "1", "1", "2" on rows 0 to 2, headings appear on rows 0 and 2 only.
            if(!list.get(position - 1).stageType.equals(list.get(position).stageType)){
                showPhase(holder,position);
            } else {
                holder.bind.tvPhase.setVisibility(View.GONE);
            }
        }

        holder.bind.tvDate.setText(list.get(position).construDate);
        String name = list.get(position).memberName + "（" + list.get(position).memberTypeName + "）";
        holder.bind.tvWorkerName.setText(name);

        // Recycled holders still hold the thumbnails of their previous row, so these are cleared
        // before new ones are added.
        holder.bind.llContainer.removeAllViews();

        // A thumbnail is a third of the screen width less 66dp, and its height is 68% of that
        // width; on a 1080px screen at density 3, 1080 - 198 = 882, width 294, height (294/100)*68
        // = 199.92, truncated to 199.
        int freeScreenWidth = ScreenUtil.screenWidth() - DpUtil.dp2px(context, 66);
        int marginRight = DpUtil.dp2px(context, 10);
        int singleWidth = freeScreenWidth / 3;
        int singleHeight = (int) (((double) singleWidth / (double) 100) * 68);

        // Adds one thumbnail per picture, up to three, and stops at the first index past the
        // picture count; only the first two get a 10dp right margin.
        for (int i = 0; i < 3; i++) {
            if (i < list.get(position).construPicArray.size()) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(singleWidth, singleHeight);
                if (i != 2) {
                    p.setMargins(0, 0, marginRight, 0);
                }
                holder.bind.llContainer.addView(imageView, p);
                ImageLoaderUtils.loadImage(list.get(position).construPicArray.get(i), imageView);
            } else {
                break;
            }
        }
    }

    /**
     * Makes the heading visible and sets its text from stageType codes "1" to "6"; for any other
     * code the heading is shown but no text is set.
     */
    private void showPhase(SitePhaseAdapter.ViewHolder holder, int position) {
        holder.bind.tvPhase.setVisibility(View.VISIBLE);
        switch (list.get(position).stageType) {
            case "1":
                holder.bind.tvPhase.setText("防水阶段");
                break;
            case "2":
                holder.bind.tvPhase.setText("水电阶段");
                break;
            case "3":
                holder.bind.tvPhase.setText("泥工工程");
                break;
            case "4":
                holder.bind.tvPhase.setText("木工阶段");
                break;
            case "5":
                holder.bind.tvPhase.setText("油漆阶段");
                break;
            case "6":
                holder.bind.tvPhase.setText("竣工阶段");
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSiteDetailPhaseBinding bind;
        int circleTopMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
            // Reads the layout's own top margin for the dot before any bind changes it, so
            // onBindViewHolder can restore it for rows after the first.
            circleTopMargin = ((LinearLayout.LayoutParams) bind.circle.getLayoutParams()).topMargin;
        }
    }
}
