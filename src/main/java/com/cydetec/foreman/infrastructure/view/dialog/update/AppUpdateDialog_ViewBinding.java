/*
 * Connects a dialog's layout to it. The constructor looks up the content text view and the two
 * buttons in source and stores the text view in the dialog's field. Clicks on both buttons go to
 * the single onViewClicked, which tells them apart by the view passed in. unbind undoes this once
 * and throws if it is called again.
 */
package com.cydetec.foreman.infrastructure.view.dialog.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of AppUpdateDialog's layout to its fields and routes clicks to onViewClicked.
 */
public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  private View updateCancelButtonView;
  private View updateConfirmButtonView;

  @UiThread
  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    // A missing view id makes these lookups throw with the quoted description, so a layout change
    // fails here at once.
    target.mUpdateContent = Utils.findRequiredViewAsType(source, R.id.update_content_text, "field 'mUpdateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_cancel_button, "method 'onViewClicked'");
    updateCancelButtonView = view;
    // The debouncing listener drops a repeat click that comes before it re-arms on the next
    // main-thread pass, so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_confirm_button, "method 'onViewClicked'");
    updateConfirmButtonView = view;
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
    AppUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateContent = null;

    updateCancelButtonView.setOnClickListener(null);
    updateCancelButtonView = null;
    updateConfirmButtonView.setOnClickListener(null);
    updateConfirmButtonView = null;
  }
}
