/*
 * Binds WorkLogFragment's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each id in source, checks it against the field's type, and attaches a
 * click listener to the upload-log text view that forwards to onViewClicked; unbind nulls every
 * field and detaches that listener. They must run in that order, and unbind only once, because a
 * second call throws.
 */
package com.cydetec.foreman.biz_order.fragment;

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
import com.cydetec.foreman.infrastructure.view.MyListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WorkLogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the sign that bindings are
   * already cleared.
   */
  private WorkLogFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been nulled.
   */
  private View viewUploadLogTv;

  @UiThread
  public WorkLogFragment_ViewBinding(final WorkLogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type, so the layout must contain every id bound here.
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
    // Looked up as a plain View first because it feeds both a field and a click method; castView
    // then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.workLog_uploadLogTv, "field 'workLog_uploadLogTv' and method 'onViewClicked'");
    target.workLog_uploadLogTv = Utils.castView(view, R.id.workLog_uploadLogTv, "field 'workLog_uploadLogTv'", TextView.class);
    viewUploadLogTv = view;
    // DebouncingOnClickListener ignores a second click that comes in right after the first, so a
    // quick double tap opens UploadLogActivity once.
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
    // target is read into a local and cleared before the fields, so this check fails on any later
    // call.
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

    // The listener holds the fragment through the captured target, so it is removed to drop that
    // reference.
    viewUploadLogTv.setOnClickListener(null);
    viewUploadLogTv = null;
  }
}
