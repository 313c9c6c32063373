/*
 * Binds the six view fields of a ComboAdapter.ViewHolder to children of an inflated row, and
 * clears them again. The constructor looks up each view by id and casts it, so binding fails right
 * away if a required view is missing or has the wrong type. unbind nulls the fields and may run
 * only once per binding object.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ComboAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ComboAdapter.ViewHolder target;

    @UiThread
    public ComboAdapter$ViewHolder_ViewBinding(ComboAdapter.ViewHolder target, View source) {
        this.target = target;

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
        // A second unbind finds target already null and throws. Clearing target before the fields
        // is what makes that check hold.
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
