/*
 * Binds SalaryHaveCloseDetailActivity's load layout, recycler view, swipe-refresh layout, image
 * and time text to its fields. The image and the time text also get debounced click listeners, and
 * both call onViewClicked with the clicked view. Every lookup is required and throws when a view
 * is absent or of the wrong class, so the layout must exist before construction. unbind nulls the
 * five fields and detaches both listeners, and it throws if called again.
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
 * Binds the views of SalaryHaveCloseDetailActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class SalaryHaveCloseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private SalaryHaveCloseDetailActivity target;

  /**
   * Private copies of the two clickable views, needed because the activity's own fields are nulled
   * before the listeners are removed.
   */
  private View ivView;
  private View tvTimeView;

  @UiThread
  public SalaryHaveCloseDetailActivity_ViewBinding(SalaryHaveCloseDetailActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryHaveCloseDetailActivity_ViewBinding(final SalaryHaveCloseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.mLoadLayout, "field 'mLoadLayout'", LoadLayout.class);
    // The message names both the field and the method, so a failed lookup says what needed the
    // view.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    // Both registered listeners end in the same onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second clickable view; its earlier value is
    // already saved in ivView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // XRecyclerView is the project's own widget class from its infrastructure package, not the
    // support library's RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryHaveCloseDetailActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadLayout = null;
    target.iv = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listeners are detached after the fields are cleared, through the copies kept in this
    // object.
    ivView.setOnClickListener(null);
    ivView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
