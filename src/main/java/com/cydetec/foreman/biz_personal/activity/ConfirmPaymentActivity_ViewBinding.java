/*
 * Binds ConfirmPaymentActivity's confirm text and amount field to layout views by id and forwards
 * confirm clicks to onViewClick through a debouncing listener. The amount field gets no listener,
 * so only tvConfirmPaymentView is kept for unbind to detach.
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

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  private ConfirmPaymentActivity target;

  private View tvConfirmPaymentView;

  @UiThread
  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target) {
    // Searches from the window's decor view, which needs the activity's layout to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPaymentActivity_ViewBinding(final ConfirmPaymentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'tvConfirmPayment' and method 'onViewClick'");
    target.tvConfirmPayment = Utils.castView(view, R.id.tv_confirm_payment, "field 'tvConfirmPayment'", TextView.class);
    tvConfirmPaymentView = view;
    // Debouncing keeps a quick double tap from starting two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etConfirmPayment = Utils.findRequiredViewAsType(source, R.id.et_confirm_payment, "field 'etConfirmPayment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPaymentActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmPayment = null;
    target.etConfirmPayment = null;

    // Detaching the click listener drops the anonymous listener's reference to the activity.
    tvConfirmPaymentView.setOnClickListener(null);
    tvConfirmPaymentView = null;
  }
}
