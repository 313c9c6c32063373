/*
 * Binds IdentityVerifyActivity's password field and close icon from the given source view.
 * Debounced clicks on the icon go to onViewClick with the clicked view, and unbind nulls both
 * fields and detaches that listener.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;

public class IdentityVerifyActivity_ViewBinding implements Unbinder {
  private IdentityVerifyActivity target;

  private View view2131296838;

  @UiThread
  public IdentityVerifyActivity_ViewBinding(IdentityVerifyActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerifyActivity_ViewBinding(final IdentityVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The password field is only assigned; it gets no click listener here.
    target.petIdentityVerify = Utils.findRequiredViewAsType(source, R.id.pet_identity_verify, "field 'petIdentityVerify'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_identity_verify_close, "field 'ivIdentityVerifyClose' and method 'onViewClick'");
    target.ivIdentityVerifyClose = Utils.castView(view, R.id.iv_identity_verify_close, "field 'ivIdentityVerifyClose'", ImageView.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets onViewClick switch on its id.
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityVerifyActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.petIdentityVerify = null;
    target.ivIdentityVerifyClose = null;

    // Detaching the listener drops its reference to the activity.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
