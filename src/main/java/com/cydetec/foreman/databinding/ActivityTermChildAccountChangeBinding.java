/*
 * Holds typed, final references to the nine views of the activity_term_child_account_change
 * layout, including the EditTexts etName and etTele, the layoutCharacter row and the btSave
 * Button. The inflate overloads reach the constructor either through DataBindingUtil or through
 * bind, which refuses a root without this layout's tag. The constructor assigns fields from the
 * array that mapBindings fills using sViewsWithIds, attaches the binding to the root and sets the
 * dirty bit. mDirtyFlags is the shared state behind invalidateAll, hasPendingBindings and
 * executeBindings, each of which accesses it under the instance lock.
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

public class ActivityTermChildAccountChangeBinding extends ViewDataBinding { 


    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Assigns slots 1 to 8 in put order, leaving slot 0 for the root, so the array passed below
     * has 9 entries. For example, R.id.btSave maps to 8, so btSave reads bindings[8].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBarView, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etTele, 3);
        sViewsWithIds.put(R.id.layoutCharacter, 4);
        sViewsWithIds.put(R.id.tvCharacter, 5);
        sViewsWithIds.put(R.id.etCharacter, 6);
        sViewsWithIds.put(R.id.imArrow, 7);
        sViewsWithIds.put(R.id.btSave, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btSave;
    @NonNull
    public final android.widget.TextView etCharacter;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etTele;
    @NonNull
    public final android.widget.ImageView imArrow;
    @NonNull
    public final android.widget.RelativeLayout layoutCharacter;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final android.view.View titleBarView;
    @NonNull
    public final android.widget.TextView tvCharacter;

    /**
     * Initialised to -1 so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;

    public ActivityTermChildAccountChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers zero observable local fields, which leaves onFieldChange with nothing to
        // watch.
        super(bindingComponent, root, 0);
        // The count 9 must stay above the largest slot in sViewsWithIds, or a view mapped beyond
        // it would have no array entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btSave = (android.widget.Button) bindings[8];
        // etCharacter is cast to TextView, not EditText, so only TextView methods are available on
        // it without a further cast.
        this.etCharacter = (android.widget.TextView) bindings[6];
        this.etName = (android.widget.EditText) bindings[2];
        this.etTele = (android.widget.EditText) bindings[3];
        this.imArrow = (android.widget.ImageView) bindings[7];
        this.layoutCharacter = (android.widget.RelativeLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag below then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.titleBarView = (android.view.View) bindings[1];
        this.tvCharacter = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Runs once every field is set, so the scheduled rebind starts from a fully built binding.
        invalidateAll();
    }

    /**
     * Stores the single dirty bit 0x1 under the lock and then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has reset mDirtyFlags to 0.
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
     * Always returns false, so no field change schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Reads and clears mDirtyFlags under one lock acquisition; nothing is bound, so no view
     * changes.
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
     * Forwards to the four-argument overload with the default DataBindingComponent.
     */
    @NonNull
    public static ActivityTermChildAccountChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation and creation of the binding both go through DataBindingUtil for this layout.
     */
    @NonNull
    public static ActivityTermChildAccountChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTermChildAccountChangeBinding>inflate(inflater, R.layout.activity_term_child_account_change, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTermChildAccountChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then hands the detached view to bind for the tag check.
     */
    @NonNull
    public static ActivityTermChildAccountChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_term_child_account_change, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static ActivityTermChildAccountChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTermChildAccountChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/activity_term_child_account_change_0; any other tag,
        // null included, throws a RuntimeException naming the tag it found.
        if (!"layout/activity_term_child_account_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTermChildAccountChangeBinding(bindingComponent, view);
    }
}
