/*
 * Binds IndexOrderFragment's tab strip and pager fields to views found under a given root, and
 * later clears them again. The constructor looks up each view by id and casts it, and fails when a
 * view is missing or has another type. unbind nulls both fields and drops the target, so a second
 * unbind throws.
 */
package com.cydetec.foreman.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.NoScrollViewPager;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding keeps no reference to the fragment once
    // unbinding starts.
    this.target = null;

    target.indexOrder_tablayout = null;
    target.indexOrder_viewpager = null;
  }
}
