/*
 * Lists attendance records, one row per member with name, post name and number of days attended.
 * setList stores the caller's list and redraws every row. The count comes from ListUtil.getSize,
 * since the list stays null until setList is first called.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.DayStatistic;

import java.util.List;

/**
 * 工地考勤统计：姓名、岗位、出勤天数
 */
public class SignStatisticAdapter extends RecyclerView.Adapter<SignStatisticAdapter.ViewHolder> {
    /**
     * Null until setList is called; the caller's list is kept by reference.
     */
    private List<DayStatistic.AttendanceRecordListBean> list;
    private Context context;

    public SignStatisticAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<DayStatistic.AttendanceRecordListBean> list) {
        this.list = list;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView can add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_statistic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DayStatistic.AttendanceRecordListBean bean = list.get(position);
        holder.tvName.setText(bean.memberName);
        holder.tvPost.setText(bean.memberPostName);
        // The day count is followed by 天 with no space, so a count of 22 shows as 22天; the
        // concatenation also turns the count into text, so setText never receives a number.
        holder.tvDay.setText(bean.attendanceDayCount + "天");
    }

    @Override
    public int getItemCount() {
        // Counts through ListUtil because list is null until setList runs.
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPost, tvDay;

        ViewHolder(View itemView) {
            super(itemView);
            // All three views are looked up once per holder and reused on each bind.
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPost = (TextView) itemView.findViewById(R.id.tvPost);
            tvDay = (TextView) itemView.findViewById(R.id.tvDay);
        }
    }
}
