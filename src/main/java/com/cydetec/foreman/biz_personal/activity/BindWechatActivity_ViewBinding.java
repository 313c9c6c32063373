/*
 * Connects BindWechatActivity to its layout by finding each view by id and writing it into the
 * activity's fields. Clicks on the send-code label, bind button, back image and contract link all
 * go to onViewClicked through debouncing listeners. unbind clears those fields and removes the
 * listeners, and it can run only once.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private BindWechatActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View fetchVerifyTextView;
  private View bindButtonView;
  private View backImageView;
  private View userContractView;

  @UiThread
  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatActivity_ViewBinding(BindWechatActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type makes the lookup throw, with the quoted field name in the
    // message.
    target.mInputPhoneEditText = Utils.findRequiredViewAsType(source, R.id.input_phone_editText, "field 'mInputPhoneEditText'", EditText.class);
    target.mInputVerifyEditText = Utils.findRequiredViewAsType(source, R.id.input_verify_editText, "field 'mInputVerifyEditText'", EditText.class);
    View view;
    // This view is both a field and a click source, so it is found once, cast to TextView, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.fetch_verify_text, "field 'mFetchVerifyText' and method 'onViewClicked'");
    target.mFetchVerifyText = Utils.castView(view, R.id.fetch_verify_text, "field 'mFetchVerifyText'", TextView.class);
    fetchVerifyTextView = view;
    // The debouncing listener filters repeated quick clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditInputPassword = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'mEditInputPassword'", EditText.class);
    target.mPasswordContainer = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'mPasswordContainer'", LinearLayout.class);
    target.mContractContainer = Utils.findRequiredViewAsType(source, R.id.contract_container, "field 'mContractContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bind_button, "field 'mBindButton' and method 'onViewClicked'");
    target.mBindButton = Utils.castView(view, R.id.bind_button, "field 'mBindButton'", TextView.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDivider = Utils.findRequiredView(source, R.id.password_divider, "field 'mDivider'");
    // The back image and contract link have no field in the activity; they are found only to
    // attach click handling.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_contract, "method 'onViewClicked'");
    userContractView = view;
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
    BindWechatActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mInputPhoneEditText = null;
    target.mInputVerifyEditText = null;
    target.mFetchVerifyText = null;
    target.mEditInputPassword = null;
    target.mPasswordContainer = null;
    target.mContractContainer = null;
    target.mBindButton = null;
    target.mDivider = null;

    // Each listener is removed so the views no longer reach the activity through it.
    fetchVerifyTextView.setOnClickListener(null);
    fetchVerifyTextView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    userContractView.setOnClickListener(null);
    userContractView = null;
  }
}
