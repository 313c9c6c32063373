/*
 * Binds ConfirmPayPasswordActivity's password box and confirm text to layout views by id and
 * forwards clicks on the confirm text to onViewClick. Only that text gets a listener, so
 * tvConfirmPasswordView is the single view kept for unbind to detach.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;

public class ConfirmPayPasswordActivity_ViewBinding implements Unbinder {
  private ConfirmPayPasswordActivity target;

  private View tvConfirmPasswordView;

  @UiThread
  public ConfirmPayPasswordActivity_ViewBinding(ConfirmPayPasswordActivity target) {
    // The decor view is the lookup root, so this constructor works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPayPasswordActivity_ViewBinding(final ConfirmPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the found view is not a PwdEditText.
    target.petConfirmPassword = Utils.findRequiredViewAsType(source, R.id.pet_confirm_password, "field 'petConfirmPassword'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_password, "field 'tvConfirmPassword' and method 'onViewClick'");
    target.tvConfirmPassword = Utils.castView(view, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    tvConfirmPasswordView = view;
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
    ConfirmPayPasswordActivity target = this.target;
    // A null target marks the bindings as already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.petConfirmPassword = null;
    target.tvConfirmPassword = null;

    tvConfirmPasswordView.setOnClickListener(null);
    tvConfirmPasswordView = null;
  }
}
