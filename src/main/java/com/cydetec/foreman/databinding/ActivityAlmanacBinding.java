/*
 * Binds the activity_almanac layout to typed view references. A static table maps six view ids to
 * array slots, and the constructor has mapBindings fill a seven-slot array from the view tree,
 * then casts each slot into a final field. A dirty-flag word records whether a rebind is pending.
 * No binding variables or observed fields exist, so executeBindings only clears that flag and
 * writes nothing into the views. Every inflate and bind factory ends either in DataBindingUtil or
 * in the tag-checking bind.
 */
package com.cydetec.foreman.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;

public class ActivityAlmanacBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id is paired with its slot in the array that mapBindings returns. Numbering starts
        // at 1 because slot 0 holds the top-level LinearLayout that becomes mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDate, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvDay, 3);
        sViewsWithIds.put(R.id.tvLunarDetail, 4);
        sViewsWithIds.put(R.id.tvBenefit, 5);
        sViewsWithIds.put(R.id.tvBad, 6);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout llDate;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBad;
    @NonNull
    public final android.widget.TextView tvBenefit;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvLunarDetail;

    /**
     * Starts at -1 so every bit reads as dirty. The constructor's invalidateAll then narrows it to
     * the single bit 0x1; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityAlmanacBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 7 is the six mapped ids plus slot 0. For example, tvBad was mapped to 6,
        // so it is read back from bindings[6] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llDate = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the top-level view after mapping, so passing this same view to
        // bind again fails the tag check.
        this.mboundView0.setTag(null);
        this.tvBad = (android.widget.TextView) bindings[6];
        this.tvBenefit = (android.widget.TextView) bindings[5];
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvDay = (android.widget.TextView) bindings[3];
        this.tvLunarDetail = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards mDirtyFlags in hasPendingBindings and executeBindings, so a reset
        // and a read cannot interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is reported as no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock is what ends the pending state. The copy is
            // not read again because no view here receives bound values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root as attachToRoot dictates and builds the
        // binding from the inflated view.
        return android.databinding.DataBindingUtil.<ActivityAlmanacBinding>inflate(inflater, R.layout.activity_almanac, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes the new view through bind so its
        // layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_almanac, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAlmanacBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAlmanacBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal layout/activity_almanac_0. A view from another layout, or one whose
        // tag is null or was cleared by an earlier binding, throws before any field is cast.
        if (!"layout/activity_almanac_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlmanacBinding(bindingComponent, view);
    }
}
