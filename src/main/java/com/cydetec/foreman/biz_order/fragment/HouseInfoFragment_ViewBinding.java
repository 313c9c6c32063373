/*
 * Connects HouseInfoFragment's list field to the view with its id in the given layout and clears
 * the field on unbind. The constructor fails if that view is missing or has another type. A second
 * unbind throws because target is already null.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class HouseInfoFragment_ViewBinding implements Unbinder {
  private HouseInfoFragment target;

  @UiThread
  public HouseInfoFragment_ViewBinding(HouseInfoFragment target, View source) {
    this.target = target;

    target.houseInfoFrag_ListView = Utils.findRequiredViewAsType(source, R.id.houseInfoFrag_ListView, "field 'houseInfoFrag_ListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.houseInfoFrag_ListView = null;
  }
}
