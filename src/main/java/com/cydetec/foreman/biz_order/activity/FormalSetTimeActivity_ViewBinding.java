/*
 * Connects FormalSetTimeActivity to its layout. The two-argument constructor stores eight text
 * views and one button in the activity's fields. It also gives that button and eight container
 * views click listeners that all forward to target.onViewClicked, which gets the clicked view to
 * tell them apart. Each clickable view is also kept in a field here so unbind can detach its
 * listener. unbind clears the activity fields, then the listeners, then lets
 * BaseHeadActivity_ViewBinding release the header views, and it throws if called twice.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

/**
 * Binds the views of FormalSetTimeActivity's layout to its fields and routes clicks to
 * onViewClicked. The BaseHeadActivity views are bound by the parent binding.
 */
public class FormalSetTimeActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind, where null also marks the binding as already
   * cleared.
   */
  private FormalSetTimeActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for the eight
   * containers.
   */
  private View setCompleteButtonView;
  private View waterProofContainerView;
  private View electricContainerView;
  private View mudContainerView;
  private View paintContainerView;
  private View totalContainerView;
  private View startTimeContainerView;
  private View woodContainerView;
  private View endTimeContainerView;

  @UiThread
  public FormalSetTimeActivity_ViewBinding(FormalSetTimeActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormalSetTimeActivity_ViewBinding(final FormalSetTimeActivity target, View source) {
    // Runs first so the shared header views are bound before this layout's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a mismatched layout fails here, at bind time.
    target.mStartTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'mStartTimeText'", TextView.class);
    target.mEndTimeText = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'mEndTimeText'", TextView.class);
    target.mWaterProofText = Utils.findRequiredViewAsType(source, R.id.water_proof_text, "field 'mWaterProofText'", TextView.class);
    target.mElectricFinishText = Utils.findRequiredViewAsType(source, R.id.electric_finish_text, "field 'mElectricFinishText'", TextView.class);
    target.mMudFinishText = Utils.findRequiredViewAsType(source, R.id.mud_finish_text, "field 'mMudFinishText'", TextView.class);
    target.mWoodFinishText = Utils.findRequiredViewAsType(source, R.id.wood_finish_text, "field 'mWoodFinishText'", TextView.class);
    target.mPaintFinishText = Utils.findRequiredViewAsType(source, R.id.paint_finish_text, "field 'mPaintFinishText'", TextView.class);
    target.mTotalFinish = Utils.findRequiredViewAsType(source, R.id.total_finish_text, "field 'mTotalFinish'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.set_complete_button, "field 'mSetCompleteButton' and method 'onViewClicked'");
    target.mSetCompleteButton = Utils.castView(view, R.id.set_complete_button, "field 'mSetCompleteButton'", TextView.class);
    setCompleteButtonView = view;
    // The debouncing listener drops a click that arrives while the previous one is still pending,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers are bound only for clicks; no activity field receives them, so any view type
    // works here.
    view = Utils.findRequiredView(source, R.id.water_proof_container, "method 'onViewClicked'");
    waterProofContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electric_container, "method 'onViewClicked'");
    electricContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mud_container, "method 'onViewClicked'");
    mudContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_container, "method 'onViewClicked'");
    paintContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_container, "method 'onViewClicked'");
    totalContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_container, "method 'onViewClicked'");
    startTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wood_container, "method 'onViewClicked'");
    woodContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_container, "method 'onViewClicked'");
    endTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FormalSetTimeActivity target = this.target;
    // A second unbind throws here instead of hitting the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views of a torn-down layout are not kept alive
    // through it.
    target.mStartTimeText = null;
    target.mEndTimeText = null;
    target.mWaterProofText = null;
    target.mElectricFinishText = null;
    target.mMudFinishText = null;
    target.mWoodFinishText = null;
    target.mPaintFinishText = null;
    target.mTotalFinish = null;
    target.mSetCompleteButton = null;

    // Each listener holds target, so detaching it cuts the path from the views back to the
    // activity.
    setCompleteButtonView.setOnClickListener(null);
    setCompleteButtonView = null;
    waterProofContainerView.setOnClickListener(null);
    waterProofContainerView = null;
    electricContainerView.setOnClickListener(null);
    electricContainerView = null;
    mudContainerView.setOnClickListener(null);
    mudContainerView = null;
    paintContainerView.setOnClickListener(null);
    paintContainerView = null;
    totalContainerView.setOnClickListener(null);
    totalContainerView = null;
    startTimeContainerView.setOnClickListener(null);
    startTimeContainerView = null;
    woodContainerView.setOnClickListener(null);
    woodContainerView = null;
    endTimeContainerView.setOnClickListener(null);
    endTimeContainerView = null;

    // Runs last, so the header fields are cleared after this class's own.
    super.unbind();
  }
}
