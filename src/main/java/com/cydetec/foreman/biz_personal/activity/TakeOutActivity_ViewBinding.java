/*
 * Connects TakeOutActivity's views to its fields by id. Clicks on the card row, the save button
 * and the all-balance button all go to onViewClicked through debouncing listeners. unbind undoes
 * this by clearing the fields and listeners, and it may only run once.
 */
package com.cydetec.foreman.biz_personal.activity;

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

public class TakeOutActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private TakeOutActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewShowBankDialogLayout;

  private View viewSaveTv;

  private View viewBalanceAllTv;

  @UiThread
  public TakeOutActivity_ViewBinding(TakeOutActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutActivity_ViewBinding(final TakeOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.takeOut_showBankDialogLayout, "field 'takeOut_showBankDialogLayout' and method 'onViewClicked'");
    target.takeOut_showBankDialogLayout = Utils.castView(view, R.id.takeOut_showBankDialogLayout, "field 'takeOut_showBankDialogLayout'", LinearLayout.class);
    viewShowBankDialogLayout = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap on save does not run
    // the checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeOut_balance = Utils.findRequiredViewAsType(source, R.id.takeOut_balance, "field 'takeOut_balance'", EditText.class);
    target.takeOut_bankTv = Utils.findRequiredViewAsType(source, R.id.takeOut_bankTv, "field 'takeOut_bankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.takeOut_saveTv, "field 'takeOut_saveTv' and method 'onViewClicked'");
    target.takeOut_saveTv = Utils.castView(view, R.id.takeOut_saveTv, "field 'takeOut_saveTv'", TextView.class);
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeOut_balanceTv = Utils.findRequiredViewAsType(source, R.id.takeOut_balanceTv, "field 'takeOut_balanceTv'", TextView.class);
    // The field is named takeout_balanceAllTv, differing in case from the id takeOut_balanceAllTv;
    // the error text uses the field name.
    view = Utils.findRequiredView(source, R.id.takeOut_balanceAllTv, "field 'takeout_balanceAllTv' and method 'onViewClicked'");
    target.takeout_balanceAllTv = Utils.castView(view, R.id.takeOut_balanceAllTv, "field 'takeout_balanceAllTv'", TextView.class);
    viewBalanceAllTv = view;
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
    TakeOutActivity target = this.target;
    // A second call throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeOut_showBankDialogLayout = null;
    target.takeOut_balance = null;
    target.takeOut_bankTv = null;
    target.takeOut_saveTv = null;
    target.takeOut_balanceTv = null;
    target.takeout_balanceAllTv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    viewShowBankDialogLayout.setOnClickListener(null);
    viewShowBankDialogLayout = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewBalanceAllTv.setOnClickListener(null);
    viewBalanceAllTv = null;
  }
}
