/*
 * Binds OneLoginCodeActivity's phone text, code input and countdown text, and sends clicks on the
 * countdown text and on the confirm view to onViewClicked. The countdown text is both a field and
 * a click target, so it is found once as a View, cast to TextView for the field, and that same
 * view gets the listener. The confirm view has no field, so the binder keeps its own reference to
 * it, which lets unbind detach the listener. unbind may be called only once.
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
import com.cydetec.foreman.infrastructure.view.widgets.ClearEditText;

/**
 * Binds the views of OneLoginCodeActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class OneLoginCodeActivity_ViewBinding implements Unbinder {
  private OneLoginCodeActivity target;

  private View tvTimeView;
  private View tvSureView;

  @UiThread
  public OneLoginCodeActivity_ViewBinding(OneLoginCodeActivity target) {
    // This form searches from the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneLoginCodeActivity_ViewBinding(final OneLoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    // castView fails, using the given description in its message, if the view with this id is not
    // a TextView.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled
    // and reset, so onViewClicked is not entered twice for one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_codeEdit, "field 'loginCodeEdit'", ClearEditText.class);
    // The confirm view is click-only, so it is looked up without any cast.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneLoginCodeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvTime = null;
    target.loginCodeEdit = null;

    // tvTimeView and target.tvTime are the same view. The field was cleared above, but the
    // binder's own reference still lets the listener be removed.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
