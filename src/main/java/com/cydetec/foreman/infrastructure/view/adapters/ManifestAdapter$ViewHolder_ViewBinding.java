/*
 * Looks up the eight views of a ManifestAdapter.ViewHolder in an inflated manifest row and assigns
 * them to the holder's fields, then nulls them all on unbind. Each lookup goes through
 * ButterKnife's Utils, which casts the found view to the expected class and throws an exception
 * naming the field when the id is missing from the layout. The binding keeps its target only until
 * unbind, which may be called once.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ManifestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManifestAdapter.ViewHolder target;

  @UiThread
  public ManifestAdapter$ViewHolder_ViewBinding(ManifestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRoomTypeImage = Utils.findRequiredViewAsType(source, R.id.room_type_image, "field 'mRoomTypeImage'", ImageView.class);
    target.mRoomNameText = Utils.findRequiredViewAsType(source, R.id.room_name_text, "field 'mRoomNameText'", TextView.class);
    target.mRoomHeightText = Utils.findRequiredViewAsType(source, R.id.room_height_text, "field 'mRoomHeightText'", TextView.class);
    target.mRoomWidthText = Utils.findRequiredViewAsType(source, R.id.room_width_text, "field 'mRoomWidthText'", TextView.class);
    target.mRoomLengthText = Utils.findRequiredViewAsType(source, R.id.room_length_text, "field 'mRoomLengthText'", TextView.class);
    // This must be a LinearLayout, because ManifestAdapter adds the supplementary project rows
    // into it with LinearLayout.LayoutParams.
    target.mProjectInfoContainer = Utils.findRequiredViewAsType(source, R.id.project_info_container, "field 'mProjectInfoContainer'", LinearLayout.class);
    target.mRoomTotalMoney = Utils.findRequiredViewAsType(source, R.id.room_total_money, "field 'mRoomTotalMoney'", TextView.class);
    // Bound although ManifestAdapter only sets it to GONE on every bind.
    target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'mPriceContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManifestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call hits the null check above and throws
    // instead of running twice.
    this.target = null;

    target.mRoomTypeImage = null;
    target.mRoomNameText = null;
    target.mRoomHeightText = null;
    target.mRoomWidthText = null;
    target.mRoomLengthText = null;
    target.mProjectInfoContainer = null;
    target.mRoomTotalMoney = null;
    target.mPriceContainer = null;
  }
}
