/*
 * Binds LogDetailActivity's annotated views from a root view and routes clicks on the send button
 * to onViewClicked; unbind clears both again. The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws if the required view is missing or has the wrong type.
 */
package com.cydetec.foreman.activity.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogDetailActivity_ViewBinding implements Unbinder {
  private LogDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View sendViewRef;

  @UiThread
  public LogDetailActivity_ViewBinding(LogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogDetailActivity_ViewBinding(final LogDetailActivity target, View source) {
    this.target = target;

    target.logDetail_listView = Utils.findRequiredViewAsType(source, R.id.logDetail_listView, "field 'logDetail_listView'", ListView.class);
    target.logDetail_refreshLayout = Utils.findRequiredViewAsType(source, R.id.logDetail_refreshLayout, "field 'logDetail_refreshLayout'", SmartRefreshLayout.class);
    target.logDetail_edit = Utils.findRequiredViewAsType(source, R.id.logDetail_edit, "field 'logDetail_edit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.logDetail_sendTv, "field 'logDetail_sendTv' and method 'onViewClicked'");
    target.logDetail_sendTv = Utils.castView(view, R.id.logDetail_sendTv, "field 'logDetail_sendTv'", TextView.class);
    sendViewRef = view;
    // Butter Knife's debouncing listener ignores further clicks posted in the same frame, which
    // keeps a quick double tap from sending twice.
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
    LogDetailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logDetail_listView = null;
    target.logDetail_refreshLayout = null;
    target.logDetail_edit = null;
    target.logDetail_sendTv = null;

    sendViewRef.setOnClickListener(null);
    sendViewRef = null;
  }
}
