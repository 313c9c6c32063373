/*
 * Gives typed access to the views of the popupwindow_salary_close layout through Android data
 * binding, with no variables or expressions bound. The constructor maps the RelativeLayout root
 * and ten id-tagged views into an eleven-slot array and copies each slot into a final field. It
 * then marks the layout dirty and requests a rebind. executeBindings only takes and clears the
 * dirty flags. Instances come from an inflate overload, or from bind on a view already inflated
 * from this layout. Callers then read the public view fields to wire up behaviour themselves.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;

public class PopupwindowSalaryCloseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. For example, R.id.tvCommit goes to
     * slot 10, and the constructor reads bindings[10] into tvCommit. Changing a slot number here
     * requires the matching index in the constructor to change too.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivClose;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbAlipay;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbBalance;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbWachat;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlAlipay;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlBalance;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlWachat;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBalanceMoney;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCommit;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNoBalabce;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.rl_balance, 2);
        sViewsWithIds.put(R.id.tv_balance_money, 3);
        sViewsWithIds.put(R.id.rb_balance, 4);
        sViewsWithIds.put(R.id.tv_no_balabce, 5);
        sViewsWithIds.put(R.id.rl_alipay, 6);
        sViewsWithIds.put(R.id.rb_alipay, 7);
        sViewsWithIds.put(R.id.rl_wachat, 8);
        sViewsWithIds.put(R.id.rb_wachat, 9);
        sViewsWithIds.put(R.id.tvCommit, 10);
    }

    /**
     * Starts as -1, with every bit set, so hasPendingBindings is true from construction. All
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PopupwindowSalaryCloseBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 and the ten ids at 1 through 10. A slot holding a different
        // widget type than its cast would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag string once the views have been mapped.
        this.mboundView0.setTag(null);
        this.rbAlipay = (android.widget.RadioButton) bindings[7];
        this.rbBalance = (android.widget.RadioButton) bindings[4];
        this.rbWachat = (android.widget.RadioButton) bindings[9];
        this.rlAlipay = (android.widget.RelativeLayout) bindings[6];
        this.rlBalance = (android.widget.RelativeLayout) bindings[2];
        this.rlWachat = (android.widget.RelativeLayout) bindings[8];
        this.tvBalanceMoney = (android.widget.TextView) bindings[3];
        this.tvCommit = (android.widget.TextView) bindings[10];
        this.tvNoBalabce = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, standing for the whole layout, so this marks everything
            // dirty before asking for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any variable id is accepted and nothing is stored, so callers always get true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so an invalidateAll racing with this call
            // is either consumed here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static PopupwindowSalaryCloseBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PopupwindowSalaryCloseBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through to the inflater. When attachToRoot is true and root
        // is non-null, the inflated view is added to root.
        return android.databinding.DataBindingUtil.<PopupwindowSalaryCloseBinding>inflate(inflater, com.cydetec.foreman.R.layout.popupwindow_salary_close, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static PopupwindowSalaryCloseBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PopupwindowSalaryCloseBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached until a caller adds it, for
        // example as popup content.
        return bind(inflater.inflate(com.cydetec.foreman.R.layout.popupwindow_salary_close, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static PopupwindowSalaryCloseBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PopupwindowSalaryCloseBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag string passes. A null tag, or a view from
        // another layout, throws with the tag found in the message.
        if (!"layout/popupwindow_salary_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowSalaryCloseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layout
    flag mapping end*/
}
