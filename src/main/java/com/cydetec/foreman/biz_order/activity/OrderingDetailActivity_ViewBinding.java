/*
 * Fills OrderingDetailActivity's two view fields by id and clears them again on unbind. The target
 * reference is dropped on unbind, so a second unbind throws.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;

public class OrderingDetailActivity_ViewBinding implements Unbinder {
  private OrderingDetailActivity target;

  @UiThread
  public OrderingDetailActivity_ViewBinding(OrderingDetailActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderingDetailActivity_ViewBinding(OrderingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type; the
    // quoted field name is used in that error message.
    target.orderingDetail_viewPager = Utils.findRequiredViewAsType(source, R.id.orderingDetail_viewPager, "field 'orderingDetail_viewPager'", NoScrollViewPager.class);
    target.orderingDetail_tab = Utils.findRequiredViewAsType(source, R.id.orderingDetail_tab, "field 'orderingDetail_tab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderingDetailActivity target = this.target;
    // The target is nulled below, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderingDetail_viewPager = null;
    target.orderingDetail_tab = null;
  }
}
