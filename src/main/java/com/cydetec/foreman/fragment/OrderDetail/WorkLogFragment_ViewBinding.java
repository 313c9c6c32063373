/*
 * Connects WorkLogFragment's annotated fields to views found under the given root view, and routes
 * clicks on the upload text to the fragment's onViewClicked. The constructor looks up every view
 * at once. unbind later clears those same fields and removes the click listener, so the fragment
 * holds no view references after its views are gone. Each binding object can be unbound only once;
 * a second call throws.
 */
package com.cydetec.foreman.fragment.OrderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.MyListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WorkLogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value marks bindings that were already released.
   */
  private WorkLogFragment target;

  /**
   * Kept only so unbind can detach the click listener that the constructor sets.
   */
  private View uploadLogView;

  @UiThread
  public WorkLogFragment_ViewBinding(final WorkLogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the layout lacks the id or
    // the view has another type. A layout change that drops any of these ids therefore fails here,
    // at bind time, not later in initData.
    target.workLogFrag_listView = Utils.findRequiredViewAsType(source, R.id.workLogFrag_listView, "field 'workLogFrag_listView'", MyListView.class);
    target.workLogFrag_refreshLayout = Utils.findRequiredViewAsType(source, R.id.workLogFrag_refreshLayout, "field 'workLogFrag_refreshLayout'", RefreshLayout.class);
    target.workLogFrag_expectedStartTimeTv = Utils.findRequiredViewAsType(source, R.id.workLogFrag_expectedStartTimeTv, "field 'workLogFrag_expectedStartTimeTv'", TextView.class);
    target.workLogFrag_expectedEndTimeTv = Utils.findRequiredViewAsType(source, R.id.workLogFrag_expectedEndTimeTv, "field 'workLogFrag_expectedEndTimeTv'", TextView.class);
    target.workLogFrag_phaseOneTv = Utils.findRequiredViewAsType(source, R.id.workLogFrag_phaseOneTv, "field 'workLogFrag_phaseOneTv'", TextView.class);
    target.workLogFrag_phaseTwoTv = Utils.findRequiredViewAsType(source, R.id.workLogFrag_phaseTwoTv, "field 'workLogFrag_phaseTwoTv'", TextView.class);
    target.workLogFrag_phaseThreeTv = Utils.findRequiredViewAsType(source, R.id.workLogFrag_phaseThreeTv, "field 'workLogFrag_phaseThreeTv'", TextView.class);
    target.workLogFrag_phaseFourTv = Utils.findRequiredViewAsType(source, R.id.workLogFrag_phaseFourTv, "field 'workLogFrag_phaseFourTv'", TextView.class);
    target.workLogFrag_phaseFiveTv = Utils.findRequiredViewAsType(source, R.id.workLogFrag_phaseFiveTv, "field 'workLogFrag_phaseFiveTv'", TextView.class);
    target.workLogFrag_phaseSixTv = Utils.findRequiredViewAsType(source, R.id.workLogFrag_phaseSixTv, "field 'workLogFrag_phaseSixTv'", TextView.class);
    target.workLogFrag_headLayout = Utils.findRequiredViewAsType(source, R.id.workLogFrag_headLayout, "field 'workLogFrag_headLayout'", LinearLayout.class);
    // The upload text is looked up once and serves as both a field and the click source, which is
    // why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.workLog_uploadLogTv, "field 'workLog_uploadLogTv' and method 'onViewClicked'");
    target.workLog_uploadLogTv = Utils.castView(view, R.id.workLog_uploadLogTv, "field 'workLog_uploadLogTv'", TextView.class);
    uploadLogView = view;
    // The debouncing listener ignores further debounced clicks until the main thread has finished
    // with the current one, so a fast double tap opens UploadLogActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workLog_uploadLogLayout = Utils.findRequiredViewAsType(source, R.id.workLog_uploadLogLayout, "field 'workLog_uploadLogLayout'", RelativeLayout.class);
    target.workLogFrag_phaseLayout = Utils.findRequiredViewAsType(source, R.id.workLogFrag_phaseLayout, "field 'workLogFrag_phaseLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLogFragment target = this.target;
    // A second unbind call throws instead of passing silently, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workLogFrag_listView = null;
    target.workLogFrag_refreshLayout = null;
    target.workLogFrag_expectedStartTimeTv = null;
    target.workLogFrag_expectedEndTimeTv = null;
    target.workLogFrag_phaseOneTv = null;
    target.workLogFrag_phaseTwoTv = null;
    target.workLogFrag_phaseThreeTv = null;
    target.workLogFrag_phaseFourTv = null;
    target.workLogFrag_phaseFiveTv = null;
    target.workLogFrag_phaseSixTv = null;
    target.workLogFrag_headLayout = null;
    target.workLog_uploadLogTv = null;
    target.workLog_uploadLogLayout = null;
    target.workLogFrag_phaseLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which it holds
    // through the captured target.
    uploadLogView.setOnClickListener(null);
    uploadLogView = null;
  }
}
