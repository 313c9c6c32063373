/*
 * Binds an image view, a save label and a call row from the given root view onto the activity. The
 * save label and the call row send their clicks to onViewClicked, which tells them apart by the
 * view it receives. unbind clears the three fields and detaches both listeners.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of CustomerServiceActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * Raw copies of the two clickable views, kept so unbind can remove their listeners.
   */
  private View customerServiceSaveTvView;
  private View customerServiceCallLayoutView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // The image view gets no listener; only its field is set here and cleared later.
    target.customerService_zxingIv = Utils.findRequiredViewAsType(source, R.id.customerService_zxingIv, "field 'customerService_zxingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customerService_saveTv, "field 'customerService_saveTv' and method 'onViewClicked'");
    target.customerService_saveTv = Utils.castView(view, R.id.customerService_saveTv, "field 'customerService_saveTv'", TextView.class);
    customerServiceSaveTvView = view;
    // The listener is debounced, so a quick repeat tap, for example on save, is dropped until the
    // main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerService_callLayout, "field 'customerService_callLayout' and method 'onViewClicked'");
    target.customerService_callLayout = Utils.castView(view, R.id.customerService_callLayout, "field 'customerService_callLayout'", LinearLayout.class);
    customerServiceCallLayoutView = view;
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
    CustomerServiceActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerService_zxingIv = null;
    target.customerService_saveTv = null;
    target.customerService_callLayout = null;

    // Listeners are removed after the activity's fields are cleared, and each one is detached so
    // the views stop holding the activity.
    customerServiceSaveTvView.setOnClickListener(null);
    customerServiceSaveTvView = null;
    customerServiceCallLayoutView.setOnClickListener(null);
    customerServiceCallLayoutView = null;
  }
}
