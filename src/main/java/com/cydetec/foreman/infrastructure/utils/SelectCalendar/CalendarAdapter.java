/*
 * Binds a list of day entries to month-grid cells, each cell a vertical pair of text views built
 * in code rather than inflated. updateAdapter swaps in a new list and a selected position together
 * and then redraws; -1, the initial value, selects no cell. Every bind first resets the state a
 * recycled cell may carry, then chooses blank, selected or normal styling.
 */
package com.cydetec.foreman.infrastructure.utils.SelectCalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 月历格子：日期一行、记工人数一行。今天蓝字，不可选的日期灰字，
 * 选中的格子（updateAdapter 给的位置）绿底白字；day 为 0 的格子是空格。
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_TODAY = Color.parseColor("#4998F0");
    private static final int COLOR_DISABLED = Color.parseColor("#BBBBBB");
    private static final int COLOR_SELECTED = Color.parseColor("#2EB872");
    private static final int COLOR_WORKERS = Color.parseColor("#2EB872");

    private final Context mContext;
    private List<ManHourBean> mList;
    private int mSelected = -1;

    public CalendarAdapter(Context context, List<ManHourBean> list) {
        mContext = context;
        mList = list;
    }

    /** 换数据，并把 selected 位置的格子标为选中 */
    public void updateAdapter(List<ManHourBean> list, int selected) {
        mList = list;
        mSelected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // 44 dp is converted by hand with the screen density and truncated rather than
            // rounded.
            int height = (int) (44 * mContext.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = new ViewHolder();
            holder.tvDay = new TextView(mContext);
            holder.tvDay.setTextSize(15);
            holder.tvDay.setGravity(Gravity.CENTER);
            holder.tvWorkers = new TextView(mContext);
            holder.tvWorkers.setTextSize(10);
            holder.tvWorkers.setGravity(Gravity.CENTER);
            cell.addView(holder.tvDay);
            cell.addView(holder.tvWorkers);
            // The holder is stored as the tag so that recycled cells skip rebuilding.
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManHourBean bean = mList.get(position);
        // A recycled cell may still carry the green selected background, so the background is
        // cleared before every bind.
        convertView.setBackground(null);
        // Day 0 marks a padding cell; both texts are emptied so recycled digits do not show, and
        // colors are left unchanged since no text is drawn.
        if (bean.getDay() == 0) {
            holder.tvDay.setText("");
            holder.tvWorkers.setText("");
            return convertView;
        }
        holder.tvDay.setText(String.valueOf(bean.getDay()));
        // A worker count of 0 or less shows nothing; otherwise the count is shown followed by 人.
        holder.tvWorkers.setText(bean.getNumberWorkers() > 0 ? bean.getNumberWorkers() + "人" : "");
        // Selection takes priority over today and disabled styling.
        if (position == mSelected) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(COLOR_SELECTED);
            bg.setCornerRadius(6 * mContext.getResources().getDisplayMetrics().density);
            convertView.setBackground(bg);
            holder.tvDay.setTextColor(Color.WHITE);
            holder.tvWorkers.setTextColor(Color.WHITE);
        } else {
            // Today is checked before disabled, so today stays blue even when it is also disabled.
            // Both text colors are set in each branch because recycled views keep the last colors
            // they had.
            holder.tvDay.setTextColor(bean.isToday() ? COLOR_TODAY : bean.isDisabled() ? COLOR_DISABLED : COLOR_NORMAL);
            holder.tvWorkers.setTextColor(COLOR_WORKERS);
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tvDay;
        TextView tvWorkers;
    }
}
