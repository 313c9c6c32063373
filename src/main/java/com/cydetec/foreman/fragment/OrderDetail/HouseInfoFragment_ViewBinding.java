/*
 * Connects HouseInfoFragment's ListView field to the view with the matching id in a given root
 * view, and clears that field again on unbind.
 */
package com.cydetec.foreman.fragment.OrderDetail;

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
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseInfoFrag_ListView = null;
  }
}
