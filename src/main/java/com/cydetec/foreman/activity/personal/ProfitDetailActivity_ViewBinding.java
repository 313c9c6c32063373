/*
 * Connects ProfitDetailActivity's annotated fields to real views. The constructor looks up each id
 * under a root view, casts the view and assigns it to the target. It also gives the call row a
 * click listener that forwards to onViewClicked. unbind reverses all of this and may run only once
 * per binding.
 */
package com.cydetec.foreman.activity.personal;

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
   * The call-row view is kept so unbind can remove the listener it was given.
   */
  private View view2131755394;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    // The window's decor view is the search root, so the layout must already be set when this
    // runs; otherwise findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profitDetail_callLayout, "field 'profitDetail_callLayout' and method 'onViewClicked'");
    target.profitDetail_callLayout = Utils.castView(view, R.id.profitDetail_callLayout, "field 'profitDetail_callLayout'", RelativeLayout.class);
    view2131755394 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap opens one dialog.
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
    // A second unbind call fails here instead of silently passing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitDetail_callLayout = null;
    target.profitDetail_amountTv = null;
    target.profitDetail_typeTv = null;
    target.profitDetail_addressTv = null;
    target.profitDetail_timeTv = null;
    target.profitDetail_codeTv = null;
    target.profitDetail_typeIv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the target reachable.
    view2131755394.setOnClickListener(null);
    view2131755394 = null;
  }
}
