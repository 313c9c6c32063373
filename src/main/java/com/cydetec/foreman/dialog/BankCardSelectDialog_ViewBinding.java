/*
 * Wires the two view fields of BankCardSelectDialog from the inflated layout and clears them again
 * on unbind.
 */
package com.cydetec.foreman.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class BankCardSelectDialog_ViewBinding implements Unbinder {
  private BankCardSelectDialog target;

  @UiThread
  public BankCardSelectDialog_ViewBinding(BankCardSelectDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.bankSelect_list = Utils.findRequiredViewAsType(source, R.id.bankSelect_list, "field 'bankSelect_list'", ListView.class);
    target.bankSelect_addBankLayout = Utils.findRequiredViewAsType(source, R.id.bankSelect_addBankLayout, "field 'bankSelect_addBankLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardSelectDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankSelect_list = null;
    target.bankSelect_addBankLayout = null;
  }
}
