/*
 * Connects ConfirmNewPasswordActivity's bound fields to its layout views and routes clicks on the
 * close icon and the confirm text to onViewClick. The constructor looks up each required view by
 * id, casts it to the field type and keeps the two clickable views so unbind can detach their
 * listeners. unbind may be called at most once.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;

public class ConfirmNewPasswordActivity_ViewBinding implements Unbinder {
  private ConfirmNewPasswordActivity target;

  private View ivConfirmNewPasswordCloseView;
  private View tvConfirmNewPasswordView;

  @UiThread
  public ConfirmNewPasswordActivity_ViewBinding(ConfirmNewPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmNewPasswordActivity_ViewBinding(final ConfirmNewPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_confirm_new_password_close, "field 'ivConfirmNewPasswordClose' and method 'onViewClick'");
    target.ivConfirmNewPasswordClose = Utils.castView(view, R.id.iv_confirm_new_password_close, "field 'ivConfirmNewPasswordClose'", ImageView.class);
    ivConfirmNewPasswordCloseView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread
    // re-enables it, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.petConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.pet_confirm_new_password, "field 'petConfirmNewPassword'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_new_password, "field 'tvConfirmNewPassword' and method 'onViewClick'");
    target.tvConfirmNewPassword = Utils.castView(view, R.id.tv_confirm_new_password, "field 'tvConfirmNewPassword'", TextView.class);
    tvConfirmNewPasswordView = view;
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
    ConfirmNewPasswordActivity target = this.target;
    // target doubles as the bound flag. It is nulled first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConfirmNewPasswordClose = null;
    target.petConfirmNewPassword = null;
    target.tvConfirmNewPassword = null;

    // Listeners are removed so the views no longer hold a path back to the activity through the
    // anonymous listener.
    ivConfirmNewPasswordCloseView.setOnClickListener(null);
    ivConfirmNewPasswordCloseView = null;
    tvConfirmNewPasswordView.setOnClickListener(null);
    tvConfirmNewPasswordView = null;
  }
}
