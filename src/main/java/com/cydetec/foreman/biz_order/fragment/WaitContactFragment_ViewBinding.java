/*
 * Binds and releases the four views of WaitContactFragment in Butter Knife style. The constructor
 * looks up each view by id inside the given root and stores it in the matching fragment field.
 * unbind clears those fields so the fragment stops holding the views. Each lookup is a required
 * one, so a missing id or a view of the wrong type fails as soon as binding runs.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * R.layout.wait_contact_frag_layout 对应的view
 */

public class WaitContactFragment_ViewBinding implements Unbinder {
  private WaitContactFragment target;

  @UiThread
  public WaitContactFragment_ViewBinding(WaitContactFragment target, View source) {
    this.target = target;

    target.waitContact_listView = Utils.findRequiredViewAsType(source, R.id.waitContact_listView, "field 'waitContact_listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.qualification_Layout = Utils.findRequiredViewAsType(source, R.id.qualification_Layout, "field 'qualification_Layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitContactFragment target = this.target;
    // A binding may be cleared only once; target is nulled before the fields, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitContact_listView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.qualification_Layout = null;
  }
}
