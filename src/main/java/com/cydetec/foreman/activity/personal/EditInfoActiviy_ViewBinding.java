/*
 * Fills the activity's annotated view fields by id from a root view and connects the avatar, save
 * and region-picker views to the activity's onViewClicked through debouncing click listeners. The
 * three clickable views are also kept in this object so unbind can detach their listeners after
 * nulling every bound field. unbind works once; a second call throws because target has been
 * cleared.
 */
package com.cydetec.foreman.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class EditInfoActiviy_ViewBinding implements Unbinder {
  private EditInfoActiviy target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View headIvView;

  private View saveTvView;

  private View addressChoiceLayoutView;

  @UiThread
  public EditInfoActiviy_ViewBinding(EditInfoActiviy target) {
    // Binding against an activity uses its window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActiviy_ViewBinding(final EditInfoActiviy target, View source) {
    this.target = target;

    View view;
    // Required lookups end in an exception when the id is absent from the layout or the view has
    // another type.
    target.editInfo_recyclerview = Utils.findRequiredViewAsType(source, R.id.editInfo_recyclerview, "field 'editInfo_recyclerview'", RecyclerView.class);
    target.editInfo_nameEdit = Utils.findRequiredViewAsType(source, R.id.editInfo_nameEdit, "field 'editInfo_nameEdit'", EditText.class);
    target.editInfo_teamEdit = Utils.findRequiredViewAsType(source, R.id.editInfo_teamEdit, "field 'editInfo_teamEdit'", EditText.class);
    target.editInfo_addressEdit = Utils.findRequiredViewAsType(source, R.id.editInfo_addressEdit, "field 'editInfo_addressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editInfo_headIv, "field 'editInfo_headIv' and method 'onViewClicked'");
    target.editInfo_headIv = Utils.castView(view, R.id.editInfo_headIv, "field 'editInfo_headIv'", ImageView.class);
    headIvView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editInfo_saveTv, "field 'editInfo_saveTv' and method 'onViewClicked'");
    target.editInfo_saveTv = Utils.castView(view, R.id.editInfo_saveTv, "field 'editInfo_saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editInfo_addressChoiceLayout, "field 'editInfo_addressChoiceLayout' and method 'onViewClicked'");
    target.editInfo_addressChoiceLayout = Utils.castView(view, R.id.editInfo_addressChoiceLayout, "field 'editInfo_addressChoiceLayout'", LinearLayout.class);
    addressChoiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editInfo_addressChoiceTv = Utils.findRequiredViewAsType(source, R.id.editInfo_addressChoiceTv, "field 'editInfo_addressChoiceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActiviy target = this.target;
    // target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInfo_recyclerview = null;
    target.editInfo_nameEdit = null;
    target.editInfo_teamEdit = null;
    target.editInfo_addressEdit = null;
    target.editInfo_headIv = null;
    target.editInfo_saveTv = null;
    target.editInfo_addressChoiceLayout = null;
    target.editInfo_addressChoiceTv = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // click callbacks.
    headIvView.setOnClickListener(null);
    headIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    addressChoiceLayoutView.setOnClickListener(null);
    addressChoiceLayoutView = null;
  }
}
