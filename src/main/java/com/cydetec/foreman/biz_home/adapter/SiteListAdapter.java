/*
 * Lists construction sites in one of three display modes chosen by pos, which is set together with
 * the list in setList. Mode 0 fills the date badge from remainingStartUpTime, and mode 1 fills it
 * from remainingCompletionTime and may show a sign-in entry. Mode 2 shows a fixed 已完工 label, and
 * each mode uses its own badge background. Every row also loads the site picture and shows the
 * site name and area. Tapping the sign-in entry opens WorkCheckActivity for that site.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.WorkCheckActivity;
import com.cydetec.foreman.databinding.ItemSiteBinding;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ImageLoader;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.AllSiteList;

import java.util.List;

/**
 * 工地列表
 */
public class SiteListAdapter extends RecyclerView.Adapter<SiteListAdapter.ViewHolder> {
    private List<AllSiteList.SiteListInfo> list;
    private Context context;
    /**
     * Display mode, one of 0, 1 or 2 as handled in onBindViewHolder; any other value skips the
     * badge and sign-in setup. It starts at 0.
     */
    private int pos=0;

    public SiteListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Changes the list and the mode together, then redraws every row.
     */
    public void setList(List<AllSiteList.SiteListInfo> list,int pos) {
        this.list = list;
        this.pos = pos;
        notifyDataSetChanged();
    }

    public List<AllSiteList.SiteListInfo> getList() {
        return list;
    }

    /**
     * Leaves pos unchanged. Adopts the passed list object when ListUtil reports the current one
     * empty, and otherwise appends to it.
     */
    public void addList(List<AllSiteList.SiteListInfo> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_site, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only modes 0 and 2 hide the sign-in entry outright; mode 1 decides per site below.
        if (pos == 0) {
            holder.bind.tvDate.setText(list.get(position).remainingStartUpTime);
            holder.bind.llSignSIte.setVisibility(View.GONE);
            holder.bind.tvDate.setBackgroundResource(R.drawable.shape_solid_green_corner_3);
        } else if (pos == 1) {
            holder.bind.tvDate.setBackgroundResource(R.drawable.shape_solid_yellow_corner_3);
            // The sign-in entry stays hidden when the stored account type is "1" or the site's
            // isOpenPunch is 0; only otherwise is it shown and given a click handler.
            if ("1".equals(SettingsUtil.getAccountType()) || 0 == list.get(position).isOpenPunch) {
                holder.bind.llSignSIte.setVisibility(View.GONE);
            } else {
                holder.bind.llSignSIte.setVisibility(View.VISIBLE);
                holder.bind.llSignSIte.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WorkCheckActivity.class);
                        // Passes the site's id under the key "id", using the position captured
                        // when the row was bound.
                        intent.putExtra("id", list.get(position).id);
                        context.startActivity(intent);
                    }
                });
            }
            holder.bind.tvDate.setText(list.get(position).remainingCompletionTime);
        } else if (pos == 2) {
            holder.bind.tvDate.setText("已完工");
            holder.bind.tvDate.setBackgroundResource(R.drawable.shape_solid_d6_corner_3);
            holder.bind.llSignSIte.setVisibility(View.GONE);
        }
        // The picture loads through ImageLoader in every mode, after the mode-specific badge
        // setup.
        ImageLoader.getInstance().displayImage(context, holder.bind.avatar, list.get(position).sitePicture);
        holder.bind.avatar.setType(1);
        // Converts a 5 dp corner radius to pixels for the current screen.
        holder.bind.avatar.setRoundRadius(DpUtil.dp2px(context, 5.0F));
        holder.bind.tvName.setText(list.get(position).siteName);
        // The area gets the 面积: prefix and the ㎡ unit, so an area of 1200 shows as 面积:1200㎡.
        holder.bind.tvArea.setText("面积:" + list.get(position).siteArea + "㎡");
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSiteBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
