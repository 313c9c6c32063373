/*
 * Shows one project item row with its index, name, quantity, unit price and total, and opens
 * EditProjectInfoActivity for a result when the setting text is tapped. The coordinates given at
 * construction go into the request as extras, along with the row's adapter position read at tap
 * time. They match the manifest position, project position, decoration location and basic type
 * that PlaceItemAdapter.updateDataSetting takes.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.EditProjectInfoActivity;
import com.cydetec.foreman.biz_order.activity.ProjectQuoteManifestActivity;
import com.cydetec.foreman.model.ProjectItem;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PlaceItemItemItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tvIndex;
    private TextView tvName;
    private TextView tvSetting;
    private View viewDivider;

    private TextView tvCount;
    private TextView tvProjectQuotation;
    private TextView tvProjectTotal;

    /**
     * Fixed at construction, these locate this row's list; they are sent unchanged as extras.
     */
    private int quotePackageId;
    private int ownerOrderId;
    private int placeType;
    private int position;
    private int decorationLocation;
    private int basicType;

    public PlaceItemItemItemViewHolder(View itemView, int quotePackageId, int ownerOrderId, int placeType, int position, int decorationLocation, int basicType) {
        super(itemView);
        viewDivider = itemView.findViewById(R.id.view_divider_4);
        tvIndex = (TextView) itemView.findViewById(R.id.tv_item_index);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_project_name);
        tvSetting = (TextView) itemView.findViewById(R.id.tv_item_project_setting);
        tvCount = (TextView) itemView.findViewById(R.id.tv_item_project_count);
        tvProjectQuotation = (TextView) itemView.findViewById(R.id.tv_item_project_quotation);
        tvProjectTotal = (TextView) itemView.findViewById(R.id.tv_item_project_total);

        this.quotePackageId = quotePackageId;
        this.ownerOrderId = ownerOrderId;
        this.placeType = placeType;
        this.position = position;
        this.decorationLocation = decorationLocation;
        this.basicType = basicType;
    }

    public void fill(final ProjectItem item, int size) {
        // Reset to visible first, because a recycled holder may still have the divider hidden from
        // when it was the last row.
        viewDivider.setVisibility(View.VISIBLE);
        if (getAdapterPosition() == size - 1) {
            viewDivider.setVisibility(View.GONE);
        }

        // Taps within one second of the first are dropped, so one tap opens one editor.
        RxView.clicks(tvSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The view's context must be an Activity, because the request is started through a
                // cast to Activity; any other context throws ClassCastException.
                Intent it = new Intent(itemView.getContext(), EditProjectInfoActivity.class);

                // An item with no basic item gets isSelfAdd set to true; otherwise the extra is
                // absent rather than false.
                if (item.getBasicItem() == null) {
                    it.putExtra("isSelfAdd", true);
                }
                it.putExtra("key:data_to_edit", item);
                it.putExtra("key:order_id", ownerOrderId);
                it.putExtra("key:quote_package_id", quotePackageId);
                it.putExtra("key:project_type", placeType);
                it.putExtra("key:manifest_position", position);
                it.putExtra("key:decoration_location", decorationLocation);
                it.putExtra("key:basic_type", basicType);

                // Read at tap time rather than at bind time, so the position is current even if
                // rows moved after binding.
                it.putExtra("key:project_position", getAdapterPosition());

                ((Activity) itemView.getContext()).startActivityForResult(it,
                        ProjectQuoteManifestActivity.REQUEST_CODE_SET_MANIFEST_ITEM);
            }
        });


        // The index is shown from 1, so adapter position 0 shows "1".
        tvIndex.setText(String.valueOf(getAdapterPosition() + 1));
        tvName.setText(item.getProjectName());
        // Locale.ENGLISH keeps a dot as the decimal separator, and a null unit prints nothing
        // after the number.
        tvCount.setText(String.format(Locale.ENGLISH, "工程量%.2f%s", item.getDefaultValue(), item.getUnit() == null ? "" : item.getUnit()));
        tvProjectQuotation.setText(String.format(Locale.ENGLISH, "单价%.2f元", item.getQuotation()));
        // The total is quotation times default value. For example, 12.5 and 4 give 50.00.
        tvProjectTotal.setText(String.format(Locale.ENGLISH, "合计%.2f", item.getQuotation() * item.getDefaultValue()));

    }
}
