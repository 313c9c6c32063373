/*
 * Binds the six view fields of SelectPayDialog from its layout and routes taps on both option
 * containers to onViewClicked. unbind reverses all of it.
 */
package com.cydetec.foreman.dialog;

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
  private SelectPayDialog target;

  /**
   * Kept so unbind can detach the click listener from the account container.
   */
  private View view2131755557;

  /**
   * Kept so unbind can detach the click listener from the zhi container.
   */
  private View view2131755563;

  @UiThread
  public SelectPayDialog_ViewBinding(SelectPayDialog target, View source) {
    this.target = target;

    View view;
    target.mAccountInfo = Utils.findRequiredViewAsType(source, R.id.account_info, "field 'mAccountInfo'", TextView.class);
    target.mPaySelectImage = Utils.findRequiredViewAsType(source, R.id.pay_select_image, "field 'mPaySelectImage'", ImageView.class);
    target.mPaySelectImageZhi = Utils.findRequiredViewAsType(source, R.id.pay_select_image_zhi, "field 'mPaySelectImageZhi'", ImageView.class);
    // findRequiredView followed by castView lets one lookup both fill the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.account_container, "field 'mAccountContainer' and method 'onViewClicked'");
    target.mAccountContainer = Utils.castView(view, R.id.account_container, "field 'mAccountContainer'", RelativeLayout.class);
    view2131755557 = view;
    // DebouncingOnClickListener drops rapid repeat taps and forwards the view to onViewClicked,
    // whose id switch picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhi_container, "field 'mZhiContainer' and method 'onViewClicked'");
    target.mZhiContainer = Utils.castView(view, R.id.zhi_container, "field 'mZhiContainer'", RelativeLayout.class);
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDisableText = Utils.findRequiredViewAsType(source, R.id.disable_text, "field 'mDisableText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayDialog target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountInfo = null;
    target.mPaySelectImage = null;
    target.mPaySelectImageZhi = null;
    target.mAccountContainer = null;
    target.mZhiContainer = null;
    target.mDisableText = null;

    // Listeners are removed before the references are cleared, so the views no longer call into
    // the dialog after unbind.
    view2131755557.setOnClickListener(null);
    view2131755557 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
  }
}
