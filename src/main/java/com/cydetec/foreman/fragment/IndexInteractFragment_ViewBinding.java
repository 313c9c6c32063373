/*
 * Connects IndexInteractFragment's annotated view fields and its click handler to views found
 * under a given root view, and undoes that on unbind. The constructor looks up each required view
 * by id; a missing view, or one of the wrong type, fails with a message that names the field. Taps
 * on the notice row reach onViewClicked through a debouncing listener. unbind nulls the fields and
 * removes that listener, and it may run only once.
 */
package com.cydetec.foreman.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexInteractFragment_ViewBinding implements Unbinder {
  private IndexInteractFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View interactNoticeLayoutView;

  @UiThread
  public IndexInteractFragment_ViewBinding(final IndexInteractFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.indexInteract_listView = Utils.findRequiredViewAsType(source, R.id.indexInteract_listView, "field 'indexInteract_listView'", ListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.indexInteract_Layout = Utils.findRequiredViewAsType(source, R.id.indexInteract_Layout, "field 'indexInteract_Layout'", LinearLayout.class);
    target.indexInteract_listLayout = Utils.findRequiredViewAsType(source, R.id.indexInteract_listLayout, "field 'indexInteract_listLayout'", LinearLayout.class);
    target.indexInteract_noticeTv = Utils.findRequiredViewAsType(source, R.id.indexInteract_noticeTv, "field 'indexInteract_noticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interact_noticeLayout, "method 'onViewClicked'");
    interactNoticeLayoutView = view;
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so a
    // double tap does not open the notice screen twice.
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
    IndexInteractFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.indexInteract_listView = null;
    target.emptyLayout = null;
    target.indexInteract_Layout = null;
    target.indexInteract_listLayout = null;
    target.indexInteract_noticeTv = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    interactNoticeLayoutView.setOnClickListener(null);
    interactNoticeLayoutView = null;
  }
}
