/*
 * Binds OrderInfoFragment's eleven TextView fields and its GridView to the views with matching ids
 * in a root view, and releases all of them on unbind.
 */
package com.cydetec.foreman.fragment.OrderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class OrderInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private OrderInfoFragment target;

  @UiThread
  public OrderInfoFragment_ViewBinding(OrderInfoFragment target, View source) {
    // Each lookup below requires the id to exist in source and the view to be of the stated type;
    // the quoted field name appears in the error raised when it is not.
    this.target = target;

    target.orderInfoFrag_orderCodeTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_orderCodeTv, "field 'orderInfoFrag_orderCodeTv'", TextView.class);
    target.orderInfoFrag_communityTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_communityTv, "field 'orderInfoFrag_communityTv'", TextView.class);
    target.orderInfoFrag_communityDetailTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_communityDetailTv, "field 'orderInfoFrag_communityDetailTv'", TextView.class);
    target.orderInfoFrag_constructionAreaTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_constructionAreaTv, "field 'orderInfoFrag_constructionAreaTv'", TextView.class);
    target.orderInfoFrag_reformUnitTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_reformUnitTv, "field 'orderInfoFrag_reformUnitTv'", TextView.class);
    target.orderInfoFrag_existingHuxingTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_existingHuxingTv, "field 'orderInfoFrag_existingHuxingTv'", TextView.class);
    target.orderInfoFrag_totalTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_totalTv, "field 'orderInfoFrag_totalTv'", TextView.class);
    target.orderInfoFrag_contractAmountTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_contractAmountTv, "field 'orderInfoFrag_contractAmountTv'", TextView.class);
    target.orderInfoFrag_ownerPhoneTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_ownerPhoneTv, "field 'orderInfoFrag_ownerPhoneTv'", TextView.class);
    target.orderInfoFrag_ownerNameTv = Utils.findRequiredViewAsType(source, R.id.orderInfoFrag_ownerNameTv, "field 'orderInfoFrag_ownerNameTv'", TextView.class);
    target.license_Tv = Utils.findRequiredViewAsType(source, R.id.license_Tv, "field 'license_Tv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the method both detect a repeated
    // call and still clear the fragment's fields.
    OrderInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the fragment keeps no
    // reference to the old views; a newly bound field needs a matching line in both places.
    target.orderInfoFrag_orderCodeTv = null;
    target.orderInfoFrag_communityTv = null;
    target.orderInfoFrag_communityDetailTv = null;
    target.orderInfoFrag_constructionAreaTv = null;
    target.orderInfoFrag_reformUnitTv = null;
    target.orderInfoFrag_existingHuxingTv = null;
    target.orderInfoFrag_totalTv = null;
    target.orderInfoFrag_contractAmountTv = null;
    target.orderInfoFrag_ownerPhoneTv = null;
    target.orderInfoFrag_ownerNameTv = null;
    target.license_Tv = null;
    target.gridView = null;
  }
}
