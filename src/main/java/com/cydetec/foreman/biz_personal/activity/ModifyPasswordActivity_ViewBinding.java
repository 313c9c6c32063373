/*
 * Wires ModifyPasswordActivity to its layout. The constructor looks up three views by id, casts
 * each to its field's type and stores it straight into the activity's fields. It also attaches a
 * debounced click listener to the back button that calls onViewClick. The binder keeps the
 * activity and the back view so that unbind can later null those fields and detach the listener.
 * unbind must come after construction and may run only once.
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
 * Binds the views of ModifyPasswordActivity's layout to its fields and routes clicks to
 * onViewClick.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View ibBackView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // This form searches from the window's decor view, so the layout must already be set on the
    // activity; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvUpdatePasswordText = Utils.findRequiredViewAsType(source, R.id.tv_update_password_text, "field 'tvUpdatePasswordText'", TextView.class);
    target.ivUpdatePasswordConfirm = Utils.findRequiredViewAsType(source, R.id.iv_modify_password_confirm, "field 'ivUpdatePasswordConfirm'", TextView.class);
    target.petUpdatePassword = Utils.findRequiredViewAsType(source, R.id.pet_modify_password, "field 'petUpdatePassword'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClick'");
    // The back button has no field in the activity, so this reference is the only way unbind can
    // reach it to remove the listener.
    ibBackView = view;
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
    ModifyPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdatePasswordText = null;
    target.ivUpdatePasswordConfirm = null;
    target.petUpdatePassword = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
