/*
 * Connects SetTimeActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also routes clicks on the complete button and the start
 * time container to target.onViewClicked through debouncing listeners. unbind reverses this: it
 * clears the fields, removes both listeners and then lets the base class unbind. The target
 * reference serves as a one-shot flag, so a second unbind throws.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

public class SetTimeActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private SetTimeActivity target;

  private View setCompleteButtonView;
  private View startTimeContainerView;

  @UiThread
  public SetTimeActivity_ViewBinding(SetTimeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTimeActivity_ViewBinding(final SetTimeActivity target, View source) {
    // The base class binds the shared header views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.mStartTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'mStartTimeText'", TextView.class);
    target.mEndTimeText = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'mEndTimeText'", TextView.class);
    target.mWaterProofText = Utils.findRequiredViewAsType(source, R.id.water_proof_text, "field 'mWaterProofText'", TextView.class);
    target.mElectricFinishText = Utils.findRequiredViewAsType(source, R.id.electric_finish_text, "field 'mElectricFinishText'", TextView.class);
    target.mMudFinishText = Utils.findRequiredViewAsType(source, R.id.mud_finish_text, "field 'mMudFinishText'", TextView.class);
    target.mWoodFinishText = Utils.findRequiredViewAsType(source, R.id.wood_finish_text, "field 'mWoodFinishText'", TextView.class);
    target.mPaintFinishText = Utils.findRequiredViewAsType(source, R.id.paint_finish_text, "field 'mPaintFinishText'", TextView.class);
    target.mTotalFinish = Utils.findRequiredViewAsType(source, R.id.total_finish_text, "field 'mTotalFinish'", TextView.class);
    // The same view is both cast into a field and given a listener. It is also kept in
    // setCompleteButtonView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.set_complete_button, "field 'mSetCompleteButton' and method 'onViewClicked'");
    target.mSetCompleteButton = Utils.castView(view, R.id.set_complete_button, "field 'mSetCompleteButton'", TextView.class);
    setCompleteButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start time container gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.start_time_container, "method 'onViewClicked'");
    startTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetTimeActivity target = this.target;
    // A null target means unbind already ran; the target is cleared right after this check so any
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeText = null;
    target.mEndTimeText = null;
    target.mWaterProofText = null;
    target.mElectricFinishText = null;
    target.mMudFinishText = null;
    target.mWoodFinishText = null;
    target.mPaintFinishText = null;
    target.mTotalFinish = null;
    target.mSetCompleteButton = null;

    // Detaching the listeners stops the views from holding a reference to the activity.
    setCompleteButtonView.setOnClickListener(null);
    setCompleteButtonView = null;
    startTimeContainerView.setOnClickListener(null);
    startTimeContainerView = null;

    super.unbind();
  }
}
