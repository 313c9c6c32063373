/*
 * Butter Knife binding for the project-amount screen: the constructor looks up each required view
 * in the given root, stores it in the activity's field, and gives the contract image, submit
 * button and contract name click listeners that all forward to onViewClicked. unbind reverses
 * this, clearing fields and listeners, and can run only once.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.widgets.DecimalEditText;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class ProjectAmountActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; set to null there to detect a second call.
   */
  private ProjectAmountActivity target;

  private View contractImageView;

  private View contractNameView;

  private View submitButtonView;

  @UiThread
  public ProjectAmountActivity_ViewBinding(ProjectAmountActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAmountActivity_ViewBinding(final ProjectAmountActivity target, View source) {
    // The base class binds the shared header views first.
    super(target, source);

    this.target = target;

    target.mTotalWorkDay = Utils.findRequiredViewAsType(source, R.id.total_work_day, "field 'mTotalWorkDay'", EditText.class);
    target.mProjectCost = Utils.findRequiredViewAsType(source, R.id.project_cost, "field 'mProjectCost'", DecimalEditText.class);
    target.mExtraCost = Utils.findRequiredViewAsType(source, R.id.extra_cost, "field 'mExtraCost'", DecimalEditText.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    View view;
    // The contract image is both a field and a click target, so the single found view is cast for
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.contract_image, "field 'mContractImage' and method 'onViewClicked'");
    target.mContractImage = Utils.castView(view, R.id.contract_image, "field 'mContractImage'", ImageView.class);
    contractImageView = view;
    // Butter Knife's debouncing listener filters repeated taps before they reach onViewClicked.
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
    // The contract name has only a click handler, so it is kept just to detach the listener later.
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
    // A second unbind fails fast instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalWorkDay = null;
    target.mProjectCost = null;
    target.mExtraCost = null;
    target.mTotalAmount = null;
    target.mContractImage = null;
    target.mSubmitButton = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    contractImageView.setOnClickListener(null);
    contractImageView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    contractNameView.setOnClickListener(null);
    contractNameView = null;

    // The base class clears its header bindings last.
    super.unbind();
  }
}
