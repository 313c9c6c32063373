/*
 * Binds PersonInfoActivity's text, image and layout views. Four layouts forward their clicks to
 * onViewClicked through debounced listeners. Three of them are also fields; set_toChangeNameLayout
 * is click-only. The display views set_addressTv, set_headIv and set_nameTv are only assigned. The
 * binder keeps its own reference to each clickable view so that unbind can clear the activity's
 * six fields and then detach all four listeners. A second unbind throws.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of PersonInfoActivity's layout to its fields and routes clicks to onViewClicked.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View setImgLayoutView;
  private View setAddressLayoutView;
  private View setChangePassLayoutView;
  private View setToChangeNameLayoutView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // This form searches from the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are assigned with a type check and get no listener.
    target.set_addressTv = Utils.findRequiredViewAsType(source, R.id.set_addressTv, "field 'set_addressTv'", TextView.class);
    // The view is found once as a View; the same instance is cast into the field and given the
    // listener, so both uses refer to one view.
    view = Utils.findRequiredView(source, R.id.set_ImgLayout, "field 'set_ImgLayout' and method 'onViewClicked'");
    target.set_ImgLayout = Utils.castView(view, R.id.set_ImgLayout, "field 'set_ImgLayout'", LinearLayout.class);
    setImgLayoutView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_addressLayout, "field 'set_addressLayout' and method 'onViewClicked'");
    target.set_addressLayout = Utils.castView(view, R.id.set_addressLayout, "field 'set_addressLayout'", LinearLayout.class);
    setAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_changePassLayout, "field 'set_changePassLayout' and method 'onViewClicked'");
    target.set_changePassLayout = Utils.castView(view, R.id.set_changePassLayout, "field 'set_changePassLayout'", LinearLayout.class);
    setChangePassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups do not depend on each other, so their order matters only for which missing id is
    // reported first.
    target.set_headIv = Utils.findRequiredViewAsType(source, R.id.set_headIv, "field 'set_headIv'", ImageView.class);
    target.set_nameTv = Utils.findRequiredViewAsType(source, R.id.set_nameTv, "field 'set_nameTv'", TextView.class);
    // There is no field for this layout; setToChangeNameLayoutView is the only reference kept, and
    // unbind uses it.
    view = Utils.findRequiredView(source, R.id.set_toChangeNameLayout, "method 'onViewClicked'");
    setToChangeNameLayoutView = view;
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
    PersonInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_addressTv = null;
    target.set_ImgLayout = null;
    target.set_addressLayout = null;
    target.set_changePassLayout = null;
    target.set_headIv = null;
    target.set_nameTv = null;

    // The four listeners set in the constructor are removed through the binder's references, which
    // are still valid after the fields above were cleared.
    setImgLayoutView.setOnClickListener(null);
    setImgLayoutView = null;
    setAddressLayoutView.setOnClickListener(null);
    setAddressLayoutView = null;
    setChangePassLayoutView.setOnClickListener(null);
    setChangePassLayoutView = null;
    setToChangeNameLayoutView.setOnClickListener(null);
    setToChangeNameLayoutView = null;
  }
}
