/*
 * Fills the six view fields of a ComboAdapter.ViewHolder from an inflated combo row and clears
 * them again on request. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name and runs its constructor; unbind reverses it and may run only once per
 * binding.
 */
package com.cydetec.foreman.View.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ComboAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private ComboAdapter.ViewHolder target;

  @UiThread
  public ComboAdapter$ViewHolder_ViewBinding(ComboAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by ID and casts to the given type; a missing or differently
    // typed view stops the bind with an error quoting the field description.
    target.mComboImage = Utils.findRequiredViewAsType(source, R.id.combo_image, "field 'mComboImage'", ImageView.class);
    target.mComboNameText = Utils.findRequiredViewAsType(source, R.id.combo_name_text, "field 'mComboNameText'", TextView.class);
    target.mComboDescribe = Utils.findRequiredViewAsType(source, R.id.combo_describe, "field 'mComboDescribe'", TextView.class);
    target.mComboSelectImage = Utils.findRequiredViewAsType(source, R.id.combo_select_image, "field 'mComboSelectImage'", ImageView.class);
    target.mComboPriceText = Utils.findRequiredViewAsType(source, R.id.combo_price_text, "field 'mComboPriceText'", TextView.class);
    target.mCheckDetail = Utils.findRequiredViewAsType(source, R.id.check_detail, "field 'mCheckDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComboImage = null;
    target.mComboNameText = null;
    target.mComboDescribe = null;
    target.mComboSelectImage = null;
    target.mComboPriceText = null;
    target.mCheckDetail = null;
  }
}
