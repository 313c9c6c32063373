/*
 * Binds SalaryToStayFragment's name text, money text and rv_fcc_common_cases RecyclerView from the
 * source view, and releases them on unbind.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of SalaryToStayFragment's layout to its fields.
 */
public class SalaryToStayFragment_ViewBinding implements Unbinder {
  private SalaryToStayFragment target;

  @UiThread
  public SalaryToStayFragment_ViewBinding(final SalaryToStayFragment target, View source) {
    this.target = target;

    // Throws with the quoted field text if tv_name is absent or is not a TextView; the next two
    // lookups check their ids the same way.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvFccCommonCases = Utils.findRequiredViewAsType(source, R.id.rv_fcc_common_cases, "field 'rvFccCommonCases'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryToStayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes unbind single-use, so a second call throws at the check above.
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.rvFccCommonCases = null;
  }
}
