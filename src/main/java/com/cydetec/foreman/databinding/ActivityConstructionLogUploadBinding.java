/*
 * Wraps the activity_construction_log_upload layout in a binding that holds direct references to
 * its date picker row, date text, content editor, flow layout and image list. A static id-to-slot
 * table drives mapBindings over a six-slot array, and the constructor casts each slot into a final
 * field. mDirtyFlags, guarded by the instance lock, tracks a pending rebind that executeBindings
 * only clears, since nothing is bound to values. The factories either inflate through
 * DataBindingUtil or inflate detached and pass through bind, which requires the layout tag.
 */
package com.cydetec.foreman.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;

public class ActivityConstructionLogUploadBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 follow the order of the ids below, and slot 0 is left for the root
        // LinearLayout. Changing a number here without changing the matching cast in the
        // constructor would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlDatePick, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.mFlowFixLayout, 3);
        sViewsWithIds.put(R.id.etContent, 4);
        sViewsWithIds.put(R.id.mRecyclerViewImages, 5);
    }

    // views
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final com.cydetec.foreman.infrastructure.view.FlowFixLayout mFlowFixLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView mRecyclerViewImages;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlDatePick;
    @NonNull
    public final android.widget.TextView tvDate;

    /**
     * -1 means fully dirty until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityConstructionLogUploadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: five mapped ids plus the root. For example, etContent was put at 4 and is
        // cast from bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etContent = (android.widget.EditText) bindings[4];
        // The cast type must match the view declared in the layout for slot 3, or construction
        // fails with a ClassCastException.
        this.mFlowFixLayout = (com.cydetec.foreman.infrastructure.view.FlowFixLayout) bindings[3];
        this.mRecyclerViewImages = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag after mapping means a later bind call on this root throws
        // instead of wrapping it twice.
        this.mboundView0.setTag(null);
        this.rlDatePick = (android.widget.RelativeLayout) bindings[1];
        this.tvDate = (android.widget.TextView) bindings[2];
        // Associates this binding with the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock keeps this in step with the read-and-clear in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the initial -1 if it were ever read
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step clears the pending state. The
            // local copy drives no view updates.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityConstructionLogUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConstructionLogUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Used when a parent and attach choice are supplied; DataBindingUtil performs both the
        // inflation and the binding.
        return android.databinding.DataBindingUtil.<ActivityConstructionLogUploadBinding>inflate(inflater, R.layout.activity_construction_log_upload, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConstructionLogUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConstructionLogUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing null as parent with attach false yields a free-standing view, which bind then
        // checks.
        return bind(inflater.inflate(R.layout.activity_construction_log_upload, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConstructionLogUploadBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConstructionLogUploadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than exactly layout/activity_construction_log_upload_0, including null,
        // raises a RuntimeException that names the tag found.
        if (!"layout/activity_construction_log_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConstructionLogUploadBinding(bindingComponent, view);
    }
}
