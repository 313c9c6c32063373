/*
 * Binds OrderFirstFragment's view. A ListView, a SmartRefreshLayout and two AutoRelativeLayouts go
 * into fields, and the go-certificate text button gets a debouncing listener. Its click calls
 * target.onClick() with no arguments, so the clicked view is not passed on. unbind nulls the four
 * fields, then detaches that listener, and a second call throws.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the views of OrderFirstFragment's layout to its fields and routes clicks to onClick.
 */
public class OrderFirstFragment_ViewBinding implements Unbinder {
  private OrderFirstFragment target;

  /**
   * The only clickable view, held so unbind can remove its listener.
   */
  private View goCertificateTextBtnView;

  @UiThread
  public OrderFirstFragment_ViewBinding(final OrderFirstFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The id and field name differ; the view must be an AutoRelativeLayout or this lookup throws.
    target.mCertificateLayout = Utils.findRequiredViewAsType(source, R.id.qualification_Layout, "field 'mCertificateLayout'", AutoRelativeLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_certificate_textBtn, "method 'onClick'");
    goCertificateTextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since this is the only view routed to onClick.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFirstFragment target = this.target;
    // Once target is null the binding is cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefreshLayout = null;
    target.mCertificateLayout = null;
    target.mEmptyLayout = null;

    goCertificateTextBtnView.setOnClickListener(null);
    goCertificateTextBtnView = null;
  }
}
