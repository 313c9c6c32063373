/*
 * Holds typed, final references to the views of the activity_post_list layout and tracks whether a
 * rebind is pending. Every static inflate and bind method ends in the constructor, either directly
 * or through DataBindingUtil, and the direct path first checks that the root view carries this
 * layout's tag. The constructor pulls each view out of the slot array that mapBindings fills from
 * sViewsWithIds, attaches this binding to the root and marks it dirty. After that, invalidateAll,
 * hasPendingBindings and executeBindings share only mDirtyFlags, each touching it under the
 * instance lock.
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

public class ActivityPostListBinding extends ViewDataBinding { 


    /**
     * No included layouts are declared, so mapBindings gets null here and resolves only views
     * inside this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is the root
     * LinearLayout, so the seven ids fill slots 1 to 7 and the array length passed below is 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlLayoutBar, 1);
        sViewsWithIds.put(R.id.ibBack, 2);
        sViewsWithIds.put(R.id.rbPost, 3);
        sViewsWithIds.put(R.id.rbCollect, 4);
        sViewsWithIds.put(R.id.mLoadLayout, 5);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.mXRecyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final com.cydetec.foreman.infrastructure.view.LoadLayout mLoadLayout;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView mXRecyclerView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbCollect;
    @NonNull
    public final android.widget.RadioButton rbPost;
    @NonNull
    public final android.widget.RelativeLayout rlLayoutBar;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityPostListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields to watch, so
        // onFieldChange never receives an id to handle.
        super(bindingComponent, root, 0);
        // Each cast below must match the view type the layout declares for that slot. For example,
        // R.id.mLoadLayout maps to 5, so bindings[5] must be a LoadLayout, or construction fails
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ibBack = (android.widget.ImageButton) bindings[2];
        this.mLoadLayout = (com.cydetec.foreman.infrastructure.view.LoadLayout) bindings[5];
        this.mSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.mXRecyclerView = (com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root; setRootTag then attaches this binding to the
        // root view so it can be looked up later.
        this.mboundView0.setTag(null);
        this.rbCollect = (android.widget.RadioButton) bindings[4];
        this.rbPost = (android.widget.RadioButton) bindings[3];
        this.rlLayoutBar = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit under the lock, since a long write is not atomic in Java without
     * it, then asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings resets the flags to 0.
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
     * Returns false for every change notice, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Copies and zeroes mDirtyFlags under the lock; no views are updated, so the visible effect is
     * that hasPendingBindings turns false.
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
     * Uses the default DataBindingComponent; attachToRoot keeps LayoutInflater's meaning of adding
     * the inflated view to root.
     */
    @NonNull
    public static ActivityPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates the binding in one step.
     */
    @NonNull
    public static ActivityPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPostListBinding>inflate(inflater, R.layout.activity_post_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view, so no container is involved, then sends the view through the
     * tag check in bind.
     */
    @NonNull
    public static ActivityPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_post_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPostListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPostListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_post_list; a view whose tag is null throws
        // with a message ending in "view:null".
        if (!"layout/activity_post_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPostListBinding(bindingComponent, view);
    }
}
