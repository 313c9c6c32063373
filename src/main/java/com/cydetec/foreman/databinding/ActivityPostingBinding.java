/*
 * Holds typed, final references to the nine views of the activity_posting layout, from ibBack and
 * tvTitle to etPostContent and mRecyclerView. Each inflate overload reaches the constructor,
 * either through DataBindingUtil or through bind, which first rejects a view lacking this layout's
 * tag. The constructor takes the views from the array that mapBindings fills by slot number, then
 * sets the dirty bit and requests a rebind. mDirtyFlags is the only mutable field: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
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

import com.cydetec.foreman.R;

public class ActivityPostingBinding extends ViewDataBinding { 


    /**
     * A null value means there are no included layouts to resolve alongside this layout's own
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Slot numbers come from the order of the put calls, not from the field order. For example,
     * btnRight is declared first but reads bindings[4] because R.id.btnRight maps to 4. With eight
     * ids plus the root at slot 0, the array needs 9 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlLayoutBar, 1);
        sViewsWithIds.put(R.id.ibBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnRight, 4);
        sViewsWithIds.put(R.id.rlChoosePostTopic, 5);
        sViewsWithIds.put(R.id.tvPostTopic, 6);
        sViewsWithIds.put(R.id.etPostContent, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnRight;
    @NonNull
    public final android.widget.EditText etPostContent;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlChoosePostTopic;
    @NonNull
    public final android.widget.RelativeLayout rlLayoutBar;
    @NonNull
    public final android.widget.TextView tvPostTopic;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Set to -1, so every bit is on and a fresh instance counts as having pending bindings.
     */
    private long mDirtyFlags = -1;

    public ActivityPostingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observable local fields, which is why onFieldChange below has nothing to
        // react to.
        super(bindingComponent, root, 0);
        // The length 9 must exceed the largest slot in sViewsWithIds; adding an id without raising
        // it would leave the new slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnRight = (android.widget.Button) bindings[4];
        this.etPostContent = (android.widget.EditText) bindings[7];
        this.ibBack = (android.widget.ImageButton) bindings[2];
        this.mRecyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared here because setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.rlChoosePostTopic = (android.widget.RelativeLayout) bindings[5];
        this.rlLayoutBar = (android.widget.RelativeLayout) bindings[1];
        this.tvPostTopic = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Runs last so the dirty bit is set and a rebind is scheduled only after every view field
        // is assigned.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock, then calls requestRebind so
     * executeBindings runs on a later pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock used for writing them; it is true until executeBindings
     * has consumed the dirty bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, so no field notice asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Takes and clears the dirty bits atomically under the lock; since nothing is bound, no view
     * is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Supplies DataBindingUtil's default component to the four-argument overload.
     */
    @NonNull
    public static ActivityPostingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_posting under root and returns this binding type.
     */
    @NonNull
    public static ActivityPostingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPostingBinding>inflate(inflater, R.layout.activity_posting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPostingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the view stays detached, then
     * validates it in bind.
     */
    @NonNull
    public static ActivityPostingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_posting, null, false), bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    @NonNull
    public static ActivityPostingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPostingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_posting_0 passes; any other tag, including null,
        // raises a RuntimeException that names the tag it found.
        if (!"layout/activity_posting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPostingBinding(bindingComponent, view);
    }
}
