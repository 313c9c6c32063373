/*
 * Connects a ChooseRoomDialog to its inflated layout. It stores the grid view in the dialog's
 * field and routes taps on the confirm and cancel buttons to clickConfirm and clickCancel through
 * debouncing click listeners. The two button views are kept so unbind can detach their listeners
 * later.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ChooseRoomDialog_ViewBinding implements Unbinder {
    private ChooseRoomDialog target;

    private View confirmButtonView;
    private View cancelButtonView;

    @UiThread
    public ChooseRoomDialog_ViewBinding(final ChooseRoomDialog target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
        View view = Utils.findRequiredView(source, R.id.confirm_button, "method 'clickConfirm'");
        confirmButtonView = view;
        // The debouncing listener stops a rapid double tap on confirm from being delivered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'clickCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseRoomDialog target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;

        // Removing the listeners stops taps from reaching a dialog whose bindings are gone.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
