/*
 * Fills SalaryManagerActivity's view fields from its layout: a money text, a recycler view and a
 * plain text view. A work-points button and a to-be-settled row are bound too, and both get
 * debounced click listeners that call onViewClicked. Each clickable view is stored twice, in the
 * activity field and in this object, so its listener can still be removed after the field is
 * cleared. unbind releases everything and throws if it runs a second time.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

/**
 * Binds the views of SalaryManagerActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class SalaryManagerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null only in unbind, which uses that to reject a repeat call.
   */
  private SalaryManagerActivity target;

  /**
   * Copies used only by unbind to detach the listeners.
   */
  private View btnWorkpointsView;
  private View llSalaryToSettledView;

  @UiThread
  public SalaryManagerActivity_ViewBinding(SalaryManagerActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryManagerActivity_ViewBinding(final SalaryManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget class throws here, with the field named in the message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // Looked up as a View first, so one reference serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_workpoints, "field 'btnWorkpoints' and method 'onViewClicked'");
    // Throws if the view under this id is not a Button.
    target.btnWorkpoints = Utils.castView(view, R.id.btn_workpoints, "field 'btnWorkpoints'", Button.class);
    btnWorkpointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salary_to_settled, "field 'llSalaryToSettled' and method 'onViewClicked'");
    // The row is a LinearLayout that takes clicks, cast so the activity holds it by its layout
    // class.
    target.llSalaryToSettled = Utils.castView(view, R.id.ll_salary_to_settled, "field 'llSalaryToSettled'", LinearLayout.class);
    llSalaryToSettledView = view;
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
    SalaryManagerActivity target = this.target;
    // Prevents a double unbind: the first call nulls target, and the second then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.mRecyclerView = null;
    target.tv = null;
    target.btnWorkpoints = null;
    target.llSalaryToSettled = null;

    // Goes through the copies kept here, since the activity fields were nulled just above.
    btnWorkpointsView.setOnClickListener(null);
    btnWorkpointsView = null;
    llSalaryToSettledView.setOnClickListener(null);
    llSalaryToSettledView = null;
  }
}
