/*
 * Wires SalaryCloseActivity's layout into its fields: two edit fields and two text views are bound
 * directly. The confirm text and the detail link are stored in fields and also given debounced
 * click listeners, which both call the single onViewClicked handler. This object keeps its own
 * copies of those two views so unbind can still detach their listeners after clearing the
 * activity's fields. unbind clears all six fields and both listeners, and it can run only once.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of SalaryCloseActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class SalaryCloseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already released and refuses a
   * second call.
   */
  private SalaryCloseActivity target;

  /**
   * Point at the same views as tvSure and salaryToDetail; they are kept here because unbind nulls
   * those fields before it removes the listeners.
   */
  private View tvSureView;
  private View salaryToDetailView;

  @UiThread
  public SalaryCloseActivity_ViewBinding(SalaryCloseActivity target) {
    // Uses the decor view as the search root, so the content view must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryCloseActivity_ViewBinding(final SalaryCloseActivity target, View source) {
    this.target = target;

    View view;
    target.etCharge = Utils.findRequiredViewAsType(source, R.id.et_charge, "field 'etCharge'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Fetched first as a plain View so that one reference can be both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView.
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Both clickable views call the same onViewClicked, so the clicked view is passed along as the
    // only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.salary_toDetail, "field 'salaryToDetail' and method 'onViewClicked'");
    target.salaryToDetail = Utils.castView(view, R.id.salary_toDetail, "field 'salaryToDetail'", TextView.class);
    salaryToDetailView = view;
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
    SalaryCloseActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCharge = null;
    target.etRemark = null;
    target.tvSure = null;
    target.tvName = null;
    target.tvPhone = null;
    target.salaryToDetail = null;

    // Runs after the fields are nulled and works through the copies held in this object.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    salaryToDetailView.setOnClickListener(null);
    salaryToDetailView = null;
  }
}
