package com.cydetec.foreman.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydetec.foreman.R;

/**
 * Holds direct references to the id-bearing views of fragment_community that the code uses. No variables
 * are bound and no observable fields are watched.
 */
public class FragmentCommunityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so ids
     * start at slot 1; the size passed to mapBindings is 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ibPersonalCenter, 1);
        sViewsWithIds.put(R.id.rlPublish, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.mViewPager, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibPersonalCenter;
    @NonNull
    public final android.support.v4.view.ViewPager mViewPager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlPublish;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;

    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public FragmentCommunityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ibPersonalCenter = (android.widget.ImageButton) bindings[1];
        this.mViewPager = (android.support.v4.view.ViewPager) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on the same view fail the tag check.
        this.mboundView0.setTag(null);
        this.rlPublish = (android.widget.RelativeLayout) bindings[2];
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static FragmentCommunityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommunityBinding(bindingComponent, view);
    }
}
