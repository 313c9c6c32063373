/*
 * Connects TakeOutActivity's annotated fields to its layout views and routes clicks on the bank
 * row and the submit text to onViewClicked. Each lookup is required, so binding fails with an
 * exception if any id is absent from the layout. unbind later nulls the fields and detaches both
 * listeners.
 */
package com.cydetec.foreman.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class TakeOutActivity_ViewBinding implements Unbinder {
    private TakeOutActivity target;

    /**
     * These hold the two clickable views so unbind can clear their listeners; view2131755498 is
     * the bank row and view2131755502 the submit text.
     */
    private View view2131755498;
    private View view2131755502;

    @UiThread
    public TakeOutActivity_ViewBinding(TakeOutActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeOutActivity_ViewBinding(final TakeOutActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.takeOut_showBankDialogLayout, "field 'takeOut_showBankDialogLayout' and method 'onViewClicked'");
        target.takeOut_showBankDialogLayout = Utils.castView(view, R.id.takeOut_showBankDialogLayout, "field 'takeOut_showBankDialogLayout'", LinearLayout.class);
        view2131755498 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.takeOut_balance = Utils.findRequiredViewAsType(source, R.id.takeOut_balance, "field 'takeOut_balance'", EditText.class);
        target.takeOut_bankTv = Utils.findRequiredViewAsType(source, R.id.takeOut_bankTv, "field 'takeOut_bankTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.takeOut_saveTv, "field 'takeOut_saveTv' and method 'onViewClicked'");
        target.takeOut_saveTv = Utils.castView(view, R.id.takeOut_saveTv, "field 'takeOut_saveTv'", TextView.class);
        view2131755502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.takeOut_balanceTv = Utils.findRequiredViewAsType(source, R.id.takeOut_balanceTv, "field 'takeOut_balanceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeOutActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.takeOut_showBankDialogLayout = null;
        target.takeOut_balance = null;
        target.takeOut_bankTv = null;
        target.takeOut_saveTv = null;
        target.takeOut_balanceTv = null;

        // Removing the listeners stops the views from reaching the activity through onViewClicked
        // after unbinding.
        view2131755498.setOnClickListener(null);
        view2131755498 = null;
        view2131755502.setOnClickListener(null);
        view2131755502 = null;
    }
}
