/*
 * Fills SelectPayDialog's @BindView fields from the inflated layout, and sends clicks on the
 * confirm text, both option rows and the close icon to its onViewClicked. The constructor finds
 * each view by id and keeps the four clickable views so unbind can remove their listeners. unbind
 * nulls the target's fields and listeners. It may run only once, and a second call throws.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class SelectPayDialog_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind. unbind uses null to detect a repeated call.
   */
  private SelectPayDialog target;

  /**
   * Kept separately because unbind clears the target's fields before it removes these listeners.
   */
  private View tvSelectPayView;
  private View zhiContainerView;
  private View accountContainerView;
  private View closeView;

  @UiThread
  public SelectPayDialog_ViewBinding(final SelectPayDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not in the layout. The description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_select_pay, "field 'tvSelectPay' and method 'onViewClicked'");
    // castView throws when the found view is not a TextView, so a layout type change fails at bind
    // time.
    target.tvSelectPay = Utils.castView(view, R.id.tv_select_pay, "field 'tvSelectPay'", TextView.class);
    tvSelectPayView = view;
    // Butter Knife's debouncing listener merges rapid repeated taps, so a quick double tap on
    // confirm does not call pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check icons are bound without listeners because onViewClicked does not handle their
    // ids.
    target.mPaySelectImage = Utils.findRequiredViewAsType(source, R.id.pay_select_image, "field 'mPaySelectImage'", ImageView.class);
    target.mPaySelectImageZhi = Utils.findRequiredViewAsType(source, R.id.pay_select_image_zhi, "field 'mPaySelectImageZhi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_container, "field 'mAccountContainer' and method 'onViewClicked'");
    target.mAccountContainer = Utils.castView(view, R.id.account_container, "field 'mAccountContainer'", RelativeLayout.class);
    accountContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhi_container, "field 'mZhiContainer' and method 'onViewClicked'");
    target.mZhiContainer = Utils.castView(view, R.id.zhi_container, "field 'mZhiContainer'", RelativeLayout.class);
    zhiContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reason text needs no listener. initData only sets its text and visibility.
    target.mDisableText = Utils.findRequiredViewAsType(source, R.id.disable_text, "field 'mDisableText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSelectPayDialogClose, "field 'ivSelectPayDialogClose' and method 'onViewClicked'");
    target.ivSelectPayDialogClose = Utils.castView(view, R.id.ivSelectPayDialogClose, "field 'ivSelectPayDialogClose'", ImageView.class);
    closeView = view;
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
    SelectPayDialog target = this.target;
    // Guards against a second unbind after the fields and views have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the dialog once its view is gone.
    target.tvSelectPay = null;
    target.mPaySelectImage = null;
    target.mPaySelectImageZhi = null;
    target.mAccountContainer = null;
    target.mZhiContainer = null;
    target.mDisableText = null;
    target.ivSelectPayDialogClose = null;

    // Each kept view drops its listener, so it no longer holds a reference to the dialog.
    tvSelectPayView.setOnClickListener(null);
    tvSelectPayView = null;
    accountContainerView.setOnClickListener(null);
    accountContainerView = null;
    zhiContainerView.setOnClickListener(null);
    zhiContainerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
