/*
 * Connects TakeOutVerifyActivity's fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up each view by id, assigns it to the matching field and
 * routes both buttons' clicks to onViewClicked. The two clickable views are kept so that unbind
 * can remove their listeners.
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

public class TakeOutVerifyActivity_ViewBinding implements Unbinder {
  private TakeOutVerifyActivity target;

  private View saveTvView;
  private View getCodeTvView;

  @UiThread
  public TakeOutVerifyActivity_ViewBinding(TakeOutVerifyActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutVerifyActivity_ViewBinding(final TakeOutVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.takeOutVerify_saveTv, "field 'takeOutVerify_saveTv' and method 'onViewClicked'");
    target.takeOutVerify_saveTv = Utils.castView(view, R.id.takeOutVerify_saveTv, "field 'takeOutVerify_saveTv'", TextView.class);
    saveTvView = view;
    // The debouncing listener drops a repeat click that lands before the first has been handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeOutVerify_getCodeTv, "field 'takeOutVerify_getCodeTv' and method 'onViewClicked'");
    target.takeOutVerify_getCodeTv = Utils.castView(view, R.id.takeOutVerify_getCodeTv, "field 'takeOutVerify_getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeOutVerify_timeTv = Utils.findRequiredViewAsType(source, R.id.takeOutVerify_timeTv, "field 'takeOutVerify_timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutVerifyActivity target = this.target;
    // A second unbind fails fast instead of clearing state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCode = null;
    target.takeOutVerify_saveTv = null;
    target.takeOutVerify_getCodeTv = null;
    target.takeOutVerify_timeTv = null;

    // Removing the listeners stops the views from holding the cleared target through the anonymous
    // classes.
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
  }
}
