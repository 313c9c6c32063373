/*
 * Binds the password input, the next and verify-code labels and a tip label from the given root
 * view onto the activity. Only the next and verify-code labels get click listeners, and both send
 * the tapped view to onViewClick. unbind nulls all four fields and detaches both listeners.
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

/**
 * Binds the views of ForgotPasswordActivity's layout to its fields and routes clicks to
 * onViewClick.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View tvForgotPasswordNextView;
  private View tvForgotPasswordVerifyCodeView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // PwdEditText is cast like the platform views, so a view of another class under this id makes
    // binding throw.
    target.petForgotPassword = Utils.findRequiredViewAsType(source, R.id.pet_forgot_password, "field 'petForgotPassword'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password_next, "field 'tvForgotPasswordNext' and method 'onViewClick'");
    target.tvForgotPasswordNext = Utils.castView(view, R.id.tv_forgot_password_next, "field 'tvForgotPasswordNext'", TextView.class);
    tvForgotPasswordNextView = view;
    // Both listeners call the same onViewClick, which can only tell the two labels apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password_verify_code, "field 'tvForgotPasswordVerifyCode' and method 'onViewClick'");
    target.tvForgotPasswordVerifyCode = Utils.castView(view, R.id.tv_forgot_password_verify_code, "field 'tvForgotPasswordVerifyCode'", TextView.class);
    tvForgotPasswordVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The tip label is bound after both listeners are set; it has no click wiring, and only its
    // field is cleared later.
    target.tvForgotPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_tip, "field 'tvForgotPasswordTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Guards against a double unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.petForgotPassword = null;
    target.tvForgotPasswordNext = null;
    target.tvForgotPasswordVerifyCode = null;
    target.tvForgotPasswordTip = null;

    // Each removed listener releases its captured reference to the activity.
    tvForgotPasswordNextView.setOnClickListener(null);
    tvForgotPasswordNextView = null;
    tvForgotPasswordVerifyCodeView.setOnClickListener(null);
    tvForgotPasswordVerifyCodeView = null;
  }
}
