package com.cydetec.foreman.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydetec.foreman.R;

/**
 * Holds direct references to the id-bearing views of header_site_detail that the code uses. No variables
 * are bound and no observable fields are watched.
 */
public class HeaderSiteDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so ids
     * start at slot 1; the size passed to mapBindings is 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvSiteName, 2);
        sViewsWithIds.put(R.id.tvSiteArea, 3);
        sViewsWithIds.put(R.id.tvOwerName, 4);
        sViewsWithIds.put(R.id.tvCall, 5);
        sViewsWithIds.put(R.id.rlWorkerList, 6);
        sViewsWithIds.put(R.id.rlLogUpload, 7);
        sViewsWithIds.put(R.id.tvOpera, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlLogUpload;
    @NonNull
    public final android.widget.RelativeLayout rlWorkerList;
    @NonNull
    public final android.widget.TextView tvCall;
    @NonNull
    public final android.widget.TextView tvOpera;
    @NonNull
    public final android.widget.TextView tvOwerName;
    @NonNull
    public final android.widget.TextView tvSiteArea;
    @NonNull
    public final android.widget.TextView tvSiteName;

    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public HeaderSiteDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on the same view fail the tag check.
        this.mboundView0.setTag(null);
        this.rlLogUpload = (android.widget.RelativeLayout) bindings[7];
        this.rlWorkerList = (android.widget.RelativeLayout) bindings[6];
        this.tvCall = (android.widget.TextView) bindings[5];
        this.tvOpera = (android.widget.TextView) bindings[8];
        this.tvOwerName = (android.widget.TextView) bindings[4];
        this.tvSiteArea = (android.widget.TextView) bindings[3];
        this.tvSiteName = (android.widget.TextView) bindings[2];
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
    public static HeaderSiteDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/header_site_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderSiteDetailBinding(bindingComponent, view);
    }
}
