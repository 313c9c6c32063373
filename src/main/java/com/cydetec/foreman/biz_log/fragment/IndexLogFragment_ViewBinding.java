/*
 * Binds IndexLogFragment's log list, SmartRefreshLayout and empty-state layout from the given root
 * view. unbind nulls them so the fragment drops its view references.
 */
package com.cydetec.foreman.biz_log.fragment;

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
 * Binds the views of IndexLogFragment's layout to its fields.
 */
public class IndexLogFragment_ViewBinding implements Unbinder {
  private IndexLogFragment target;

  @UiThread
  public IndexLogFragment_ViewBinding(final IndexLogFragment target, View source) {
    this.target = target;

    // If any of these three ids is missing or holds a different view type, the lookup throws with
    // the quoted field name.
    target.indexLog_listView = Utils.findRequiredViewAsType(source, R.id.indexLog_listView, "field 'indexLog_listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.indexLog_listView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
