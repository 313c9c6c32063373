/*
 * RecyclerView adapter over EditBaseItemViewHolder that reports zero items, so the list never
 * creates or binds a row.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class EditBaseItemAdapter extends RecyclerView.Adapter<EditBaseItemViewHolder> {
    @Override
    public EditBaseItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(EditBaseItemViewHolder editBaseItemViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
