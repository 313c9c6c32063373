/*
 * Binds PassLoginActivity's phone and password inputs and three text views, and attaches debounced
 * listeners to six clickable views. All six listeners call onViewClicked, so that method must
 * branch on view id. passLogin_loginTv, passLogin_toFindPassTv and passLogin_toLoginTv are both
 * fields and click targets: each is found once, cast for its field and given the listener.
 * tvDecoratorService, tvDecoratorPrivacy and login_wechatLoginIv are clickable only and have no
 * field. The binder holds its own reference to all six clickable views so that unbind can detach
 * every listener before dropping the activity.
 */
package com.cydetec.foreman.biz_personal.activity;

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
 * Binds the views of PassLoginActivity's layout to its fields and routes clicks to onViewClicked.
 */
public class PassLoginActivity_ViewBinding implements Unbinder {
  private PassLoginActivity target;

  private View passLoginLoginTvView;
  private View passLoginToFindPassTvView;
  private View passLoginToLoginTvView;
  private View tvDecoratorServiceView;
  private View tvDecoratorPrivacyView;
  private View loginWechatLoginIvView;

  @UiThread
  public PassLoginActivity_ViewBinding(PassLoginActivity target) {
    // This form searches from the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassLoginActivity_ViewBinding(final PassLoginActivity target, View source) {
    this.target = target;

    View view;
    // The two inputs are fields only and get no listener here; reading their text is left to the
    // activity.
    target.passLogin_phoneEdit = Utils.findRequiredViewAsType(source, R.id.passLogin_phoneEdit, "field 'passLogin_phoneEdit'", EditText.class);
    target.passLogin_passEdit = Utils.findRequiredViewAsType(source, R.id.passLogin_passEdit, "field 'passLogin_passEdit'", EditText.class);
    // The view is found first as a plain View so the same instance can be both cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.passLogin_loginTv, "field 'passLogin_loginTv' and method 'onViewClicked'");
    // castView fails if the view at this id is not a TextView, and the description names the field
    // in that error.
    target.passLogin_loginTv = Utils.castView(view, R.id.passLogin_loginTv, "field 'passLogin_loginTv'", TextView.class);
    passLoginLoginTvView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's reset has run, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passLogin_toFindPassTv, "field 'passLogin_toFindPassTv' and method 'onViewClicked'");
    target.passLogin_toFindPassTv = Utils.castView(view, R.id.passLogin_toFindPassTv, "field 'passLogin_toFindPassTv'", TextView.class);
    passLoginToFindPassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passLogin_toLoginTv, "field 'passLogin_toLoginTv' and method 'onViewClicked'");
    target.passLogin_toLoginTv = Utils.castView(view, R.id.passLogin_toLoginTv, "field 'passLogin_toLoginTv'", TextView.class);
    passLoginToLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only, so the binder's field is the only reference kept to
    // each of them.
    view = Utils.findRequiredView(source, R.id.tvDecoratorService, "method 'onViewClicked'");
    tvDecoratorServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDecoratorPrivacy, "method 'onViewClicked'");
    tvDecoratorPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This target is an image view, but only the View type is needed because no field receives it.
    view = Utils.findRequiredView(source, R.id.login_wechatLoginIv, "method 'onViewClicked'");
    loginWechatLoginIvView = view;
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
    PassLoginActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listener removal below uses the binder's own
    // references, which remain valid after this.
    target.passLogin_phoneEdit = null;
    target.passLogin_passEdit = null;
    target.passLogin_loginTv = null;
    target.passLogin_toFindPassTv = null;
    target.passLogin_toLoginTv = null;

    // All six listeners set in the constructor are removed here; a new click target needs its own
    // binder field and a matching removal.
    passLoginLoginTvView.setOnClickListener(null);
    passLoginLoginTvView = null;
    passLoginToFindPassTvView.setOnClickListener(null);
    passLoginToFindPassTvView = null;
    passLoginToLoginTvView.setOnClickListener(null);
    passLoginToLoginTvView = null;
    tvDecoratorServiceView.setOnClickListener(null);
    tvDecoratorServiceView = null;
    tvDecoratorPrivacyView.setOnClickListener(null);
    tvDecoratorPrivacyView = null;
    loginWechatLoginIvView.setOnClickListener(null);
    loginWechatLoginIvView = null;
  }
}
