/*
 * Sets MyCasesDetailFragment's ivCaseImage from the given root view and clears it on unbind, so
 * the field is usable only between those two calls.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of MyCasesDetailFragment's layout to its fields.
 */
public class MyCasesDetailFragment_ViewBinding implements Unbinder {
  private MyCasesDetailFragment target;

  @UiThread
  public MyCasesDetailFragment_ViewBinding(final MyCasesDetailFragment target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if iv_case_image is absent or is not an ImageView.
    target.ivCaseImage = Utils.findRequiredViewAsType(source, R.id.iv_case_image, "field 'ivCaseImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCasesDetailFragment target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCaseImage = null;
  }
}
