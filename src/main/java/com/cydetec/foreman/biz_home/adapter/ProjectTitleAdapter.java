/*
 * Shows a list of strings in a RecyclerView, one row per string, using the platform's
 * simple_list_item_1 layout and binding each row's text1 view to the string at that position.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 套餐风格选择弹框的列表，每行一个风格名
 */
public class ProjectTitleAdapter extends RecyclerView.Adapter<ProjectTitleAdapter.ViewHolder> {
    private Context context;
    /**
     * Must not be null, because getItemCount calls size on it directly; it is held by reference,
     * so changes show only after a notify call.
     */
    private List<String> list;

    public ProjectTitleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's built-in one-line item layout, whose only TextView has the id
        // android.R.id.text1.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a recycled row only sets its text.
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
