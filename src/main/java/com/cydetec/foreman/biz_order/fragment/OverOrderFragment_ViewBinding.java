/*
 * Binds OverOrderFragment's view. The empty layout, qualification layout, order ListView and
 * SmartRefreshLayout go into fields, and the upload-license view routes clicks to onViewClicked.
 * That view is not stored on the fragment, only here for unbind. unbind nulls the four fields,
 * removes the listener and throws on a second call.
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
 * Binds the views of OverOrderFragment's layout to its fields and routes clicks to onViewClicked.
 */
public class OverOrderFragment_ViewBinding implements Unbinder {
  private OverOrderFragment target;

  private View toUpLicenseView;

  @UiThread
  public OverOrderFragment_ViewBinding(final OverOrderFragment target, View source) {
    this.target = target;

    View view;
    // Requires a RelativeLayout; any other type makes findRequiredViewAsType throw with the field
    // name.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.qualification_Layout = Utils.findRequiredViewAsType(source, R.id.qualification_Layout, "field 'qualification_Layout'", RelativeLayout.class);
    target.overOrder_listView = Utils.findRequiredViewAsType(source, R.id.overOrder_listView, "field 'overOrder_listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click, with no cast, so its view type is not checked.
    view = Utils.findRequiredView(source, R.id.toUp_license, "method 'onViewClicked'");
    toUpLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverOrderFragment target = this.target;
    // Throws on a repeat call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.qualification_Layout = null;
    target.overOrder_listView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    toUpLicenseView.setOnClickListener(null);
    toUpLicenseView = null;
  }
}
