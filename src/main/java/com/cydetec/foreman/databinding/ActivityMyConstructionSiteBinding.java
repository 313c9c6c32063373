/*
 * Gives the activity_my_construction_site layout a typed view holder with a tab bar, three tabs,
 * load and swipe-refresh containers, a recycler list and an image view. Every inflate and bind
 * factory ends in the constructor. The constructor maps the view tree once and copies the views it
 * finds into final fields. The dirty-flag methods take part in the data binding library's rebind
 * cycle, but executeBindings only resets the flag and writes to no view.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

public class ActivityMyConstructionSiteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each listed id its slot in the array that mapBindings returns. Slot 0 is the root, so
     * slots start at 1, and the 9 passed below is eight ids plus the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTabLayout, 1);
        sViewsWithIds.put(R.id.tab1, 2);
        sViewsWithIds.put(R.id.tab2, 3);
        sViewsWithIds.put(R.id.tab3, 4);
        sViewsWithIds.put(R.id.mLoadLayout, 5);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
        sViewsWithIds.put(R.id.iv_new, 8);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 1. Any nonzero
     * value counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivNew;
    @NonNull
    public final LoadLayout mLoadLayout;
    @NonNull
    public final XRecyclerView mRecyclerView;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final TabLayout mTabLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabItem tab1;
    @NonNull
    public final TabItem tab2;
    @NonNull
    public final TabItem tab3;

    public ActivityMyConstructionSiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow sViewsWithIds: R.id.tab1 sits under 2, so bindings[2] is cast to TabItem. A
        // view of another class at that id fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivNew = (ImageView) bindings[8];
        this.mLoadLayout = (LoadLayout) bindings[5];
        this.mRecyclerView = (XRecyclerView) bindings[7];
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.mTabLayout = (TabLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses the layout tag that bind checked. setRootTag then stores this binding on
        // the root so DataBindingUtil can recover it from the view.
        this.mboundView0.setTag(null);
        this.tab1 = (TabItem) bindings[2];
        this.tab2 = (TabItem) bindings[3];
        this.tab3 = (TabItem) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock. An invalidateAll that races with this
            // pass is either consumed by it or leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMyConstructionSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyConstructionSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyConstructionSiteBinding>inflate(inflater, R.layout.activity_my_construction_site, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyConstructionSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyConstructionSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters are not resolved against any container.
        // The result still goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_my_construction_site, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyConstructionSiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyConstructionSiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's exact tag passes. A null tag, another layout's tag, or a root already
        // bound once (its tag is cleared in the constructor) throws before any field is mapped.
        if (!"layout/activity_my_construction_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyConstructionSiteBinding(bindingComponent, view);
    }
}
