/*
 * Shows one decoration area of a room as two lists, the base items and the addition items, each in
 * its own nested RecyclerView. The constructor keeps the ids that both click handlers need. fill
 * binds the names and lists from a ProjectQuoteManifestDecorationItem. Tapping either header opens
 * SelectBaseItemActivity with a copy of that list. The result comes back to the host activity
 * under REQUEST_CODE_SET_MANIFEST_ITEMS, tagged with the row position and 0 for base or 1 for
 * addition.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.ProjectQuoteManifestActivity;
import com.cydetec.foreman.biz_order.activity.SelectBaseItemActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.ProjectItem;
import com.cydetec.foreman.model.ProjectQuoteManifestDecorationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PlaceItemItemViewHolder extends BasePlaceItemItemViewHolder {
    private RelativeLayout rlItemBase;
    private RelativeLayout rlItemAddition;
    private TextView tvBaseName;
    private TextView tvAdditionName;
    private RecyclerView rvBase;
    private RecyclerView rvAddition;
    private PlaceItemItemItemAdapter baseAdapter;
    private PlaceItemItemItemAdapter additionAdapter;

    /**
     * These ids are kept only so the click handlers can send them as intent extras; position tells
     * the receiving activity which outer row the result belongs to.
     */
    private int placeType;
    private int quotePackageId;
    private int position;
    private int orderId;

    /**
     * The parameters come in the order placeType, quotePackageId, orderId, position, which differs
     * from PlaceItemOtherViewHolder's constructor (quotePackageId, orderId, placeType, position),
     * so callers must match each one by name.
     */
    public PlaceItemItemViewHolder(View itemView, int placeType, int quotePackageId, int orderId, int position) {
        super(itemView);

        this.quotePackageId = quotePackageId;
        this.placeType = placeType;

        rlItemAddition = (RelativeLayout) itemView.findViewById(R.id.rl_item_addition);
        rlItemBase = (RelativeLayout) itemView.findViewById(R.id.rl_item_base);
        // Both nested adapters get the same ids in the adapter's own order (quotePackageId,
        // orderId, placeType, position). They differ only in the basic type that fill sets later.
        baseAdapter = new PlaceItemItemItemAdapter(quotePackageId, orderId, placeType, position);
        additionAdapter = new PlaceItemItemItemAdapter(quotePackageId, orderId, placeType, position);
        tvBaseName = (TextView) itemView.findViewById(R.id.tv_item_decoration_base_name);
        tvAdditionName = (TextView) itemView.findViewById(R.id.tv_item_decoration_addition_name);
        rvBase = (RecyclerView) itemView.findViewById(R.id.rv_item_base);
        // Each nested list is a plain vertical LinearLayoutManager list; setHasFixedSize lets
        // RecyclerView skip a re-layout of itself when only the adapter contents change.
        rvBase.setHasFixedSize(true);
        rvBase.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        rvBase.setAdapter(baseAdapter);

        rvAddition = (RecyclerView) itemView.findViewById(R.id.rv_item_addition);
        rvAddition.setHasFixedSize(true);
        rvAddition.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        rvAddition.setAdapter(additionAdapter);
        this.position = position;
        this.orderId = orderId;
    }

    @Override
    public void fill(final ProjectQuoteManifestDecorationItem item) {
        // getBase() and getAddition() hold a name in first and a list of ProjectItem in second.
        String baseName = item.getBase().first;
        final String additionName = item.getAddition().first;
        List<ProjectItem> baseItems = item.getBase().second;
        List<ProjectItem> additionItems = item.getAddition().second;

        // The two adapters get the same decoration location, but different basic types
        // (BASIC_TYPE_BASE versus BASIC_TYPE_ADDITION), which is what keeps the two lists apart.
        tvBaseName.setText(baseName);
        tvAdditionName.setText(item.getAddition().first);
        baseAdapter.setContents(baseItems);
        baseAdapter.setDecorationLocation(item.getDecorationLocation());
        baseAdapter.setBasicType(ProjectItem.BASIC_TYPE_BASE);
        additionAdapter.setContents(additionItems);
        additionAdapter.setDecorationLocation(item.getDecorationLocation());
        additionAdapter.setBasicType(ProjectItem.BASIC_TYPE_ADDITION);

        // The intents need an ArrayList, so each list is copied when fill runs; when
        // ListUtil.isEmpty reports a list as empty, an empty ArrayList is sent instead.
        ArrayList<ProjectItem> items4BaseClone;
        ArrayList<ProjectItem> items4AdditionClone;
        if (!ListUtil.isEmpty(baseItems)) {
            items4BaseClone = new ArrayList<>(baseItems);
        } else {
            items4BaseClone = new ArrayList<>();
        }
        if (!ListUtil.isEmpty(additionItems)) {
            items4AdditionClone = new ArrayList<>(additionItems);
        } else {
            items4AdditionClone = new ArrayList<>();
        }

        // Effectively final aliases, so the anonymous click handlers can capture the copies; the
        // copy sent is the snapshot from this fill call.
        ArrayList<ProjectItem> finalBaseItems = items4BaseClone;
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap starts SelectBaseItemActivity once.
        RxView.clicks(rlItemBase).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The result comes back to the host activity's onActivityResult with request code
                // REQUEST_CODE_SET_MANIFEST_ITEMS. key:position_2_return and
                // key:base_or_not_2_return let it find which list to update. The cast requires
                // itemView's context to be an Activity.
                Intent intent = new Intent(itemView.getContext(), SelectBaseItemActivity.class);
                intent.putExtra("key:title", baseName);
                intent.putParcelableArrayListExtra("key:data", finalBaseItems);
                // Base list: add_capability false, project_category 0 and base_or_not_2_return 0;
                // the addition handler sends true, 1 and 1 in the same slots.
                intent.putExtra("key:add_capability", false);
                intent.putExtra("key:project_type", placeType);
                intent.putExtra("key:project_category", 0);
                intent.putExtra("key:decoration_location_type", item.getDecorationLocation());
                intent.putExtra("key:base_quote_package_id", quotePackageId);
                intent.putExtra("key:position_2_return", position);
                intent.putExtra("key:base_or_not_2_return", 0);
                intent.putExtra("key:order_id", orderId);
                ((Activity) itemView.getContext()).startActivityForResult(intent,
                        ProjectQuoteManifestActivity.REQUEST_CODE_SET_MANIFEST_ITEMS);
            }
        });


        ArrayList<ProjectItem> finalAdditionItems = items4AdditionClone;
        RxView.clicks(rlItemAddition).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(itemView.getContext(), SelectBaseItemActivity.class);
                intent.putExtra("key:title", additionName);
                intent.putParcelableArrayListExtra("key:data", finalAdditionItems);
                // Addition list: add_capability true, project_category 1 and base_or_not_2_return
                // 1; all other extras match the base handler.
                intent.putExtra("key:add_capability", true);
                intent.putExtra("key:project_type", placeType);
                intent.putExtra("key:project_category", 1);
                intent.putExtra("key:decoration_location_type", item.getDecorationLocation());
                intent.putExtra("key:base_quote_package_id", quotePackageId);
                intent.putExtra("key:position_2_return", position);
                intent.putExtra("key:base_or_not_2_return", 1);
                intent.putExtra("key:order_id", orderId);
                ((Activity) itemView.getContext()).startActivityForResult(intent,
                        ProjectQuoteManifestActivity.REQUEST_CODE_SET_MANIFEST_ITEMS);
            }
        });
    }
}
