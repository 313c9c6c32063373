/*
 * Binds SelectPriceActivity's layout. The combo LongListView is stored directly. The detail-select
 * image and next-step button are stored and also forward clicks to onViewClicked through
 * debouncing listeners. Both clickable views are also kept here, so unbind can detach their
 * listeners after clearing the three activity fields and before the header binding releases its
 * own views.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;
import com.cydetec.foreman.infrastructure.view.widgets.LongListView;

/**
 * Binds the views of SelectPriceActivity's layout to its fields and routes clicks to
 * onViewClicked. The BaseHeadActivity views are bound by the parent binding.
 */
public class SelectPriceActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private SelectPriceActivity target;

  /**
   * Held so unbind can still reach the views after the activity's fields are nulled.
   */
  private View detailSelectImageView;
  private View nextStepButtonView;

  @UiThread
  public SelectPriceActivity_ViewBinding(SelectPriceActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPriceActivity_ViewBinding(final SelectPriceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The id must resolve to a LongListView, or this call throws naming mComboListView.
    target.mComboListView = Utils.findRequiredViewAsType(source, R.id.combo_list_view, "field 'mComboListView'", LongListView.class);
    view = Utils.findRequiredView(source, R.id.detail_select_image, "field 'mDetailSelectImage' and method 'onViewClicked'");
    target.mDetailSelectImage = Utils.castView(view, R.id.detail_select_image, "field 'mDetailSelectImage'", ImageView.class);
    detailSelectImageView = view;
    // Both listeners call the same handler and pass the clicked view, so one method serves the
    // image and the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_button, "field 'mNextStepButton' and method 'onViewClicked'");
    target.mNextStepButton = Utils.castView(view, R.id.next_step_button, "field 'mNextStepButton'", TextView.class);
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPriceActivity target = this.target;
    // Throws on a second call, since target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComboListView = null;
    target.mDetailSelectImage = null;
    target.mNextStepButton = null;

    detailSelectImageView.setOnClickListener(null);
    detailSelectImageView = null;
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;

    super.unbind();
  }
}
