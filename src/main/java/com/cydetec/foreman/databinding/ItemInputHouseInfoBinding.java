/*
 * Gives typed access to the item_input_house_info layout: a house type image and text, and three
 * DecimalEditText fields for length, width and height under a LinearLayout root. Callers obtain an
 * instance from inflate or bind. Both reach the constructor, which reads every view out of one
 * mapBindings array using the slot numbers in the id table. No values are bound to these views, so
 * reading or setting their contents is left to the caller.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;

public class ItemInputHouseInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Assigns slots 1 to 5 to the image, the text and the three edit fields, leaving slot 0 for
     * the root. That is why the constructor requests 6 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.house_type_image, 1);
        VIEWS_WITH_IDS.put(R.id.house_type_text, 2);
        VIEWS_WITH_IDS.put(R.id.input_length_editText, 3);
        VIEWS_WITH_IDS.put(R.id.input_width_editText, 4);
        VIEWS_WITH_IDS.put(R.id.input_height_editText, 5);
    }
    // views
    @NonNull
    public final ImageView houseTypeImage;
    @NonNull
    public final TextView houseTypeText;
    @NonNull
    public final DecimalEditText inputHeightEditText;
    @NonNull
    public final DecimalEditText inputLengthEditText;
    @NonNull
    public final DecimalEditText inputWidthEditText;
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemInputHouseInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are registered, so changes to any field object never trigger
        // a rebind here.
        super(bindingComponent, root, 0);
        // One pass over the tree fills the array. inputLengthEditText, for instance, comes from
        // slot 3 because R.id.input_length_editText is mapped to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.houseTypeImage = (ImageView) bindings[1];
        this.houseTypeText = (TextView) bindings[2];
        // The three edit fields are cast to DecimalEditText, so the layout must declare that class
        // for these ids or the cast throws ClassCastException.
        this.inputHeightEditText = (DecimalEditText) bindings[5];
        this.inputLengthEditText = (DecimalEditText) bindings[3];
        this.inputWidthEditText = (DecimalEditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's plain tag means a second bind on this view throws. Use
        // DataBindingUtil.getBinding on the root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation only needs a nonzero value. The all-ones initial value is replaced
                // here during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and dropped, with true returned.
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
        // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from being
        // overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemInputHouseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInputHouseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemInputHouseInfoBinding>inflate(inflater, com.cydetec.foreman.R.layout.item_input_house_info, root, attachToRoot, bindingComponent);
    }
    public static ItemInputHouseInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInputHouseInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then applies the same tag check as bind.
        return bind(inflater.inflate(com.cydetec.foreman.R.layout.item_input_house_info, null, false), bindingComponent);
    }
    public static ItemInputHouseInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInputHouseInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's exact tag string, including a null tag.
        if (!"layout/item_input_house_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInputHouseInfoBinding(bindingComponent, view);
    }
}
