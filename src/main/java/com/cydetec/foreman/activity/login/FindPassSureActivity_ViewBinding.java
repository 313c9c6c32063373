/*
 * Binds FindPassSureActivity's two password edits and its save button from a root view, and sends
 * save clicks through a debouncing listener to onViewClicked. unbind nulls the three fields and
 * then removes the listener through the separately saved view. target is cleared first, so calling
 * unbind twice throws IllegalStateException.
 */
package com.cydetec.foreman.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class FindPassSureActivity_ViewBinding implements Unbinder {
  private FindPassSureActivity target;

  private View view2131755276;

  @UiThread
  public FindPassSureActivity_ViewBinding(FindPassSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassSureActivity_ViewBinding(final FindPassSureActivity target, View source) {
    this.target = target;

    View view;
    target.findPassSure_passAgainEdit = Utils.findRequiredViewAsType(source, R.id.findPassSure_passAgainEdit, "field 'findPassSure_passAgainEdit'", EditText.class);
    target.findPassSure_passEdit = Utils.findRequiredViewAsType(source, R.id.findPassSure_passEdit, "field 'findPassSure_passEdit'", EditText.class);
    // The save button is found as a plain View so that the same reference can be saved in
    // view2131755276 for unbind, then cast to TextView.
    view = Utils.findRequiredView(source, R.id.findPassSure_saveTv, "field 'findPassSure_saveTv' and method 'onViewClicked'");
    target.findPassSure_saveTv = Utils.castView(view, R.id.findPassSure_saveTv, "field 'findPassSure_saveTv'", TextView.class);
    view2131755276 = view;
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
    FindPassSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findPassSure_passAgainEdit = null;
    target.findPassSure_passEdit = null;
    target.findPassSure_saveTv = null;

    // The saved view is used here because the activity's save-button field was nulled just above.
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
  }
}
