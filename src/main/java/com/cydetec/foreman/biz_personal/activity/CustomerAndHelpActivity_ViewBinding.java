/*
 * Binds seven clickable rows and buttons plus two plain labels from the given root view onto the
 * activity. Every click goes to one onViewClick method, which gets the tapped view as its
 * argument. Each clickable view is also kept in a field here so that unbind can detach its
 * listener. All lookups are required: the first missing id stops binding with an exception,
 * leaving earlier fields set and later ones untouched.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of CustomerAndHelpActivity's layout to its fields and routes clicks to
 * onViewClick.
 */
public class CustomerAndHelpActivity_ViewBinding implements Unbinder {
  private CustomerAndHelpActivity target;

  /**
   * Raw references to the seven clickable views; the activity's own fields for them are cleared
   * first in unbind, so these are what let the listeners be removed.
   */
  private View rlCustomerAndHelpWagesView;
  private View rlCustomerAndHelpCaseView;
  private View rlCustomerAndHelpSiteView;
  private View llCustomerAndHelpWechatView;
  private View llCustomerAndHelpTeamView;
  private View llCustomerAndHelpLineView;
  private View btnCustomerAndHelpView;

  @UiThread
  public CustomerAndHelpActivity_ViewBinding(CustomerAndHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAndHelpActivity_ViewBinding(final CustomerAndHelpActivity target, View source) {
    this.target = target;

    // One local view slot is reused for every clickable lookup and copied into the matching field
    // before it is overwritten.
    View view;
    // findRequiredView throws IllegalStateException, quoting this field and method text, if the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_customer_and_help_wages, "field 'rlCustomerAndHelpWages' and method 'onViewClick'");
    // castView throws IllegalStateException naming the field if the found view is not a
    // RelativeLayout.
    target.rlCustomerAndHelpWages = Utils.castView(view, R.id.rl_customer_and_help_wages, "field 'rlCustomerAndHelpWages'", RelativeLayout.class);
    rlCustomerAndHelpWagesView = view;
    // The listener reads target from the constructor's final parameter, not from the field, so it
    // keeps calling the activity even after unbind nulls this.target; only detaching the listener
    // in unbind stops it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_and_help_case, "field 'rlCustomerAndHelpCase' and method 'onViewClick'");
    target.rlCustomerAndHelpCase = Utils.castView(view, R.id.rl_customer_and_help_case, "field 'rlCustomerAndHelpCase'", RelativeLayout.class);
    rlCustomerAndHelpCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_and_help_site, "field 'rlCustomerAndHelpSite' and method 'onViewClick'");
    target.rlCustomerAndHelpSite = Utils.castView(view, R.id.rl_customer_and_help_site, "field 'rlCustomerAndHelpSite'", RelativeLayout.class);
    rlCustomerAndHelpSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_and_help_wechat, "field 'llCustomerAndHelpWechat' and method 'onViewClick'");
    target.llCustomerAndHelpWechat = Utils.castView(view, R.id.ll_customer_and_help_wechat, "field 'llCustomerAndHelpWechat'", LinearLayout.class);
    llCustomerAndHelpWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This label is for display only and gets no listener, unlike the team layout that follows.
    target.tvCustomerAndHelpTeam = Utils.findRequiredViewAsType(source, R.id.tv_customer_and_help_team, "field 'tvCustomerAndHelpTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_and_help_team, "field 'llCustomerAndHelpTeam' and method 'onViewClick'");
    target.llCustomerAndHelpTeam = Utils.castView(view, R.id.ll_customer_and_help_team, "field 'llCustomerAndHelpTeam'", LinearLayout.class);
    llCustomerAndHelpTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_and_help_line, "field 'llCustomerAndHelpLine' and method 'onViewClick'");
    target.llCustomerAndHelpLine = Utils.castView(view, R.id.ll_customer_and_help_line, "field 'llCustomerAndHelpLine'", LinearLayout.class);
    llCustomerAndHelpLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_and_help, "field 'btnCustomerAndHelp' and method 'onViewClick'");
    target.btnCustomerAndHelp = Utils.castView(view, R.id.btn_customer_and_help, "field 'btnCustomerAndHelp'", Button.class);
    btnCustomerAndHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This is the last lookup, so a missing tv_id fails only after all seven listeners are already
    // attached.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAndHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.rlCustomerAndHelpWages = null;
    target.rlCustomerAndHelpCase = null;
    target.rlCustomerAndHelpSite = null;
    target.llCustomerAndHelpWechat = null;
    target.tvCustomerAndHelpTeam = null;
    target.llCustomerAndHelpTeam = null;
    target.llCustomerAndHelpLine = null;
    target.btnCustomerAndHelp = null;
    target.tvId = null;

    // Each setOnClickListener(null) drops a listener that holds the activity, so the views can no
    // longer reach it.
    rlCustomerAndHelpWagesView.setOnClickListener(null);
    rlCustomerAndHelpWagesView = null;
    rlCustomerAndHelpCaseView.setOnClickListener(null);
    rlCustomerAndHelpCaseView = null;
    rlCustomerAndHelpSiteView.setOnClickListener(null);
    rlCustomerAndHelpSiteView = null;
    llCustomerAndHelpWechatView.setOnClickListener(null);
    llCustomerAndHelpWechatView = null;
    llCustomerAndHelpTeamView.setOnClickListener(null);
    llCustomerAndHelpTeamView = null;
    llCustomerAndHelpLineView.setOnClickListener(null);
    llCustomerAndHelpLineView = null;
    btnCustomerAndHelpView.setOnClickListener(null);
    btnCustomerAndHelpView = null;
  }
}
