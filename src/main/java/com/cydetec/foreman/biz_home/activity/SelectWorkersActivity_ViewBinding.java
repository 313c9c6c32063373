/*
 * Binds SelectWorkersActivity's title bar, recycler view and address text to its fields, with no
 * click handlers. unbind nulls the three fields and can run only once.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

/**
 * Binds the views of SelectWorkersActivity's layout to its fields.
 */
public class SelectWorkersActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, where null means the binding was already
   * released.
   */
  private SelectWorkersActivity target;

  @UiThread
  public SelectWorkersActivity_ViewBinding(SelectWorkersActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWorkersActivity_ViewBinding(final SelectWorkersActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RelativeLayout; the text argument names the
    // field in that error.
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWorkersActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops referencing the views after unbind.
    target.layoutBar = null;
    target.mRecyclerView = null;
    target.tvAddress = null;
  }
}
