/*
 * Binds SalaryToStayDetailActivity's image, time text, swipe-refresh layout, load layout and
 * recycler view to its fields. The image and the time text also get debounced click listeners that
 * pass the clicked view to onViewClicked. Every lookup is required, so a single missing or
 * mistyped view stops the constructor with an exception. unbind clears the fields, detaches both
 * listeners and allows only one call.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

/**
 * Binds the views of SalaryToStayDetailActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class SalaryToStayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind nulls it; that null is how a repeated unbind is caught.
   */
  private SalaryToStayDetailActivity target;

  /**
   * Second references to the clickable views, kept so their listeners can be removed once the
   * activity fields are cleared.
   */
  private View ivView;
  private View tvTimeView;

  @UiThread
  public SalaryToStayDetailActivity_ViewBinding(SalaryToStayDetailActivity target) {
    // Defaults the search root to the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryToStayDetailActivity_ViewBinding(final SalaryToStayDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so the same object can be cast into iv and given a listener.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    // Throws if the view under this id is not an ImageView.
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable; the image is already saved in ivView, so overwriting it
    // loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The time text calls the same handler as the image, so onViewClicked must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup message names the field, so a failure points at the view the layout lacks.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.mLoadLayout, "field 'mLoadLayout'", LoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryToStayDetailActivity target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its hold on the view tree.
    target.iv = null;
    target.tvTime = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;

    // Detached through the stored copies, because iv and tvTime on the activity are already null.
    ivView.setOnClickListener(null);
    ivView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
