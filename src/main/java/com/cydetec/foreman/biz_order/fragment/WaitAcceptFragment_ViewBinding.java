/*
 * Binds WaitAcceptFragment's view. The list, refresh layout, empty layout and qualification layout
 * go straight into fields. The toQualificationTv text view is both stored and made clickable,
 * forwarding to onViewClicked through a debouncing listener. unbind nulls all five fields, then
 * detaches the listener through the copy kept here.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of WaitAcceptFragment's layout to its fields and routes clicks to onViewClicked.
 */
public class WaitAcceptFragment_ViewBinding implements Unbinder {
  private WaitAcceptFragment target;

  /**
   * This copy lets unbind remove the listener even after target.toQualificationTv has just been
   * nulled.
   */
  private View toQualificationTvView;

  @UiThread
  public WaitAcceptFragment_ViewBinding(final WaitAcceptFragment target, View source) {
    this.target = target;

    View view;
    target.waitAccept_listView = Utils.findRequiredViewAsType(source, R.id.waitAccept_listView, "field 'waitAccept_listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.qualification_Layout = Utils.findRequiredViewAsType(source, R.id.qualification_Layout, "field 'qualification_Layout'", RelativeLayout.class);
    // Found once, then cast, so the field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.toQualificationTv, "field 'toQualificationTv' and method 'onViewClicked'");
    target.toQualificationTv = Utils.castView(view, R.id.toQualificationTv, "field 'toQualificationTv'", TextView.class);
    toQualificationTvView = view;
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
    WaitAcceptFragment target = this.target;
    // A second unbind throws rather than passing null fields on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitAccept_listView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.qualification_Layout = null;
    target.toQualificationTv = null;

    // Detaching the listener removes the last path from the text view back to the fragment held by
    // this binding.
    toQualificationTvView.setOnClickListener(null);
    toQualificationTvView = null;
  }
}
