/*
 * Holds typed references into the activity_my_woker_select layout: load and swipe-refresh
 * containers around a recycler list, plus a bottom bar with a save text view. Callers reach it
 * through inflate or bind, and both routes run the constructor, which collects the six views in
 * one pass over the tree. No data is bound; the flag handling only lets the binding answer the
 * library's rebind calls.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

public class ActivityMyWokerSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers index the array built in the constructor. Renumbering one means
        // changing the matching bindings[...] read as well.
        sViewsWithIds.put(R.id.mLoadLayout, 1);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.tvSave, 5);
    }

    /**
     * Shared with hasPendingBindings and executeBindings, and only touched while holding the lock
     * on this binding.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final LoadLayout mLoadLayout;
    @NonNull
    public final XRecyclerView mRecyclerView;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSave;

    public ActivityMyWokerSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids above. For example, bindings[4] is the view
        // with R.id.bottom and is cast to LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[4];
        this.mLoadLayout = (LoadLayout) bindings[1];
        this.mRecyclerView = (XRecyclerView) bindings[3];
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mboundView0 is the root. Its layout tag is cleared, so this view cannot pass bind again.
        this.mboundView0.setTag(null);
        this.tvSave = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and drops any other bits. requestRebind then queues the
                // pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // No variables are kept, so the value is ignored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so returning false tells the library no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMyWokerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is passed on to the
        // constructor.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyWokerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates into root, attaching only when attachToRoot is true, then builds
        // this binding from the new view.
        return DataBindingUtil.<ActivityMyWokerSelectBinding>inflate(inflater, R.layout.activity_my_woker_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyWokerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyWokerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_woker_select, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyWokerSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyWokerSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with a null tag, throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_my_woker_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyWokerSelectBinding(bindingComponent, view);
    }
}
