/*
 * Binds WaitWorkingFragment's view. The contact list, refresh layout and empty layout go into
 * fields, and the whole qualification layout is both stored and made clickable, with clicks passed
 * to onViewClicked. unbind nulls the four fields, detaches the listener, and throws on a second
 * call.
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
 * Binds the views of WaitWorkingFragment's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class WaitWorkingFragment_ViewBinding implements Unbinder {
  private WaitWorkingFragment target;

  /**
   * Held so unbind can remove the listener after the fragment's field is cleared.
   */
  private View qualificationLayoutView;

  @UiThread
  public WaitWorkingFragment_ViewBinding(final WaitWorkingFragment target, View source) {
    this.target = target;

    View view;
    target.waitContact_listView = Utils.findRequiredViewAsType(source, R.id.waitContact_listView, "field 'waitContact_listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // The entire qualification layout is the click target, not a button inside it.
    view = Utils.findRequiredView(source, R.id.qualification_Layout, "field 'qualification_Layout' and method 'onViewClicked'");
    target.qualification_Layout = Utils.castView(view, R.id.qualification_Layout, "field 'qualification_Layout'", RelativeLayout.class);
    qualificationLayoutView = view;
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
    WaitWorkingFragment target = this.target;
    // Throws on a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitContact_listView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.qualification_Layout = null;

    // Drops the listener's reference to the fragment.
    qualificationLayoutView.setOnClickListener(null);
    qualificationLayoutView = null;
  }
}
