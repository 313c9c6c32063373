/*
 * Connects RegisterActivity's view fields to the views of its layout and sends clicks on four of
 * them to the activity's onViewClicked. The constructor looks up each view by id inside a source
 * view and assigns it to the matching field on the target. The four clickable views are also kept
 * in private fields so that unbind can later detach their listeners. unbind must run only once
 * after binding: it clears every field it set, and a second call throws.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Views are kept only so unbind can remove their click listeners; each one is assigned in the
   * constructor together with its listener.
   */
  private View view2131297251;

  private View view2131297248;

  private View view2131297258;

  private View view2131297249;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity
    // content, and the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.register_showPassIv = Utils.findRequiredViewAsType(source, R.id.register_showPassIv, "field 'register_showPassIv'", CheckBox.class);
    target.register_saveTv = Utils.findRequiredViewAsType(source, R.id.register_saveTv, "field 'register_saveTv'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same view object can also
    // receive a listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.register_getCodeTv, "field 'register_getCodeTv' and method 'onViewClicked'");
    target.register_getCodeTv = Utils.castView(view, R.id.register_getCodeTv, "field 'register_getCodeTv'", TextView.class);
    view2131297251 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // pending, so a quick double tap calls onViewClicked once. All four views share that one
    // handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register_phoneEdit = Utils.findRequiredViewAsType(source, R.id.register_phoneEdit, "field 'register_phoneEdit'", EditText.class);
    target.register_passEdit = Utils.findRequiredViewAsType(source, R.id.register_passEdit, "field 'register_passEdit'", EditText.class);
    target.register_codeEdit = Utils.findRequiredViewAsType(source, R.id.register_codeEdit, "field 'register_codeEdit'", EditText.class);
    target.register_agreementBox = Utils.findRequiredViewAsType(source, R.id.register_agreementBox, "field 'register_agreementBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_agreementTv, "field 'register_agreementTv' and method 'onViewClicked'");
    target.register_agreementTv = Utils.castView(view, R.id.register_agreementTv, "field 'register_agreementTv'", TextView.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_showPassLayout, "field 'register_showPassLayout' and method 'onViewClicked'");
    target.register_showPassLayout = Utils.castView(view, R.id.register_showPassLayout, "field 'register_showPassLayout'", LinearLayout.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_choiceLocationLayout, "field 'register_choiceLocationLayout' and method 'onViewClicked'");
    target.register_choiceLocationLayout = Utils.castView(view, R.id.register_choiceLocationLayout, "field 'register_choiceLocationLayout'", LinearLayout.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register_mCommunity = Utils.findRequiredViewAsType(source, R.id.register_mCommunity, "field 'register_mCommunity'", TextView.class);
    target.register_name = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'register_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call fails here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_showPassIv = null;
    target.register_saveTv = null;
    target.register_getCodeTv = null;
    target.register_phoneEdit = null;
    target.register_passEdit = null;
    target.register_codeEdit = null;
    target.register_agreementBox = null;
    target.register_agreementTv = null;
    target.register_showPassLayout = null;
    target.register_choiceLocationLayout = null;
    target.register_mCommunity = null;
    target.register_name = null;

    // Detaching the listeners drops the activity references the anonymous listener classes hold.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
  }
}
