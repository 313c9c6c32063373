/*
 * Binds the result image and text of PayResultActivity after the parent class binds its own views,
 * and wires the back button to onViewClicked through a debouncing listener. The back button has no
 * field and is kept only so unbind can detach its listener. unbind clears both fields and the
 * listener, then lets the parent unbind, and a second call throws.
 */
package com.cydetec.foreman.activity.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class PayResultActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private PayResultActivity target;

  private View view2131755387;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPayResultImage = Utils.findRequiredViewAsType(source, R.id.pay_result_image, "field 'mPayResultImage'", ImageView.class);
    target.mPayResultText = Utils.findRequiredViewAsType(source, R.id.pay_result_text, "field 'mPayResultText'", TextView.class);
    // The view is looked up only to attach the click listener; no field of the activity receives
    // it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view2131755387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayResultImage = null;
    target.mPayResultText = null;

    // Detaching the listener keeps a late tap from calling onViewClicked on an unbound activity.
    view2131755387.setOnClickListener(null);
    view2131755387 = null;

    super.unbind();
  }
}
