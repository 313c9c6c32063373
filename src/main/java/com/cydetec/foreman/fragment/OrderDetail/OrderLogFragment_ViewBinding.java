/*
 * Binds OrderLogFragment's ListView field to the view with the matching id in a root view, and
 * nulls it on unbind.
 */
package com.cydetec.foreman.fragment.OrderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class OrderLogFragment_ViewBinding implements Unbinder {
  private OrderLogFragment target;

  @UiThread
  public OrderLogFragment_ViewBinding(OrderLogFragment target, View source) {
    this.target = target;

    target.orderLogFrag_listview = Utils.findRequiredViewAsType(source, R.id.orderLogFrag_listview, "field 'orderLogFrag_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogFragment target = this.target;
    // Calling unbind again after the target was cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderLogFrag_listview = null;
  }
}
