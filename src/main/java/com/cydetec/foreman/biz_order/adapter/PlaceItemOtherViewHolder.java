/*
 * Shows the single "other" decoration list of a room, which has no base/addition split. fill reads
 * the name and items from the item's base pair, binds the items to a nested adapter, and wires the
 * block so a tap opens SelectBaseItemActivity. The result comes back to the host activity under
 * REQUEST_CODE_SET_MANIFEST_ITEMS, tagged with the row position and ProjectItem.BASIC_TYPE_OTHER.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.ProjectQuoteManifestActivity;
import com.cydetec.foreman.biz_order.activity.SelectBaseItemActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.ProjectItem;
import com.cydetec.foreman.model.ProjectQuoteManifestDecorationItem;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PlaceItemOtherViewHolder extends BasePlaceItemItemViewHolder {
    private RelativeLayout rlOther;
    private RecyclerView rvOther;
    private PlaceItemItemItemAdapter otherAdapter;

    private int placeType;
    private int quotePackageId;
    private int position;

    /**
     * The parameter order here (quotePackageId, orderId, placeType, position) differs from
     * PlaceItemItemViewHolder's constructor, where placeType comes first.
     */
    public PlaceItemOtherViewHolder(View itemView, int quotePackageId, int orderId, int placeType, int position) {
        super(itemView);

        this.position = position;
        this.placeType = placeType;
        this.quotePackageId = quotePackageId;

        rlOther = (RelativeLayout) itemView.findViewById(R.id.rl_item_other_decoration);
        // orderId goes only to the nested adapter; unlike the two fields beside it, it is not kept
        // in a field.
        otherAdapter = new PlaceItemItemItemAdapter(quotePackageId, orderId, placeType, position);
        rvOther = (RecyclerView) itemView.findViewById(R.id.rv_item_other_decoration);
        rvOther.setHasFixedSize(true);
        rvOther.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        rvOther.setAdapter(this.otherAdapter);
    }

    @Override
    public void fill(final ProjectQuoteManifestDecorationItem item) {
        // An "other" item carries its name and list in getBase(); its addition pair is not read
        // here.
        final String name = item.getBase().first;
        ArrayList<ProjectItem> items4OtherClone;
        // The intent needs an ArrayList, so the list is copied; an empty ArrayList is used when
        // ListUtil.isEmpty reports the source as empty.
        if (ListUtil.isEmpty(item.getBase().second)) {
            items4OtherClone = new ArrayList<>();
        } else {
            items4OtherClone = new ArrayList<>(item.getBase().second);
        }
        // The adapter gets the original list, while the click handler gets the copy made at fill
        // time.
        otherAdapter.setContents(item.getBase().second);

        ArrayList<ProjectItem> finalItems4OtherClone = items4OtherClone;
        // throttleFirst drops any clicks within one second of the first, so a double tap opens
        // SelectBaseItemActivity once.
        RxView.clicks(rlOther).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(itemView.getContext(), SelectBaseItemActivity.class);
                intent.putExtra("key:title", name);
                intent.putParcelableArrayListExtra("key:data", finalItems4OtherClone);
                // The other list may add items (add_capability true) and uses project_category 0,
                // the same category as the base list.
                intent.putExtra("key:add_capability", true);
                intent.putExtra("key:project_type", placeType);
                intent.putExtra("key:project_category", 0);
                intent.putExtra("key:decoration_location_type", item.getDecorationLocation());
                intent.putExtra("key:base_quote_package_id", quotePackageId);
                intent.putExtra("key:position_2_return", position);
                // BASIC_TYPE_OTHER (65537) sets this entry apart from the base (0) and addition (1)
                // lists when the result returns under REQUEST_CODE_SET_MANIFEST_ITEMS.
                intent.putExtra("key:base_or_not_2_return", ProjectItem.BASIC_TYPE_OTHER);
                ((Activity) itemView.getContext()).startActivityForResult(intent,
                        ProjectQuoteManifestActivity.REQUEST_CODE_SET_MANIFEST_ITEMS);
            }
        });
    }
}
