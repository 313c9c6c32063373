/*
 * Looks up the dialog's content text and its cancel and confirm buttons in the inflated layout,
 * stores them in the dialog's fields, and sends both button clicks to the same onViewClicked
 * handler. unbind() reverses all of this and can run only once per binding.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of OneTextDialog's layout to its fields and routes clicks to onViewClicked.
 */
public class OneTextDialog_ViewBinding implements Unbinder {
  private OneTextDialog target;

  /**
   * Kept so unbind can remove the click listeners, which hold the dialog.
   */
  private View cancelButtonView;
  private View confirmButtonView;

  @UiThread
  public OneTextDialog_ViewBinding(final OneTextDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'mContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'onViewClicked'");
    target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", TextView.class);
    cancelButtonView = view;
    // Debouncing ignores further clicks until the main thread re-enables them, so a double tap
    // gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onViewClicked'");
    target.mConfirmButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmButton'", TextView.class);
    confirmButtonView = view;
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
    OneTextDialog target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentText = null;
    target.mCancelButton = null;
    target.mConfirmButton = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
