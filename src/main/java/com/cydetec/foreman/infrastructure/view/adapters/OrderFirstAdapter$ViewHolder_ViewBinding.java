/*
 * Wires the views of one order row to the fields of an OrderFirstAdapter.ViewHolder and later
 * clears them again. The constructor looks up sixteen views by id in the inflated row and stores
 * each in the matching holder field. unbind() drops the holder reference first and then nulls
 * every field. Calls must run in that order: construct once, then unbind at most once.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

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
   * The holder being bound; null means unbind() has already run.
   */
  private OrderFirstAdapter.ViewHolder target;

  @UiThread
  public OrderFirstAdapter$ViewHolder_ViewBinding(OrderFirstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id and checks the view's type; the quoted field name
    // is used to report a missing or mistyped view.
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
    // The divider is only shown or hidden, so it is kept as a plain View with no type check.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.tvSubscribeResult = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_result, "field 'tvSubscribeResult'", TextView.class);
    target.tvSubscribeResultFail = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_result_fail, "field 'tvSubscribeResultFail'", TextView.class);
    target.rlOrderActions = Utils.findRequiredViewAsType(source, R.id.rl_order_first_actions, "field 'rlOrderActions'", RelativeLayout.class);
    target.tvSubscribeDelay = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_delay, "field 'tvSubscribeDelay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the holder to a local and clearing this.target before nulling the fields means any
    // later unbind() call hits the null check and throws.
    OrderFirstAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvSubscribeDelay = null;
  }
}
