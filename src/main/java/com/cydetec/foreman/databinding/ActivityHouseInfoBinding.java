/*
 * Gives typed access to the activity_house_info layout's views: site name and house area inputs
 * with their labels, house type rows, price summaries, a fee-change row and a next button. The
 * static table places fourteen ids in slots 1 to 14; the constructor has mapBindings fill a
 * fifteen-slot array and casts each slot into a final field, with slot 0 being the root
 * LinearLayout. A lock-guarded dirty flag marks a rebind as pending, and executeBindings only
 * resets it because no values are bound. Construction starts from the inflate factories or from
 * bind, which accepts a view only if it carries this layout's tag.
 */
package com.cydetec.foreman.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;

public class ActivityHouseInfoBinding extends ViewDataBinding {

    /**
     * Null: no included sub-layouts are resolved by mapBindings for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each put pairs a view id with an array slot. For example, tvNext goes to 14 and
        // tvTotalPrice to 11, and the constructor reads them back from those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSiteName, 1);
        sViewsWithIds.put(R.id.tvSiteName, 2);
        sViewsWithIds.put(R.id.llHouseArea, 3);
        sViewsWithIds.put(R.id.etHouseArea, 4);
        sViewsWithIds.put(R.id.tvHouseArea, 5);
        // llHouseType (slot 6) and llHouseTypeN (slot 7) are separate layouts, and either one can
        // be reached through its own field.
        sViewsWithIds.put(R.id.llHouseType, 6);
        sViewsWithIds.put(R.id.llHouseTypeN, 7);
        sViewsWithIds.put(R.id.tvHouseType, 8);
        sViewsWithIds.put(R.id.tvHouseTypeShow, 9);
        sViewsWithIds.put(R.id.llFeeShow, 10);
        sViewsWithIds.put(R.id.tvTotalPrice, 11);
        sViewsWithIds.put(R.id.tvActualPrice, 12);
        sViewsWithIds.put(R.id.rlFeeChange, 13);
        sViewsWithIds.put(R.id.tvNext, 14);
    }

    // views
    @NonNull
    public final android.widget.EditText etHouseArea;
    @NonNull
    public final android.widget.EditText etSiteName;
    @NonNull
    public final android.widget.LinearLayout llFeeShow;
    @NonNull
    public final android.widget.LinearLayout llHouseArea;
    @NonNull
    public final android.widget.LinearLayout llHouseType;
    @NonNull
    public final android.widget.LinearLayout llHouseTypeN;
    /**
     * Private because it is only used to clear the layout tag during construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlFeeChange;
    @NonNull
    public final android.widget.TextView tvActualPrice;
    @NonNull
    public final android.widget.TextView tvHouseArea;
    @NonNull
    public final android.widget.TextView tvHouseType;
    @NonNull
    public final android.widget.TextView tvHouseTypeShow;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvSiteName;
    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * Begins at -1 so the binding counts as dirty; invalidateAll in the constructor replaces it
     * with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityHouseInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 = fourteen mapped ids + the root slot. An id whose slot number reached 15 or more
        // would fall outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etHouseArea = (android.widget.EditText) bindings[4];
        // etSiteName has slot 1, the first id in the table, while etHouseArea above has slot 4.
        this.etSiteName = (android.widget.EditText) bindings[1];
        this.llFeeShow = (android.widget.LinearLayout) bindings[10];
        this.llHouseArea = (android.widget.LinearLayout) bindings[3];
        this.llHouseType = (android.widget.LinearLayout) bindings[6];
        this.llHouseTypeN = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping means bind on this same view now fails its
        // tag check instead of building a second binding.
        this.mboundView0.setTag(null);
        this.rlFeeChange = (android.widget.RelativeLayout) bindings[13];
        this.tvActualPrice = (android.widget.TextView) bindings[12];
        this.tvHouseArea = (android.widget.TextView) bindings[5];
        this.tvHouseType = (android.widget.TextView) bindings[8];
        this.tvHouseTypeShow = (android.widget.TextView) bindings[9];
        this.tvNext = (android.widget.TextView) bindings[14];
        this.tvSiteName = (android.widget.TextView) bindings[2];
        this.tvTotalPrice = (android.widget.TextView) bindings[11];
        // Associates the binding with the root before the first rebind is queued.
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor as the read-and-clear in executeBindings, so a reset is
        // never lost between a read and a clear.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, not just 0x1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and value and keeps neither.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so each field change is reported as not causing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The locked swap to zero is the full effect of a rebind here. The copied flags go
            // unused because no view takes bound values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityHouseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHouseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_house_info under root, attaching only if attachToRoot
        // is true, and returns the binding for the inflated view.
        return android.databinding.DataBindingUtil.<ActivityHouseInfoBinding>inflate(inflater, R.layout.activity_house_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the detached inflate below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHouseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A parentless, unattached inflate whose result must still pass the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_house_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHouseInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHouseInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires the tag to equal layout/activity_house_info_0. A view with a null tag, another
        // layout's tag, or a cleared tag from a prior binding causes a RuntimeException that
        // includes the tag found.
        if (!"layout/activity_house_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseInfoBinding(bindingComponent, view);
    }
}
