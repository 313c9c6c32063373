/*
 * Shows one day's attendance records, with one data-bound row per member listing name, post,
 * clock-on time and clock-off time. The list is set or extended from outside, and every change
 * redraws all rows. getItemCount follows the held list through ListUtil.getSize.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSignDayStatisticBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.model.DayStatistic;

import java.util.List;

public class SignDayStatisticAdapter extends RecyclerView.Adapter<SignDayStatisticAdapter.ViewHolder> {
    /**
     * Records to draw; stays null until setList or addList is called.
     */
    private List<DayStatistic.AttendanceRecordListBean> list;
    private Context context;

    public SignDayStatisticAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<DayStatistic.AttendanceRecordListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adopts the passed list object when ListUtil reports the current one empty, and otherwise
     * appends its records to the end.
     */
    public void addList(List<DayStatistic.AttendanceRecordListBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_day_statistic, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind.tvName.setText(list.get(position).memberName);
        holder.bind.tvPost.setText(list.get(position).memberPostName);
        // StringUtil.getTimeFromDateTime converts each stored clock-on and clock-off value into
        // the time text shown in the row.
        holder.bind.tvSignin.setText(StringUtil.getTimeFromDateTime(list.get(position).clockOnTime));
        holder.bind.tvSignout.setText(StringUtil.getTimeFromDateTime(list.get(position).clockOffTime));

    }

    @Override
    public int getItemCount() {
        // The count comes from ListUtil.getSize, so it tracks every setList and addList.
        return ListUtil.getSize(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSignDayStatisticBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind supplies the generated binding used by onBindViewHolder.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
