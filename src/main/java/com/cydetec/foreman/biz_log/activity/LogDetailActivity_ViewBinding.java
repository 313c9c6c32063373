/*
 * Binds LogDetailActivity's annotated views and its send-button click handler. The constructor
 * finds each required view under source by id, assigns it to the activity's field, and routes
 * send-button clicks to onViewClicked. unbind clears those fields and the listener. Each lookup
 * throws if the view is missing or has another type, and the error message names the field.
 */
package com.cydetec.foreman.biz_log.activity;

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

  private View sendTvView;

  @UiThread
  public LogDetailActivity_ViewBinding(LogDetailActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogDetailActivity_ViewBinding(final LogDetailActivity target, View source) {
    this.target = target;

    View view;
    target.logDetail_listView = Utils.findRequiredViewAsType(source, R.id.logDetail_listView, "field 'logDetail_listView'", ListView.class);
    target.logDetail_refreshLayout = Utils.findRequiredViewAsType(source, R.id.logDetail_refreshLayout, "field 'logDetail_refreshLayout'", SmartRefreshLayout.class);
    target.logDetail_edit = Utils.findRequiredViewAsType(source, R.id.logDetail_edit, "field 'logDetail_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logDetail_sendTv, "field 'logDetail_sendTv' and method 'onViewClicked'");
    target.logDetail_sendTv = Utils.castView(view, R.id.logDetail_sendTv, "field 'logDetail_sendTv'", TextView.class);
    sendTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another.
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logDetail_listView = null;
    target.logDetail_refreshLayout = null;
    target.logDetail_edit = null;
    target.logDetail_sendTv = null;

    // The listener is removed so the view no longer refers back to this binding.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
