/*
 * Stores the sliding tab layout and the NoScrollViewPager of OrderDetailActivity in its fields,
 * and nulls them in unbind. It implements Unbinder directly rather than extending the header
 * binding, so no header views are bound and unbind makes no parent call.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the views of OrderDetailActivity's layout to its fields.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.orderDetail_tab = Utils.findRequiredViewAsType(source, R.id.orderDetail_tab, "field 'orderDetail_tab'", SlidingTabLayout.class);
    target.orderDetail_viewPager = Utils.findRequiredViewAsType(source, R.id.orderDetail_viewPager, "field 'orderDetail_viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws on a second call; target doubles as the bound-or-cleared marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetail_tab = null;
    target.orderDetail_viewPager = null;
  }
}
