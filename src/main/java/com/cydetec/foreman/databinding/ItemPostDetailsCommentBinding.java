/*
 * Gives typed access to the five id-bearing views of the item_post_details_comment layout, two
 * ImageViews and three TextViews under a LinearLayout root. Instances come from inflate or bind,
 * and bind constructs only when the view carries this layout's marker tag. The constructor fills
 * each field from a six-slot array produced by one walk of the view tree. No variables or observed
 * fields exist, so rebinding only raises and clears the dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class ItemPostDetailsCommentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind flag; invalidateAll sets it to 1 and executeBindings returns it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvName;

    static {
        // Maps each id to its slot; ids take 1 to 5 because slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.tvDateTime, 5);
    }

    public ItemPostDetailsCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: five ids plus the root; ivImage comes from bindings[4] because R.id.ivImage
        // was mapped to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivImage = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker that bind checked before constructing.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvDateTime = (TextView) bindings[5];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until a rebind pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; any id is reported handled and the value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flags under the lock; no view update follows because nothing is bound by
            // expression.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPostDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates and binds in one step, attaching to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_post_details_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPostDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_post_details_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPostDetailsCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostDetailsCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null or foreign tag fails this test and reaches the RuntimeException,
        // which reports the tag found.
        if ("layout/item_post_details_comment_0".equals(view.getTag())) {
            return new ItemPostDetailsCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
