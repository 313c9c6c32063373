/*
 * Plain RecyclerView holder that only keeps the row view it is given.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EditBaseItemViewHolder extends RecyclerView.ViewHolder {
    public EditBaseItemViewHolder(View itemView) {
        super(itemView);
    }
}
