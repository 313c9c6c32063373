/*
 * Binds the amount input and the charge button from the given root view and routes the button's
 * click to onViewClick. unbind clears both fields and detaches the button's listener.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of ChargeActivity's layout to its fields and routes clicks to onViewClick.
 */
public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View tvChargeView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes this throw IllegalStateException naming
    // etCharge.
    target.etCharge = Utils.findRequiredViewAsType(source, R.id.et_charge, "field 'etCharge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeView = view;
    // The listener is debounced, so a second tap before the main thread's next pass does not reach
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCharge = null;
    target.tvCharge = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // captured target.
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
  }
}
