/*
 * Wires WriteBankInfoActivity's bank name, next button and phone number views into its fields, and
 * forwards next taps with the tapped view to onViewClick. A single unbind call undoes all of it.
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

/**
 * Binds the views of WriteBankInfoActivity's layout to its fields and routes clicks to
 * onViewClick.
 */
public class WriteBankInfoActivity_ViewBinding implements Unbinder {
  private WriteBankInfoActivity target;

  private View tvNextView;

  @UiThread
  public WriteBankInfoActivity_ViewBinding(WriteBankInfoActivity target) {
    // Searches from the window's decor view, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteBankInfoActivity_ViewBinding(final WriteBankInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // Stored so unbind can detach the click listener from this view.
    tvNextView = view;
    // Repeat taps are dropped until the debouncing listener re-enables clicks on the main thread,
    // so a burst of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The phone number field is looked up as a TextView, so an EditText in the layout also passes
    // this type check.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteBankInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvNext = null;
    target.etPhoneNum = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
