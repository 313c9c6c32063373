/*
 * Connects a PayResultActivity's result image and text to its fields, and sends back button taps
 * to onViewClicked. The one-argument constructor looks up views under the window's decor view.
 * unbind clears the fields and the listener, and may run only once.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

public class PayResultActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private PayResultActivity target;

  /**
   * Keeps the back button so unbind can remove its listener; the activity has no field for this
   * view.
   */
  private View view2131296377;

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
    // Looked up for its click handler only, so no castView step follows.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view2131296377 = view;
    // The debouncing listener ignores a tap that follows another too closely, so GuaranteeActivity
    // is not opened twice.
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
    // Calling unbind again throws instead of touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayResultImage = null;
    target.mPayResultText = null;

    // The listener is removed before the reference is dropped so the button no longer calls into
    // the activity.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;

    super.unbind();
  }
}
