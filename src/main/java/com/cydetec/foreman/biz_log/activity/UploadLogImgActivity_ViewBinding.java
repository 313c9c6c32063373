/*
 * Binds UploadLogImgActivity's time text, list view, time row and remark field, and sends clicks
 * on the time row to onViewClicked. The clicked view is also kept in its own field, so unbind can
 * detach the listener after the activity's fields are cleared.
 */
package com.cydetec.foreman.biz_log.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of UploadLogImgActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class UploadLogImgActivity_ViewBinding implements Unbinder {
  private UploadLogImgActivity target;

  private View uploadTimeLayoutView;

  @UiThread
  public UploadLogImgActivity_ViewBinding(UploadLogImgActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadLogImgActivity_ViewBinding(final UploadLogImgActivity target, View source) {
    this.target = target;

    View view;
    target.upload_timeTv = Utils.findRequiredViewAsType(source, R.id.upload_timeTv, "field 'upload_timeTv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Looked up as a plain View first because this one view both fills a field and receives a
    // click listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.upload_timeLayout, "field 'upload_timeLayout' and method 'onViewClicked'");
    target.upload_timeLayout = Utils.castView(view, R.id.upload_timeLayout, "field 'upload_timeLayout'", LinearLayout.class);
    uploadTimeLayoutView = view;
    // ButterKnife's debouncing listener ignores extra clicks that arrive before the main thread
    // re-enables it, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadLog_remarkEdit = Utils.findRequiredViewAsType(source, R.id.uploadLog_remarkEdit, "field 'uploadLog_remarkEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadLogImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload_timeTv = null;
    target.listview = null;
    target.upload_timeLayout = null;
    target.uploadLog_remarkEdit = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    uploadTimeLayoutView.setOnClickListener(null);
    uploadTimeLayoutView = null;
  }
}
