/*
 * Binds the amount text, the amount input and the pay button of PayGuaranteeActivity after the
 * parent class has bound its own views. Pay button clicks reach onViewClicked through a debouncing
 * listener. unbind clears the fields, removes that listener and then lets the parent unbind.
 */
package com.cydetec.foreman.activity.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.widgets.DecimalEditText;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class PayGuaranteeActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private PayGuaranteeActivity target;

  /**
   * Keeps the pay button so unbind can remove its click listener after the field has been cleared.
   */
  private View view2131755384;

  @UiThread
  public PayGuaranteeActivity_ViewBinding(PayGuaranteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayGuaranteeActivity_ViewBinding(final PayGuaranteeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'mMoneyText'", TextView.class);
    target.mInputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'mInputMoney'", DecimalEditText.class);
    // One lookup serves both the field and the click handler, so a missing view fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'mPayButton' and method 'onViewClicked'");
    target.mPayButton = Utils.castView(view, R.id.pay_button, "field 'mPayButton'", TextView.class);
    view2131755384 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyText = null;
    target.mInputMoney = null;
    target.mPayButton = null;

    // The listener is removed before the reference is dropped, so a later tap cannot call into an
    // unbound activity.
    view2131755384.setOnClickListener(null);
    view2131755384 = null;

    super.unbind();
  }
}
