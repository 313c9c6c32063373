/*
 * Binds ProjectAmountActivity's layout. The cost field and work-day field go straight into
 * activity fields. The contract image, submit button and contract name each get a debouncing
 * listener that forwards to onViewClicked. The image and button are also stored on the activity,
 * while the contract name is reached only through its click. unbind nulls the four fields,
 * detaches the three listeners, then releases the header views through
 * BaseHeadActivity_ViewBinding.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;

/**
 * Binds the views of ProjectAmountActivity's layout to its fields and routes clicks to
 * onViewClicked. The BaseHeadActivity views are bound by the parent binding.
 */
public class ProjectAmountActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private ProjectAmountActivity target;

  /**
   * These three views are kept here only so unbind can detach their listeners.
   */
  private View contractImageView;
  private View submitButtonView;
  private View contractNameView;

  @UiThread
  public ProjectAmountActivity_ViewBinding(ProjectAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAmountActivity_ViewBinding(final ProjectAmountActivity target, View source) {
    // Header views are bound first by the parent binding.
    super(target, source);

    this.target = target;

    View view;
    // The view with this id must be a DecimalEditText; a plain EditText there makes this call
    // throw.
    target.mProjectCost = Utils.findRequiredViewAsType(source, R.id.project_cost, "field 'mProjectCost'", DecimalEditText.class);
    target.mTotalWorkDay = Utils.findRequiredViewAsType(source, R.id.total_work_day, "field 'mTotalWorkDay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contract_image, "field 'mContractImage' and method 'onViewClicked'");
    // castView checks the type after the lookup and names the field if it does not match.
    target.mContractImage = Utils.castView(view, R.id.contract_image, "field 'mContractImage'", ImageView.class);
    contractImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onViewClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contract name is bound only for clicks and is not cast, so its view type is not checked.
    view = Utils.findRequiredView(source, R.id.contract_name, "method 'onViewClicked'");
    contractNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectAmountActivity target = this.target;
    // A second unbind throws instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectCost = null;
    target.mTotalWorkDay = null;
    target.mContractImage = null;
    target.mSubmitButton = null;

    // Removing the listeners drops their references to the activity before the parent binding
    // clears the header.
    contractImageView.setOnClickListener(null);
    contractImageView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    contractNameView.setOnClickListener(null);
    contractNameView = null;

    super.unbind();
  }
}
