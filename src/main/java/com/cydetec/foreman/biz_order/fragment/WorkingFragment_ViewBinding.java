/*
 * Binds WorkingFragment's view. The refresh layout, list and empty layout go into fields, and the
 * qualification layout is both stored and made clickable, forwarding clicks to onViewClicked.
 * unbind nulls the four fields, detaches the listener kept here, and throws if called twice.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of WorkingFragment's layout to its fields and routes clicks to onViewClicked.
 */
public class WorkingFragment_ViewBinding implements Unbinder {
  private WorkingFragment target;

  /**
   * Kept only for unbind, which nulls the fragment's own reference before detaching.
   */
  private View qualificationLayoutView;

  @UiThread
  public WorkingFragment_ViewBinding(final WorkingFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.working_listView = Utils.findRequiredViewAsType(source, R.id.working_listView, "field 'working_listView'", ListView.class);
    // Looked up once and cast, so the field and click source are the same RelativeLayout.
    view = Utils.findRequiredView(source, R.id.qualification_Layout, "field 'qualification_Layout' and method 'onViewClicked'");
    target.qualification_Layout = Utils.castView(view, R.id.qualification_Layout, "field 'qualification_Layout'", RelativeLayout.class);
    qualificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up after the listener is attached; the lookups are independent, so their order only
    // changes which missing id is reported first.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingFragment target = this.target;
    // A repeat call throws here, since the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.working_listView = null;
    target.qualification_Layout = null;
    target.emptyLayout = null;

    // Removing the listener cuts its reference back to the fragment.
    qualificationLayoutView.setOnClickListener(null);
    qualificationLayoutView = null;
  }
}
