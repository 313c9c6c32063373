package com.cydetec.foreman.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydetec.foreman.R;

/**
 * Holds direct references to the id-bearing views of item_quote_manifest that the code uses. No variables
 * are bound and no observable fields are watched.
 */
public class ItemQuoteManifestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so ids
     * start at slot 1; the size passed to mapBindings is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivItemIconPlace, 1);
        sViewsWithIds.put(R.id.tvItemName, 2);
        sViewsWithIds.put(R.id.tvTotalPrice, 3);
        sViewsWithIds.put(R.id.llHouseData, 4);
        sViewsWithIds.put(R.id.tvHouseInfo, 5);
        sViewsWithIds.put(R.id.llContainer, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivItemIconPlace;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.LinearLayout llHouseData;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvHouseInfo;
    @NonNull
    public final android.widget.TextView tvItemName;
    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public ItemQuoteManifestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivItemIconPlace = (android.widget.ImageView) bindings[1];
        this.llContainer = (android.widget.LinearLayout) bindings[6];
        this.llHouseData = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on the same view fail the tag check.
        this.mboundView0.setTag(null);
        this.tvHouseInfo = (android.widget.TextView) bindings[5];
        this.tvItemName = (android.widget.TextView) bindings[2];
        this.tvTotalPrice = (android.widget.TextView) bindings[3];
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
    public static ItemQuoteManifestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_quote_manifest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuoteManifestBinding(bindingComponent, view);
    }
}
