/*
 * Gives typed access to the eight id-bearing views of the item_post layout: six TextViews, an
 * ImageView and a LinearLayout container, under a LinearLayout root. A view arrives through an
 * inflate overload or bind, and bind rejects any view whose tag is not the layout marker.
 * Construction maps ids to slots of a nine-entry array in one tree walk and assigns each field
 * from its slot. There are no variables or observed fields, so the dirty flag is the only state
 * the rebind methods touch.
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

public class ItemPostBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout llImageContainer;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a rebind is pending; hasPendingBindings reads it and executeBindings zeroes
     * it.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvViewNum;

    static {
        // Id-to-slot table shared by every instance; slots 1 to 8 go to the ids and slot 0 to the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.llImageContainer, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
        sViewsWithIds.put(R.id.tvViewNum, 7);
        sViewsWithIds.put(R.id.tvCommentNum, 8);
    }

    public ItemPostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nonzero before invalidateAll runs, which then sets it to 1.
        this.mDirtyFlags = -1;
        // Nine slots: eight mapped ids plus the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[3];
        this.llImageContainer = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker from the root after bind has already verified it.
        this.mboundView0.setTag(null);
        // tvCommentNum was mapped to 8 and tvContent to 1, so field order here differs from slot
        // order.
        this.tvCommentNum = (TextView) bindings[8];
        this.tvContent = (TextView) bindings[1];
        this.tvDelete = (TextView) bindings[6];
        this.tvName = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[5];
        this.tvViewNum = (TextView) bindings[7];
        setRootTag(root);
        // Flags the binding dirty and requests a rebind, so a fresh instance reports pending
        // bindings.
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
        // The lock pairs with invalidateAll and executeBindings, so the answer reflects a
        // completed write or clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here, so any id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to super there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The copy is taken and the field cleared together under the lock; nothing else
            // follows because no view takes a bound value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_post, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container is used; bind then performs the tag check.
        return bind(inflater.inflate(R.layout.item_post, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver so a null tag fails cleanly; any mismatch throws with the
        // found tag in the message.
        if ("layout/item_post_0".equals(view.getTag())) {
            return new ItemPostBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
