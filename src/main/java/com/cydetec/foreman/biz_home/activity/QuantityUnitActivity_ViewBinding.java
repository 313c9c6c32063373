/*
 * Looks up four required views in QuantityUnitActivity's layout, casts each to its expected widget
 * class and stores it in the activity's fields. It also gives the right-hand button a debounced
 * click listener that forwards to onViewClicked. unbind reverses all of this: it clears the fields
 * and the listener, and it can run only once.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;

/**
 * Binds the views of QuantityUnitActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class QuantityUnitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses that null to detect a second call.
   */
  private QuantityUnitActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the button is not stored in any
   * activity field.
   */
  private View btnRightView;

  @UiThread
  public QuantityUnitActivity_ViewBinding(QuantityUnitActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // binding, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuantityUnitActivity_ViewBinding(final QuantityUnitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text only names the field in that error.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", DecimalEditText.class);
    target.asUnit = Utils.findRequiredViewAsType(source, R.id.asUnit, "field 'asUnit'", AppCompatSpinner.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The button is needed only for its listener, so it is fetched as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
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
    QuantityUnitActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view tree is not
    // held after unbind.
    target.etNumber = null;
    target.asUnit = null;
    target.rlUnit = null;
    target.tvUnit = null;

    // Removes the anonymous listener, which holds target, from the button.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
