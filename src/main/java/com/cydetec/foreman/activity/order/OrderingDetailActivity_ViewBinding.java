/*
 * Finds OrderingDetailActivity's view pager and tab strip by id, assigns them to its fields, and
 * clears those fields again in unbind.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.NoScrollViewPager;

public class OrderingDetailActivity_ViewBinding implements Unbinder {
  private OrderingDetailActivity target;

  @UiThread
  public OrderingDetailActivity_ViewBinding(OrderingDetailActivity target) {
    // This constructor searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderingDetailActivity_ViewBinding(OrderingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error if the id is missing from the layout or the view has
    // another type.
    target.orderingDetail_viewPager = Utils.findRequiredViewAsType(source, R.id.orderingDetail_viewPager, "field 'orderingDetail_viewPager'", NoScrollViewPager.class);
    target.orderingDetail_tab = Utils.findRequiredViewAsType(source, R.id.orderingDetail_tab, "field 'orderingDetail_tab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderingDetailActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderingDetail_viewPager = null;
    target.orderingDetail_tab = null;
  }
}
