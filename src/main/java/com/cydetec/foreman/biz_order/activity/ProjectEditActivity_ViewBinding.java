/*
 * Binds ProjectEditActivity's annotated fields to views found under a root view, which defaults to
 * the window's decor view. It also routes clicks on the confirm and delete buttons to onClicked
 * through debouncing listeners. The parent binding runs first for the base screen's views. The two
 * clickable views are kept so unbind can detach their listeners, and unbind then nulls each bound
 * field.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;
import com.cydetec.foreman.infrastructure.view.spinner.NiceSpinner;

public class ProjectEditActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private ProjectEditActivity target;

    private View confirmButtonView;
    private View deleteProjectButtonView;

    @UiThread
    public ProjectEditActivity_ViewBinding(ProjectEditActivity target) {
        // The decor view is the root, so all of the activity's views are reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectEditActivity_ViewBinding(final ProjectEditActivity target, View source) {
        super(target, source);

        this.target = target;
        // Each lookup fails with an error naming the field if the view is absent or of another
        // type.
        target.mRoomSpinner = Utils.findRequiredViewAsType(source, R.id.room_spinner, "field 'mRoomSpinner'", NiceSpinner.class);
        target.mProjectSpinner = Utils.findRequiredViewAsType(source, R.id.project_spinner, "field 'mProjectSpinner'", NiceSpinner.class);
        target.mInputAreaEditText = Utils.findRequiredViewAsType(source, R.id.input_area_editText, "field 'mInputAreaEditText'", EditText.class);

        // One lookup serves both the field and the click listener, so the description names both.
        View view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onClicked'");
        target.mConfirmButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmButton'", TextView.class);

        confirmButtonView = view;
        // Debouncing drops a click that follows closely on another, so a quick double tap can't
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.delete_project_button, "field 'mDeleteProjectButton' and method 'onClicked'");
        target.mDeleteProjectButton = Utils.castView(view, R.id.delete_project_button, "field 'mDeleteProjectButton'", TextView.class);

        deleteProjectButtonView = view;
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
        // A second unbind fails instead of acting on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRoomSpinner = null;
        target.mProjectSpinner = null;
        target.mInputAreaEditText = null;
        target.mConfirmButton = null;
        target.mDeleteProjectButton = null;
        target.mInputUnitText = null;

        // Listeners are removed before the views are released, so clicks no longer reach the old
        // activity.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        deleteProjectButtonView.setOnClickListener(null);
        deleteProjectButtonView = null;
        super.unbind();

    }
}
