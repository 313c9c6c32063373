/*
 * Fills SelectPayNowechatDialog's @BindView fields from its layout and routes clicks on the
 * confirm text, both option rows and the close icon to onViewClicked. Each view is looked up by
 * id, and the lookup throws when an id is missing or the view has the wrong type. The four
 * clickable views are kept so unbind can remove their listeners. unbind clears everything once,
 * and calling it again throws.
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

public class SelectPayNowechatDialog_ViewBinding implements Unbinder {
  /**
   * Set until unbind. Its null state is how a repeated unbind is detected.
   */
  private SelectPayNowechatDialog target;

  /**
   * These references stay valid after the target's fields are nulled in unbind, which then uses
   * them to remove listeners.
   */
  private View tvSelectPayView;
  private View zhiContainerView;
  private View accountContainerView;
  private View closeView;

  @UiThread
  public SelectPayNowechatDialog_ViewBinding(final SelectPayNowechatDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the click method in the error thrown when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_select_pay, "field 'tvSelectPay' and method 'onViewClicked'");
    // Fails at bind time if the layout view is not a TextView.
    target.tvSelectPay = Utils.castView(view, R.id.tv_select_pay, "field 'tvSelectPay'", TextView.class);
    tvSelectPayView = view;
    // The debouncing listener merges taps in quick succession, so confirm cannot fire pay twice
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check icons are only bound, not listened to, since onViewClicked has no case for them.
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
    // The reason text is only bound. Its text and visibility are set later in initData.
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
    SelectPayNowechatDialog target = this.target;
    // A second unbind throws here instead of clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog release its views.
    target.tvSelectPay = null;
    target.mPaySelectImage = null;
    target.mPaySelectImageZhi = null;
    target.mAccountContainer = null;
    target.mZhiContainer = null;
    target.mDisableText = null;
    target.ivSelectPayDialogClose = null;

    // Listeners are removed through the kept views, since the target's fields are already null
    // here.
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
