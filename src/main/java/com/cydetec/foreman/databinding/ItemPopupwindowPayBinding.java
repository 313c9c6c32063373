/*
 * Gives typed access to the twelve id-bearing views of the item_popupwindow_pay layout, held under
 * a RelativeLayout root. These are a close image, a count text, three option groups of a
 * RelativeLayout, an ImageView and a RadioButton, and a commit text. Callers obtain an instance
 * from inflate or bind, and bind checks the root's marker tag before construction. The constructor
 * reads all fields from one 13-slot array built by a single tree walk. With no variables and no
 * observed fields, the rebind cycle of invalidateAll, hasPendingBindings and executeBindings only
 * raises and clears one flag.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class ItemPopupwindowPayBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivDepositAlipay;
    @NonNull
    public final ImageView ivDepositBank;
    @NonNull
    public final ImageView ivDepositWechat;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Pending-rebind marker: -1 during construction, then 1 after invalidateAll, and back to 0
     * once executeBindings runs.
     */
    private long mDirtyFlags;
    @NonNull
    public final RadioButton rbDepositAlipayCheck;
    @NonNull
    public final RadioButton rbDepositBankCheck;
    @NonNull
    public final RadioButton rbDepositWechatCheck;
    @NonNull
    public final RelativeLayout rlDepositAlipay;
    @NonNull
    public final RelativeLayout rlDepositBank;
    @NonNull
    public final RelativeLayout rlDepositWechat;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvNum;

    static {
        // Ids fill slots 1 to 12 in layout order, with each option group in three consecutive
        // slots (3 to 5, 6 to 8, 9 to 11); slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvNum, 2);
        sViewsWithIds.put(R.id.rlDepositAlipay, 3);
        sViewsWithIds.put(R.id.ivDepositAlipay, 4);
        sViewsWithIds.put(R.id.rbDepositAlipayCheck, 5);
        sViewsWithIds.put(R.id.rlDepositWechat, 6);
        sViewsWithIds.put(R.id.ivDepositWechat, 7);
        sViewsWithIds.put(R.id.rbDepositWechatCheck, 8);
        sViewsWithIds.put(R.id.rlDepositBank, 9);
        sViewsWithIds.put(R.id.ivDepositBank, 10);
        sViewsWithIds.put(R.id.rbDepositBankCheck, 11);
        sViewsWithIds.put(R.id.tvCommit, 12);
    }

    public ItemPopupwindowPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed local fields, which matches onFieldChange
        // never reacting.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Asks for 13 slots, one more than the twelve ids, because the root occupies index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.ivDepositAlipay = (ImageView) bindings[4];
        // Slots are taken by their static mapping, not field order; R.id.ivDepositBank was put at
        // 10, so it comes from bindings[10].
        this.ivDepositBank = (ImageView) bindings[10];
        this.ivDepositWechat = (ImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind required, so the root no longer carries it.
        this.mboundView0.setTag(null);
        this.rbDepositAlipayCheck = (RadioButton) bindings[5];
        this.rbDepositBankCheck = (RadioButton) bindings[11];
        this.rbDepositWechatCheck = (RadioButton) bindings[8];
        this.rlDepositAlipay = (RelativeLayout) bindings[3];
        this.rlDepositBank = (RelativeLayout) bindings[9];
        this.rlDepositWechat = (RelativeLayout) bindings[6];
        this.tvCommit = (TextView) bindings[12];
        this.tvNum = (TextView) bindings[2];
        // Attaches this binding to the root view so the data binding library can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock that executeBindings also takes, so the write and that
        // read-and-clear cannot interleave.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the rebind that will call executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is reported as handled and its value is
        // discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPopupwindowPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPopupwindowPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one call, attaching to root only when attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_popupwindow_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPopupwindowPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPopupwindowPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_popupwindow_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPopupwindowPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPopupwindowPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag makes equals return false rather than throw, so a view not inflated from this
        // layout ends in the exception below.
        if ("layout/item_popupwindow_pay_0".equals(view.getTag())) {
            return new ItemPopupwindowPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
