/*
 * Finds two balance labels and four clickable rows in the given root view and stores each one on
 * the activity. All four clicks go to the same onViewClicked method, which receives the tapped
 * view to tell them apart. The clickable views are also kept here so unbind can detach their
 * listeners. Binding must happen before the activity reads these fields, and they are null again
 * after unbind.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of BalanceActivity's layout to its fields and routes clicks to onViewClicked.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Own references to the clickable views, kept so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View balanceToMybankLayoutView;
  private View balanceToTakeOutLayoutView;
  private View balanceToChargeRlView;
  private View balanceToDetailView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is absent from the layout or the view has another type.
    target.balance_balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_toBalanceTv, "field 'balance_balanceTv'", TextView.class);
    target.balance_usableBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_toTakeOutTv, "field 'balance_usableBalanceTv'", TextView.class);
    // For a clickable view, the lookup and the cast are split so the raw view can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.balance_toMybankLayout, "field 'balance_toMyBankLayout' and method 'onViewClicked'");
    target.balance_toMyBankLayout = Utils.castView(view, R.id.balance_toMybankLayout, "field 'balance_toMyBankLayout'", RelativeLayout.class);
    balanceToMybankLayoutView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until it re-enables
    // itself on the next main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_toTakeOutLayout, "field 'balance_toTakeOutLayout' and method 'onViewClicked'");
    target.balance_toTakeOutLayout = Utils.castView(view, R.id.balance_toTakeOutLayout, "field 'balance_toTakeOutLayout'", RelativeLayout.class);
    balanceToTakeOutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_toChargeRl, "field 'balance_toChargeRl' and method 'onViewClicked'");
    target.balance_toChargeRl = Utils.castView(view, R.id.balance_toChargeRl, "field 'balance_toChargeRl'", RelativeLayout.class);
    balanceToChargeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_toDetail, "field 'balance_toDetail' and method 'onViewClicked'");
    target.balance_toDetail = Utils.castView(view, R.id.balance_toDetail, "field 'balance_toDetail'", TextView.class);
    balanceToDetailView = view;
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
    BalanceActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_balanceTv = null;
    target.balance_usableBalanceTv = null;
    target.balance_toMyBankLayout = null;
    target.balance_toTakeOutLayout = null;
    target.balance_toChargeRl = null;
    target.balance_toDetail = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and views
    // that outlive the binding would otherwise keep it reachable.
    balanceToMybankLayoutView.setOnClickListener(null);
    balanceToMybankLayoutView = null;
    balanceToTakeOutLayoutView.setOnClickListener(null);
    balanceToTakeOutLayoutView = null;
    balanceToChargeRlView.setOnClickListener(null);
    balanceToChargeRlView = null;
    balanceToDetailView.setOnClickListener(null);
    balanceToDetailView = null;
  }
}
