/*
 * Binds an activity's layout views to its fields and wires one click handler, then undoes both on
 * request. The constructor finds each required view by id under a source view, casts it to the
 * field's type and stores it on the target. The call layout also gets a debounced listener that
 * forwards clicks to the target's onViewClicked. unbind may run only once, after construction, and
 * clears the fields and that listener.
 */
package com.cydetec.foreman.biz_personal.activity;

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

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  private ProfitDetailActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the target reference is cleared.
   */
  private View profitDetailCallLayoutView;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.profitDetail_callLayout, "field 'profitDetail_callLayout' and method 'onViewClicked'");
    target.profitDetail_callLayout = Utils.castView(view, R.id.profitDetail_callLayout, "field 'profitDetail_callLayout'", RelativeLayout.class);
    profitDetailCallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profitDetail_amountTv = Utils.findRequiredViewAsType(source, R.id.profitDetail_amountTv, "field 'profitDetail_amountTv'", TextView.class);
    target.profitDetail_typeTv = Utils.findRequiredViewAsType(source, R.id.profitDetail_typeTv, "field 'profitDetail_typeTv'", TextView.class);
    target.profitDetail_addressTv = Utils.findRequiredViewAsType(source, R.id.profitDetail_addressTv, "field 'profitDetail_addressTv'", TextView.class);
    target.profitDetail_timeTv = Utils.findRequiredViewAsType(source, R.id.profitDetail_timeTv, "field 'profitDetail_timeTv'", TextView.class);
    target.profitDetail_codeTv = Utils.findRequiredViewAsType(source, R.id.profitDetail_codeTv, "field 'profitDetail_codeTv'", TextView.class);
    target.profitDetail_typeIv = Utils.findRequiredViewAsType(source, R.id.profitDetail_typeIv, "field 'profitDetail_typeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call trips the guard above.
    this.target = null;

    target.profitDetail_callLayout = null;
    target.profitDetail_amountTv = null;
    target.profitDetail_typeTv = null;
    target.profitDetail_addressTv = null;
    target.profitDetail_timeTv = null;
    target.profitDetail_codeTv = null;
    target.profitDetail_typeIv = null;

    profitDetailCallLayoutView.setOnClickListener(null);
    profitDetailCallLayoutView = null;
  }
}
