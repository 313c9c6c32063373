/*
 * Abstract RecyclerView holder whose subclasses show one ProjectQuoteManifestDecorationItem
 * through fill.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetec.foreman.model.ProjectQuoteManifestDecorationItem;

public abstract class BasePlaceItemItemViewHolder extends RecyclerView.ViewHolder {

    public BasePlaceItemItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each subclass sets its own views from the given item.
     */
    public abstract void fill(ProjectQuoteManifestDecorationItem serviceGroupItem);

}
