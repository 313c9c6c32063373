/*
 * Connects ChangeNameActivity to its layout. The constructor finds the name field and the submit
 * view under the given root, stores them in the activity's fields, and routes clicks on the submit
 * view through a debouncing listener to onViewClick. unbind reverses this by clearing the fields
 * and the listener, and it may run only once.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View view2131297720;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.changeName = Utils.findRequiredViewAsType(source, R.id.et_change_name, "field 'changeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_name, "field 'tvChangeName' and method 'onViewClick'");
    target.tvChangeName = Utils.castView(view, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    view2131297720 = view;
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
    ChangeNameActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeName = null;
    target.tvChangeName = null;

    view2131297720.setOnClickListener(null);
    view2131297720 = null;
  }
}
