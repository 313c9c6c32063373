/*
 * Binds FindPassActivity's five view fields from a root view and sends clicks on the next and code
 * buttons to its onViewClicked, which tells them apart by id. The two clickable views are also
 * kept in their own fields so that unbind can detach their listeners after nulling the activity's
 * fields. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.cydetec.foreman.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class FindPassActivity_ViewBinding implements Unbinder {
  private FindPassActivity target;

  private View view2131755273;

  private View view2131755272;

  @UiThread
  public FindPassActivity_ViewBinding(FindPassActivity target) {
    // The decor view is the lookup root, so each bound id must be found in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassActivity_ViewBinding(final FindPassActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View so that one reference can take the debouncing click listener and be
    // saved, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.findPass_nextTv, "field 'findPass_nextTv' and method 'onViewClicked'");
    target.findPass_nextTv = Utils.castView(view, R.id.findPass_nextTv, "field 'findPass_nextTv'", TextView.class);
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These edits and the phone row get no listener, so they are typed lookups only and are not
    // saved here.
    target.findPass_phoneEdit = Utils.findRequiredViewAsType(source, R.id.findPass_phoneEdit, "field 'findPass_phoneEdit'", EditText.class);
    target.findPass_codeEdit = Utils.findRequiredViewAsType(source, R.id.findPass_codeEdit, "field 'findPass_codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.findPass_codeTv, "field 'findPass_codeTv' and method 'onViewClicked'");
    target.findPass_codeTv = Utils.castView(view, R.id.findPass_codeTv, "field 'findPass_codeTv'", TextView.class);
    view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findPass_phoneLayout = Utils.findRequiredViewAsType(source, R.id.findPass_phoneLayout, "field 'findPass_phoneLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassActivity target = this.target;
    // A second call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findPass_nextTv = null;
    target.findPass_phoneEdit = null;
    target.findPass_codeEdit = null;
    target.findPass_codeTv = null;
    target.findPass_phoneLayout = null;

    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    // Both saved views lose their listeners, so the activity's onViewClicked can no longer be
    // reached from them.
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
  }
}
