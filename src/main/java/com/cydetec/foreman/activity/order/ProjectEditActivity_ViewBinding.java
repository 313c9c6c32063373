/*
 * ButterKnife binding for ProjectEditActivity that fills its annotated view fields from the layout
 * and routes clicks on the confirm and delete buttons to onClicked through debouncing listeners.
 * unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.spinner.NiceSpinner;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class ProjectEditActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private ProjectEditActivity target;

  private View view2131755329;

  private View view2131755402;

  @UiThread
  public ProjectEditActivity_ViewBinding(ProjectEditActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditActivity_ViewBinding(final ProjectEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRoomSpinner = Utils.findRequiredViewAsType(source, R.id.room_spinner, "field 'mRoomSpinner'", NiceSpinner.class);
    target.mProjectSpinner = Utils.findRequiredViewAsType(source, R.id.project_spinner, "field 'mProjectSpinner'", NiceSpinner.class);
    target.mInputAreaEditText = Utils.findRequiredViewAsType(source, R.id.input_area_editText, "field 'mInputAreaEditText'", EditText.class);
    // The same view is cast into the field, kept for unbinding and given the click listener.
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onClicked'");
    target.mConfirmButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmButton'", TextView.class);
    view2131755329 = view;
    // The debouncing listener drops a repeated click made right after one that was just handled,
    // which stops a double tap from sending two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_project_button, "field 'mDeleteProjectButton' and method 'onClicked'");
    target.mDeleteProjectButton = Utils.castView(view, R.id.delete_project_button, "field 'mDeleteProjectButton'", TextView.class);
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mInputUnitText = Utils.findRequiredViewAsType(source, R.id.input_unit_text, "field 'mInputUnitText'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectEditActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomSpinner = null;
    target.mProjectSpinner = null;
    target.mInputAreaEditText = null;
    target.mConfirmButton = null;
    target.mDeleteProjectButton = null;
    target.mInputUnitText = null;

    // Listeners are removed so the buttons no longer hold a reference to the finished activity.
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;

    super.unbind();
  }
}
