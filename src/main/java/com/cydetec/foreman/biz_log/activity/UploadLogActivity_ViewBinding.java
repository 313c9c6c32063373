/*
 * ButterKnife binding for UploadLogActivity: it looks up the four views by id and assigns them to
 * the activity's fields, and sends clicks on the time area to onViewClicked. unbind clears those
 * fields and the click listener.
 */
package com.cydetec.foreman.biz_log.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class UploadLogActivity_ViewBinding implements Unbinder {
  private UploadLogActivity target;

  private View uploadTimeLayoutView;

  @UiThread
  public UploadLogActivity_ViewBinding(UploadLogActivity target) {
    // Without a source view, the window's decor view is used as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadLogActivity_ViewBinding(final UploadLogActivity target, View source) {
    this.target = target;

    View view;
    target.upload_timeTv = Utils.findRequiredViewAsType(source, R.id.upload_timeTv, "field 'upload_timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_timeLayout, "field 'upload_timeLayout' and method 'onViewClicked'");
    target.upload_timeLayout = Utils.castView(view, R.id.upload_timeLayout, "field 'upload_timeLayout'", LinearLayout.class);
    uploadTimeLayoutView = view;
    // DebouncingOnClickListener passes the click on through doClick. Rapid repeated taps are
    // filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.uploadLog_remarkEdit = Utils.findRequiredViewAsType(source, R.id.uploadLog_remarkEdit, "field 'uploadLog_remarkEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadLogActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload_timeTv = null;
    target.upload_timeLayout = null;
    target.recyclerView = null;
    target.uploadLog_remarkEdit = null;

    // The listener is detached, so the view no longer references the activity.
    uploadTimeLayoutView.setOnClickListener(null);
    uploadTimeLayoutView = null;
  }
}
