/*
 * Third level of the quote manifest: a RecyclerView adapter over the ProjectItem rows of one list
 * inside one manifest. Each holder is built with the ids, place type, manifest position,
 * decoration location and basic type held here, so it can start editing with those coordinates. It
 * is then filled with its item plus the row count.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.ProjectItem;

import java.util.ArrayList;
import java.util.List;

public class PlaceItemItemItemAdapter extends RecyclerView.Adapter<PlaceItemItemItemViewHolder> {

    private int quotePackageId;
    private int ownerOrderId;
    private int placeType;
    private int position;
    private int decorationLocation;
    private int basicType;

    private ArrayList<ProjectItem> contents = new ArrayList<>();

    public PlaceItemItemItemAdapter(int quotePackageId, int ownerOrderId, int placeType, int position) {
        this.quotePackageId = quotePackageId;
        this.ownerOrderId = ownerOrderId;
        this.placeType = placeType;
        this.position = position;
    }

    /**
     * basicType and decorationLocation are read only in onCreateViewHolder, so both setters must
     * run before holders are created. Holders already built keep the old values.
     */
    public void setBasicType(int basicType) {
        this.basicType = basicType;
    }

    public void setDecorationLocation(int decorationLocation) {
        this.decorationLocation = decorationLocation;
    }

    /**
     * Unlike the other adapters, a null list clears the rows instead of being ignored.
     */
    public void setContents(List<ProjectItem> contents) {
        if (contents == null) {
            contents = new ArrayList<>();
        }
        this.contents.clear();
        this.contents.addAll(contents);
        notifyDataSetChanged();
    }


    @Override
    public PlaceItemItemItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_project_quote_manifest_3rd_layer, parent, false);
        return new PlaceItemItemItemViewHolder(view, quotePackageId, ownerOrderId, placeType, position, decorationLocation, basicType);
    }

    @Override
    public void onBindViewHolder(PlaceItemItemItemViewHolder holder, int position) {
        // The row count lets the holder hide the divider on the last row.
        holder.fill(contents.get(position), getItemCount());
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

}
