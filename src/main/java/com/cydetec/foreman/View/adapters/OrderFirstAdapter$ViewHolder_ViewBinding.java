/*
 * Binds the views of one order row into the fields of OrderFirstAdapter.ViewHolder, and releases
 * them on unbind. The constructor looks up fifteen views by id in the row view and assigns each to
 * its matching field. unbind drops the target reference first and then nulls every field, so it
 * can run only once per binding.
 */
package com.cydetec.foreman.View.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class OrderFirstAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind, which is what the guard in unbind checks.
     */
    private OrderFirstAdapter.ViewHolder target;

    @UiThread
    public OrderFirstAdapter$ViewHolder_ViewBinding(OrderFirstAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws, naming the quoted field, when the id is absent from source or
        // the view is not of the expected class.
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name_text, "field 'mProjectName'", TextView.class);
        target.mComboType = Utils.findRequiredViewAsType(source, R.id.combo_type, "field 'mComboType'", TextView.class);
        target.mPriceType = Utils.findRequiredViewAsType(source, R.id.price_type, "field 'mPriceType'", TextView.class);
        target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
        target.mHouseArea = Utils.findRequiredViewAsType(source, R.id.house_area, "field 'mHouseArea'", TextView.class);
        target.mHouseAddress = Utils.findRequiredViewAsType(source, R.id.house_address, "field 'mHouseAddress'", TextView.class);
        target.mPredicateTime = Utils.findRequiredViewAsType(source, R.id.predicate_time, "field 'mPredicateTime'", TextView.class);
        target.mOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'mOrderState'", TextView.class);
        target.mUploadManifest = Utils.findRequiredViewAsType(source, R.id.upload_manifest, "field 'mUploadManifest'", TextView.class);
        target.mUploadContainer = Utils.findRequiredViewAsType(source, R.id.upload_container, "field 'mUploadContainer'", RelativeLayout.class);
        target.mContactClient = Utils.findRequiredViewAsType(source, R.id.contact_client, "field 'mContactClient'", RelativeLayout.class);
        // Uses the untyped lookup because mDivider is declared as a plain View, so no cast is
        // needed.
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.tvSubscribeResult = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_result, "field 'tvSubscribeResult'", TextView.class);
        target.tvSubscribeResultFail = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_result_fail, "field 'tvSubscribeResultFail'", TextView.class);
        // The field name differs from the id rl_order_first_actions; the quoted text names the
        // field, not the id.
        target.rlOrderActions = Utils.findRequiredViewAsType(source, R.id.rl_order_first_actions, "field 'rlOrderActions'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFirstAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset before the fields are cleared, so the binding cannot be reused after this point.
        this.target = null;

        // Each field is nulled so the holder no longer keeps the row's views alive.
        target.mProjectName = null;
        target.mComboType = null;
        target.mPriceType = null;
        target.mTotalMoney = null;
        target.mHouseArea = null;
        target.mHouseAddress = null;
        target.mPredicateTime = null;
        target.mOrderState = null;
        target.mUploadManifest = null;
        target.mUploadContainer = null;
        target.mContactClient = null;
        target.mDivider = null;
        target.tvSubscribeResult = null;
        target.tvSubscribeResultFail = null;
        target.rlOrderActions = null;
    }
}
