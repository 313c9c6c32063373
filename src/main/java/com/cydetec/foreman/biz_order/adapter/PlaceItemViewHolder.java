/*
 * Binds one room of a quote manifest: it shows an icon chosen by apartment type, plus the name,
 * perimeter, area and layer height. It then builds four decoration rows for a nested
 * PlaceItemItemAdapter. Ground, wall and top each pair a base list with a supplement list and
 * carry locations 1 to 3. A fourth "other" row carries one list and location 4. The nested adapter
 * also gets this holder's adapter position, so that selections made deeper down can be sent back
 * to the right room.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.ProjectQuoteManifest;
import com.cydetec.foreman.model.ProjectQuoteManifestDecorationItem;

import java.util.ArrayList;
import java.util.Locale;

public class PlaceItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView ivIconPlace;
    private TextView tvName;
    private TextView tvPerimeter;
    private TextView tvArea;
    private TextView tvLayerHeight;
    private RecyclerView rvProjects;
    private PlaceItemItemAdapter projectsAdapter;

    /**
     * The ids are passed straight to PlaceItemItemAdapter in the order placeType, quotePackageId,
     * orderId.
     */
    public PlaceItemViewHolder(View itemView, int placeType, int quotePackageId, int orderId) {
        super(itemView);
        ivIconPlace = (ImageView) itemView.findViewById(R.id.iv_item_icon_place);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
        tvPerimeter = (TextView) itemView.findViewById(R.id.tv_item_perimeter);
        tvArea = (TextView) itemView.findViewById(R.id.tv_item_area);
        tvLayerHeight = (TextView) itemView.findViewById(R.id.tv_item_layer_height);
        rvProjects = (RecyclerView) itemView.findViewById(R.id.rv_item_projects_wrapper);
        rvProjects.setHasFixedSize(true);
        rvProjects.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        projectsAdapter = new PlaceItemItemAdapter(placeType, quotePackageId, orderId);
        rvProjects.setAdapter(projectsAdapter);
    }

    public void fill(ProjectQuoteManifest manifest) {
        // There is no default branch, so an apartment type not listed here sets no icon.
        switch (manifest.getApartmentType()) {
            case ProjectQuoteManifest.APARTMENT_TYPE_ROOM://卧室
                ivIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_bedroom);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_HALL://客厅
                ivIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_living_room);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_KITCHEN://厨房
                ivIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_kitchen);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_TOILET://卫生间
                ivIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_bathroom);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_BALCONY://阳台
                ivIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_balcony);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_GANGWAY://过道
                ivIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_entrance);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_SYNTHESIZE://整体
                ivIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_overall);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_SOFTDRESS://软装
                ivIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_softdress);
                break;
        }

        tvName.setText(manifest.getName());
        // Locale.ENGLISH fixes the decimal separator to a dot; %.2f always prints two decimals, so
        // a perimeter of 3.5 shows as "3.50m".
        tvPerimeter.setText(String.format(Locale.ENGLISH, "周长：%.2fm", manifest.getPerimeter()));
        tvArea.setText(String.format(Locale.ENGLISH, "面积：%.2fm²", manifest.getArea()));
        tvLayerHeight.setText(String.format(Locale.ENGLISH, "层高：%.2fm", manifest.getHeight()));

        // The last argument of each row is its decoration location, 1 for ground, 2 for wall, 3
        // for top and 4 for other. The nested holders send it on as key:decoration_location_type.
        ArrayList<ProjectQuoteManifestDecorationItem> res = new ArrayList<>();
        res.add(new ProjectQuoteManifestDecorationItem("地面装修基础项", manifest.getGroundFoundationList(), "地面装修补充项", manifest.getGroundSupplementList(), 1));
        res.add(new ProjectQuoteManifestDecorationItem("墙面装修基础项", manifest.getWallFoundationList(), "墙面装修补充项", manifest.getWallSuppleProjectList(), 2));
        res.add(new ProjectQuoteManifestDecorationItem("顶面装修基础项", manifest.getTopFoundationList(), "顶面装修补充项", manifest.getTopSuppleProjectList(), 3));
        // The "other" row uses the constructor that takes a single name and list.
        // PlaceItemOtherViewHolder reads it back through getBase().
        res.add(new ProjectQuoteManifestDecorationItem("其他装修", manifest.getOtherSuppleProject(), 4));

        projectsAdapter.setContents(res);
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no adapter
        // position, so the value passed on is only meaningful when fill runs during binding.
        projectsAdapter.setPosition(getAdapterPosition());
    }
}
