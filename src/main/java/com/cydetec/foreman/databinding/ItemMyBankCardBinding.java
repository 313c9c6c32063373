/*
 * Gives typed access to the views of the item_my_bank_card layout, a LinearLayout row with three
 * TextViews and an ImageView. A view enters through an inflate overload or through bind, and bind
 * accepts it only when its tag matches the layout marker. The constructor then fills every field
 * from one walk of the tree. The layout has no variables or observed fields, so executeBindings
 * only clears the dirty flag that invalidateAll raises.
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

public class ItemMyBankCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivChoice;
    @NonNull
    public final LinearLayout llBankCard;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvCardNum;
    @NonNull
    public final TextView tvCardType;

    static {
        // Slot 0 of the array from mapBindings is the root, so the five ids take slots 1 to 5 and
        // the constructor asks for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBankCard, 1);
        sViewsWithIds.put(R.id.tvBankName, 2);
        sViewsWithIds.put(R.id.tvCardType, 3);
        sViewsWithIds.put(R.id.ivChoice, 4);
        sViewsWithIds.put(R.id.tvCardNum, 5);
    }

    public ItemMyBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One pass over the tree fills each slot by id; R.id.ivChoice maps to 4 above, so ivChoice
        // is read from bindings[4].
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivChoice = (ImageView) bindings[4];
        this.llBankCard = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker string that bind matched, so it no longer sits on the root view.
        this.mboundView0.setTag(null);
        this.tvBankName = (TextView) bindings[2];
        this.tvCardNum = (TextView) bindings[5];
        this.tvCardType = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings pass.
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
        // The layout declares no variables, so any id is accepted, its value is ignored and true
        // is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flags in one locked step; the value goes unused because no view
            // is set from an expression.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_my_bank_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then passes the view through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_my_bank_card, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag fails the test instead of throwing; a wrong
        // or missing tag reaches the RuntimeException below.
        if ("layout/item_my_bank_card_0".equals(view.getTag())) {
            return new ItemMyBankCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
