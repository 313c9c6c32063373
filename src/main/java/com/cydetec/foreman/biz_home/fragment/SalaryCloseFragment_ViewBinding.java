/*
 * Wires SalaryCloseFragment's list view, loading layout and pull-to-refresh layout to the matching
 * views under the given root, and clears them on unbind. The constructor needs the inflated view,
 * and the fragment's fields stay valid until unbind.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

/**
 * Binds the views of SalaryCloseFragment's layout to its fields.
 */
public class SalaryCloseFragment_ViewBinding implements Unbinder {
  private SalaryCloseFragment target;

  @UiThread
  public SalaryCloseFragment_ViewBinding(final SalaryCloseFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, when the id is missing from the layout or holds
    // a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.mLoadLayout, "field 'mLoadLayout'", LoadLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryCloseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
