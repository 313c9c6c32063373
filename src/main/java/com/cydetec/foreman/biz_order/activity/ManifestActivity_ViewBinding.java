/*
 * Stores the tab strip and view pager of ManifestActivity's layout in its fields when constructed,
 * and clears them in unbind. No click listeners are set, so unbind only nulls the two fields
 * before handing over to the header binding.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

/**
 * Binds the views of ManifestActivity's layout to its fields. The BaseHeadActivity views are bound
 * by the parent binding.
 */
public class ManifestActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private ManifestActivity target;

  @UiThread
  public ManifestActivity_ViewBinding(ManifestActivity target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManifestActivity_ViewBinding(final ManifestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ManifestActivity target = this.target;
    // A second unbind throws rather than passing null fields on to the parent binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
