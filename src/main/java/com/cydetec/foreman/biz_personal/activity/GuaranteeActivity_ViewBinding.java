/*
 * Binds GuaranteeActivity's two amount TextViews and its pay button, and sends debounced clicks on
 * the button to onViewClicked. The parent binding runs first in the constructor, and its unbind
 * runs last.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

public class GuaranteeActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private GuaranteeActivity target;

  private View view2131297090;

  @UiThread
  public GuaranteeActivity_ViewBinding(GuaranteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeActivity_ViewBinding(final GuaranteeActivity target, View source) {
    // The parent binds the base head fields from the same source before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mShouldPayNumber = Utils.findRequiredViewAsType(source, R.id.should_pay_number, "field 'mShouldPayNumber'", TextView.class);
    target.mAlreadyPayNumber = Utils.findRequiredViewAsType(source, R.id.already_pay_number, "field 'mAlreadyPayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_guarantee_button, "field 'mPayGuaranteeButton' and method 'onViewClicked'");
    target.mPayGuaranteeButton = Utils.castView(view, R.id.pay_guarantee_button, "field 'mPayGuaranteeButton'", TextView.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuaranteeActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShouldPayNumber = null;
    target.mAlreadyPayNumber = null;
    target.mPayGuaranteeButton = null;

    view2131297090.setOnClickListener(null);
    view2131297090 = null;

    // The parent's bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
