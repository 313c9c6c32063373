/*
 * Holds one row's name text and checkbox, binds a ProjectItem to them, and mirrors later checkbox
 * changes back into that item's checked flag.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.ProjectItem;

public class SelectBaseItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tvName;
    private AppCompatCheckBox cbState;

    public SelectBaseItemViewHolder(View itemView) {
        super(itemView);

        tvName = (TextView) itemView.findViewById(R.id.tv_hsc_item_name);

        cbState = (AppCompatCheckBox) itemView.findViewById(R.id.accb_hsc_item_state);


    }

    /**
     * Each bind resets the box to unchecked and enabled, because a recycled holder keeps the
     * previous row's settings. The item's display code then picks the state: 1 forces a checked,
     * disabled box; 0, 2 or an empty value show the item's own flag; any other number leaves the
     * box unchecked. A non-numeric code makes parseInt throw NumberFormatException.
     */
    public void fill(final ProjectItem item) {

        tvName.setText(item.getProjectName());

        String strDisplay = item.getDisplay();

        // detach the listener of a previously bound item before resetting the state
        cbState.setOnCheckedChangeListener(null);

        cbState.setChecked(false);

        cbState.setEnabled(true);

        if(!TextUtils.isEmpty(strDisplay)){

            int display = Integer.parseInt(strDisplay);

            switch (display){

                case 0:
                    cbState.setChecked(item.isChecked());
                    break;
                case 1:
                    cbState.setChecked(true);
                    cbState.setEnabled(false);
                    break;
                case 2:
                    cbState.setChecked(item.isChecked());
                    break;
                default:
                    break;
            }
        }else{
            cbState.setChecked(item.isChecked());
        }

        // The listener is attached only after the setChecked calls above, so those programmatic
        // changes do not write into this item or into one bound earlier.
        cbState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });

    }
}
