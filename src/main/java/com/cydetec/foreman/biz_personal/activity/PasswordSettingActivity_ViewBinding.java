/*
 * Binds PasswordSettingActivity's two rows. Each row is both a RelativeLayout field and a click
 * target, and their clicks go through a debounced listener to onViewClick, which must tell them
 * apart by id. Each row is found once as a View, cast for its field, and remembered in the binder.
 * That binder reference lets unbind remove the listener after the activity's fields have been
 * cleared. Construction does the binding; unbind reverses it and may be called only once.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of PasswordSettingActivity's layout to its fields and routes clicks to
 * onViewClick.
 */
public class PasswordSettingActivity_ViewBinding implements Unbinder {
  private PasswordSettingActivity target;

  private View rlUpdatePayPasswordView;
  private View rlForgotPayPasswordView;

  @UiThread
  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // This form searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent, and the cast on the next step fails if the view is not
    // a RelativeLayout; both errors use the given description.
    view = Utils.findRequiredView(source, R.id.rl_update_pay_password, "field 'rlUpdatePayPassword' and method 'onViewClick'");
    target.rlUpdatePayPassword = Utils.castView(view, R.id.rl_update_pay_password, "field 'rlUpdatePayPassword'", RelativeLayout.class);
    rlUpdatePayPasswordView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been reset,
    // so one quick double tap does not start onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The second row follows the same find, cast, remember and listen steps, reusing the local
    // view variable.
    view = Utils.findRequiredView(source, R.id.rl_forgot_pay_password, "field 'rlForgotPayPassword' and method 'onViewClick'");
    target.rlForgotPayPassword = Utils.castView(view, R.id.rl_forgot_pay_password, "field 'rlForgotPayPassword'", RelativeLayout.class);
    rlForgotPayPasswordView = view;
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
    PasswordSettingActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUpdatePayPassword = null;
    target.rlForgotPayPassword = null;

    // The listeners are removed through the binder's references, because the activity's fields
    // pointing to the same views were nulled above.
    rlUpdatePayPasswordView.setOnClickListener(null);
    rlUpdatePayPasswordView = null;
    rlForgotPayPasswordView.setOnClickListener(null);
    rlForgotPayPasswordView = null;
  }
}
