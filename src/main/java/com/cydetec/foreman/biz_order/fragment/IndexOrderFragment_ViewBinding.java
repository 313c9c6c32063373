/*
 * Connects IndexOrderFragment's tab layout and pager fields to their views in the given layout and
 * clears both fields on unbind. The constructor fails if either view is missing or has the wrong
 * type. Calling unbind a second time throws, because target has already been set to null.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;

public class IndexOrderFragment_ViewBinding implements Unbinder {
  private IndexOrderFragment target;

  @UiThread
  public IndexOrderFragment_ViewBinding(IndexOrderFragment target, View source) {
    this.target = target;

    target.indexOrder_tablayout = Utils.findRequiredViewAsType(source, R.id.indexOrder_tablayout, "field 'indexOrder_tablayout'", SlidingTabLayout.class);
    target.indexOrder_viewpager = Utils.findRequiredViewAsType(source, R.id.indexOrder_viewpager, "field 'indexOrder_viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexOrderFragment target = this.target;
    // This check stops a second unbind from running after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexOrder_tablayout = null;
    target.indexOrder_viewpager = null;
  }
}
