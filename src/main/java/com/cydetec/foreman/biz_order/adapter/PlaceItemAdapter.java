/*
 * Top level of the quote manifest list: a RecyclerView adapter over ProjectQuoteManifest entries.
 * Each entry is bound by a PlaceItemViewHolder built with the place type, quote package id and
 * order id held here. setContents loads the manifests. updateDataSetting swaps one project item
 * inside a manifest, and setReturnedData replaces a whole project list. Both pick the target list
 * by decoration location and basic type and then redraw every row. getContents hands out a
 * read-only view of the held list.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.ProjectItem;
import com.cydetec.foreman.model.ProjectQuoteManifest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaceItemAdapter extends RecyclerView.Adapter<PlaceItemViewHolder> {
    /**
     * Passed unchanged to every PlaceItemViewHolder this adapter creates.
     */
    private int placeType;
    private int orderId;
    private int quotePackageId;

    /**
     * The adapter keeps its own list, and setContents copies elements into it. Later adds or
     * removals on the caller's list therefore do not change the rows shown here.
     */
    private ArrayList<ProjectQuoteManifest> contents = new ArrayList<>();

    public PlaceItemAdapter(int placeType, int quotePackageId, int orderId) {
        this.placeType = placeType;
        this.quotePackageId = quotePackageId;
        this.orderId = orderId;
    }


    /**
     * Null or empty input is ignored and the previous rows stay shown, so this call cannot clear
     * the adapter.
     */
    public void setContents(ArrayList<ProjectQuoteManifest> contents) {
        if (contents != null && contents.size() != 0) {
            this.contents.clear();
            this.contents.addAll(contents);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the element at projectPosition in one list of the manifest at manifestPosition.
     * decorationLocation 1, 2 and 3 pick the ground, wall or top getters; within those, basicType
     * 0 picks the foundation list and 1 the supplement list. Value 4 picks the other list and
     * ignores basicType. Any other value changes nothing but still redraws. An out-of-range
     * position makes List.get or List.set throw IndexOutOfBoundsException.
     */
    public void updateDataSetting(ProjectItem item, int manifestPosition, int projectPosition, int decorationLocation, int basicType) {
        // A null item returns before any lookup or redraw.
        if (item == null) {
            return;
        }

        ProjectQuoteManifest manifest = contents.get(manifestPosition);

        switch (decorationLocation) {
            //地面项目
            case 1:

                if (basicType == 0) {
                    List<ProjectItem> baseGround = manifest.getGroundFoundationList();
                    baseGround.set(projectPosition, item);
                }

                if (basicType == 1) {
                    List<ProjectItem> additionGround = manifest.getGroundSupplementList();
                    additionGround.set(projectPosition, item);
                }
                break;
            //墙面项目
            case 2:

                if (basicType == 0) {
                    List<ProjectItem> baseWall = manifest.getWallFoundationList();
                    baseWall.set(projectPosition, item);
                }
                if (basicType == 1) {
                    List<ProjectItem> additionWall = manifest.getWallSuppleProjectList();
                    additionWall.set(projectPosition, item);
                }
                break;
            //顶面项目
            case 3:

                if (basicType == 0) {
                    List<ProjectItem> baseCeiling = manifest.getTopFoundationList();
                    baseCeiling.set(projectPosition, item);
                }
                if (basicType == 1) {
                    List<ProjectItem> additionCeiling = manifest.getTopSuppleProjectList();
                    additionCeiling.set(projectPosition, item);
                }
                break;
            //其他项目
            case 4:

                List<ProjectItem> baseOther = manifest.getOtherSuppleProject();
                baseOther.set(projectPosition, item);
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the chosen list and adds all of items. The list is picked the same way as in
     * updateDataSetting, with position indexing the manifest. There is no null check here, so
     * items must not be null or addAll throws NullPointerException.
     */
    public void setReturnedData(List<ProjectItem> items, int decorationLocationType, int position, int basicType) {
        ProjectQuoteManifest manifest = contents.get(position);

        switch (decorationLocationType) {
            //地面
            case 1:


                if (basicType == 0) {
                    List<ProjectItem> baseGround = manifest.getGroundFoundationList();
                    baseGround.clear();
                    baseGround.addAll(items);
                }
                if (basicType == 1) {
                    List<ProjectItem> additionGround = manifest.getGroundSupplementList();

                    additionGround.clear();
                    additionGround.addAll(items);

                }
                break;

            //墙面
            case 2:

                if (basicType == 0) {
                    List<ProjectItem> baseWall = manifest.getWallFoundationList();
                    baseWall.clear();
                    baseWall.addAll(items);


                }
                if (basicType == 1) {
                    List<ProjectItem> additionWall = manifest.getWallSuppleProjectList();
                    additionWall.clear();
                    additionWall.addAll(items);
                }
                break;

            //顶面
            case 3:

                if (basicType == 0) {
                    List<ProjectItem> baseCeiling = manifest.getTopFoundationList();
                    baseCeiling.clear();
                    baseCeiling.addAll(items);
                }
                if (basicType == 1) {
                    List<ProjectItem> additionCeiling = manifest.getTopSuppleProjectList();
                    additionCeiling.clear();
                    additionCeiling.addAll(items);
                }
                break;

            //其他
            case 4:

                List<ProjectItem> baseOther = manifest.getOtherSuppleProject();
                baseOther.clear();
                baseOther.addAll(items);

                break;

        }
        notifyDataSetChanged();

    }

    /**
     * Writes through this view throw UnsupportedOperationException. The manifests inside are the
     * same objects the adapter holds, so changing one changes what is shown.
     */
    public List<ProjectQuoteManifest> getContents() {
        return Collections.unmodifiableList(contents);
    }

    @Override
    public PlaceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_project_quote_manifest_1st_layer, parent, false);
        return new PlaceItemViewHolder(view, placeType, quotePackageId, orderId);
    }

    @Override
    public void onBindViewHolder(PlaceItemViewHolder holder, int position) {
        // Hands the whole manifest to the holder, which fills its own views and nested lists.
        holder.fill(contents.get(position));
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }
}
