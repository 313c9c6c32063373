/*
 * Connects a PayGuaranteeActivity's text, amount input and pay button to its fields, and sends pay
 * button taps to onViewClicked. The one-argument constructor uses the window's decor view as the
 * lookup root and hands off to the two-argument one. unbind reverses the work and may run only
 * once per binding.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;

public class PayGuaranteeActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null; a null value marks the binding as released.
   */
  private PayGuaranteeActivity target;

  /**
   * Keeps the pay button so unbind can remove its click listener after the target reference is
   * gone.
   */
  private View view2131297089;

  @UiThread
  public PayGuaranteeActivity_ViewBinding(PayGuaranteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayGuaranteeActivity_ViewBinding(final PayGuaranteeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view is not
    // of the stated type, rather than leaving a null field.
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'mMoneyText'", TextView.class);
    target.mInputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'mInputMoney'", DecimalEditText.class);
    // A single lookup serves two uses: the mPayButton field and the click handler.
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'mPayButton' and method 'onViewClicked'");
    target.mPayButton = Utils.castView(view, R.id.pay_button, "field 'mPayButton'", TextView.class);
    view2131297089 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a double tap on
    // pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayGuaranteeActivity target = this.target;
    // A second unbind throws here instead of clearing fields of a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyText = null;
    target.mInputMoney = null;
    target.mPayButton = null;

    view2131297089.setOnClickListener(null);
    view2131297089 = null;

    // The parent binding releases the header views only after this class has cleared its own.
    super.unbind();
  }
}
