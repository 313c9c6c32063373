/*
 * Connects a BankCardSelectDialog to its inflated layout by finding the list and the add-card row
 * by id and storing them in the dialog's fields. unbind clears those fields again.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class BankCardSelectDialog_ViewBinding implements Unbinder {
    private BankCardSelectDialog target;

    @UiThread
    public BankCardSelectDialog_ViewBinding(BankCardSelectDialog target, View source) {
        this.target = target;

        target.bankSelect_list = Utils.findRequiredViewAsType(source, R.id.bankSelect_list, "field 'bankSelect_list'", ListView.class);
        target.bankSelect_addBankLayout = Utils.findRequiredViewAsType(source, R.id.bankSelect_addBankLayout, "field 'bankSelect_addBankLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardSelectDialog target = this.target;
        // Unbinding may happen only once; a second call finds the target already cleared and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankSelect_list = null;
        target.bankSelect_addBankLayout = null;
    }
}
