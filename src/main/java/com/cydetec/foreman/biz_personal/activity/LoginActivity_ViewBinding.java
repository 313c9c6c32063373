/*
 * Binds the phone and code inputs and six clickable views from the given root view, storing both
 * inputs and four of the clickables on the activity. All six clicks go to one onViewClicked
 * method, which receives the tapped view. tvDecoratorPrivacy and tvDecoratorService are bound only
 * for their clicks and never stored on the activity, so the activity can reach them only through
 * that argument. Each clickable view is also kept here so unbind can detach its listener after the
 * activity's fields are cleared.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of LoginActivity's layout to its fields and routes clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Six raw click targets; unlike the activity's fields, these include the two views that have no
   * activity field.
   */
  private View loginWechatLoginIvView;
  private View loginBtnTvView;
  private View loginCodeTvView;
  private View loginChangeToLoginByPasswordTvView;
  private View tvDecoratorPrivacyView;
  private View tvDecoratorServiceView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_wechatLoginIv, "field 'login_wechatLoginIv' and method 'onViewClicked'");
    target.login_wechatLoginIv = Utils.castView(view, R.id.login_wechatLoginIv, "field 'login_wechatLoginIv'", ImageView.class);
    loginWechatLoginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btnTv, "field 'login_btnTv' and method 'onViewClicked'");
    target.login_btnTv = Utils.castView(view, R.id.login_btnTv, "field 'login_btnTv'", TextView.class);
    loginBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inputs are fetched between clickable lookups but get no listener, and a missing id still
    // aborts binding with an IllegalStateException.
    target.login_phoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phoneEdit, "field 'login_phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_codeTv, "field 'login_codeTv' and method 'onViewClicked'");
    target.login_codeTv = Utils.castView(view, R.id.login_codeTv, "field 'login_codeTv'", TextView.class);
    loginCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.login_codeEdit = Utils.findRequiredViewAsType(source, R.id.login_codeEdit, "field 'login_codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_ChangeToLoginByPasswordTv, "field 'login_ChangeToLoginByPasswordTv' and method 'onViewClicked'");
    target.login_ChangeToLoginByPasswordTv = Utils.castView(view, R.id.login_ChangeToLoginByPasswordTv, "field 'login_ChangeToLoginByPasswordTv'", TextView.class);
    loginChangeToLoginByPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup has no cast and no field assignment: the quoted text names only the method, and
    // the view is kept only here.
    view = Utils.findRequiredView(source, R.id.tvDecoratorPrivacy, "method 'onViewClicked'");
    tvDecoratorPrivacyView = view;
    // All these debounced listeners share one enabled state, so a tap on one click target right
    // after another can be dropped until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDecoratorService, "method 'onViewClicked'");
    tvDecoratorServiceView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a repeated unbind throws instead of touching the views
    // twice.
    this.target = null;

    target.login_wechatLoginIv = null;
    target.login_btnTv = null;
    target.login_phoneEdit = null;
    target.login_codeTv = null;
    target.login_codeEdit = null;
    target.login_ChangeToLoginByPasswordTv = null;

    // Six listeners are removed here while only four clickable fields were cleared above, because
    // two click targets never had fields.
    loginWechatLoginIvView.setOnClickListener(null);
    loginWechatLoginIvView = null;
    loginBtnTvView.setOnClickListener(null);
    loginBtnTvView = null;
    loginCodeTvView.setOnClickListener(null);
    loginCodeTvView = null;
    loginChangeToLoginByPasswordTvView.setOnClickListener(null);
    loginChangeToLoginByPasswordTvView = null;
    tvDecoratorPrivacyView.setOnClickListener(null);
    tvDecoratorPrivacyView = null;
    tvDecoratorServiceView.setOnClickListener(null);
    tvDecoratorServiceView = null;
  }
}
