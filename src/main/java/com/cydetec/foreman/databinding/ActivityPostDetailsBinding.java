/*
 * Wraps the activity_post_details layout. It holds a title bar with back, collect and share image
 * buttons, a load container over a recycler list, and a bottom bar with comment and like text plus
 * a like image. The constructor finds the ten listed views and the root in a single traversal and
 * keeps them in final fields. Each inflate overload goes either through DataBindingUtil or through
 * bind, whose tag check guards the constructor.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

public class ActivityPostDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ibBack, ibCollect and ibShare take slots 2 to 4, right after title at 1. The numbers
        // only have to match the bindings[...] reads below.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ibBack, 2);
        sViewsWithIds.put(R.id.ibCollect, 3);
        sViewsWithIds.put(R.id.ibShare, 4);
        sViewsWithIds.put(R.id.mLoadLayout, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.tvComment, 8);
        sViewsWithIds.put(R.id.tvLike, 9);
        sViewsWithIds.put(R.id.ivLike, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibCollect;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final LoadLayout mLoadLayout;
    @NonNull
    public final XRecyclerView mRecyclerView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvLike;

    public ActivityPostDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus ten ids. For example, R.id.ivLike was put under 10, so
        // bindings[10] becomes ivLike.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[7];
        this.ibBack = (ImageButton) bindings[2];
        this.ibCollect = (ImageButton) bindings[3];
        this.ibShare = (ImageButton) bindings[4];
        this.ivLike = (ImageView) bindings[10];
        this.mLoadLayout = (LoadLayout) bindings[5];
        this.mRecyclerView = (XRecyclerView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag leaves only the binding that setRootTag stores on it.
        this.mboundView0.setTag(null);
        // Here title is cast to RelativeLayout, so a view of another class under that id throws
        // ClassCastException.
        this.title = (RelativeLayout) bindings[1];
        this.tvComment = (TextView) bindings[8];
        this.tvLike = (TextView) bindings[9];
        setRootTag(root);
        // The first invalidateAll replaces the initial -1 with 1 and queues a rebind. The binding
        // reports pending work until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holding the lock keeps this write from interleaving with the read-and-reset in
                // executeBindings.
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
        // Any variable id is accepted and its value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing to 0 is what makes hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_post_details into root, attaching only if
        // attachToRoot is true.
        return DataBindingUtil.<ActivityPostDetailsBinding>inflate(inflater, R.layout.activity_post_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false leave the view unattached, so the caller must add the binding's
        // root to a hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_post_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPostDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPostDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag "layout/activity_post_details_0" marks a root from this layout. Anything else
        // throws, and the message includes the actual tag.
        if (!"layout/activity_post_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPostDetailsBinding(bindingComponent, view);
    }
}
