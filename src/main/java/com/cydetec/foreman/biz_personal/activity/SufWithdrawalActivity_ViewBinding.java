/*
 * Wires SufWithdrawalActivity's title, content and finish text views into its fields when
 * constructed, and sends finish taps to onViewClicked. On unbind it nulls those fields and
 * detaches the listener, and unbind may run only once.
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
 * Binds the views of SufWithdrawalActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class SufWithdrawalActivity_ViewBinding implements Unbinder {
  private SufWithdrawalActivity target;

  private View tvFinishView;

  @UiThread
  public SufWithdrawalActivity_ViewBinding(SufWithdrawalActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SufWithdrawalActivity_ViewBinding(final SufWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A missing id throws at once with this description instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    // Kept so unbind can remove the listener from this exact view.
    tvFinishView = view;
    // The debouncing listener ignores further taps until it re-enables clicks on the main thread,
    // so a fast double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SufWithdrawalActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFinish = null;
    target.tvContent = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
