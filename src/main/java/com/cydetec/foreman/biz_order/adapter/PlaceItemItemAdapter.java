/*
 * Second level of the quote manifest: a RecyclerView adapter over the decoration items of one
 * manifest. It picks a normal or an "other" layout for each item from the item's own type code.
 * Each holder is built with the place type, quote package id, owner order id and the position set
 * through setPosition, and is then filled with its item on bind.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.ProjectQuoteManifestDecorationItem;

import java.util.ArrayList;

public class PlaceItemItemAdapter extends RecyclerView.Adapter<BasePlaceItemItemViewHolder> {
    /**
     * These are the only getType values this adapter accepts; any other value makes
     * onCreateViewHolder throw IllegalStateException.
     */
    private static final int TYPE_NORMAL = 10000;
    private static final int TYPE_OTHER = 10001;

    private int quotePackageId;
    private int ownerOrderId;
    private int placeType;
    /**
     * Index of the enclosing manifest, read only when a holder is created. setPosition must run
     * before the list first lays out, because holders built earlier keep the value they were made
     * with.
     */
    private int position;

    private ArrayList<ProjectQuoteManifestDecorationItem> contents = new ArrayList<>();

    public PlaceItemItemAdapter(int placeType, int quotePackageId, int ownerOrderId) {
        this.placeType = placeType;
        this.quotePackageId = quotePackageId;
        this.ownerOrderId = ownerOrderId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Null or empty input is ignored and the previous rows stay.
     */
    public void setContents(ArrayList<ProjectQuoteManifestDecorationItem> contents) {
        if (contents != null && contents.size() != 0) {
            this.contents.clear();
            this.contents.addAll(contents);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The superclass result is discarded; the item's own type code is used as the view type.
        super.getItemViewType(position);
        return contents.get(position).getType();
    }

    @Override
    public BasePlaceItemItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BasePlaceItemItemViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_NORMAL:
                view = layoutInflater.inflate(R.layout.recycler_item_project_quote_manifest_2nd_layer, parent, false);
                holder = new PlaceItemItemViewHolder(view, placeType, quotePackageId, ownerOrderId, position);
                break;
            case TYPE_OTHER:
                view = layoutInflater.inflate(R.layout.recycler_item_project_quote_manifest_2nd_other, parent, false);
                // This constructor takes quotePackageId and ownerOrderId before placeType, unlike
                // PlaceItemItemViewHolder, which takes placeType first.
                holder = new PlaceItemOtherViewHolder(view, quotePackageId, ownerOrderId, placeType, position);
                break;
            default:
                throw new IllegalStateException("The type of this object is not either TYPE_NORMAL or TYPE_OTHER");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BasePlaceItemItemViewHolder holder, int position) {
        holder.fill(contents.get(position));
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }
}
