/*
 * Exposes the views of the activity_edit_project_info2 layout as typed final fields: a type row
 * with arrow, a remark editor, quantity and price inputs, a unit spinner, unit and total labels,
 * and a confirm button. The static table assigns thirteen ids to slots 1 through 13; mapBindings
 * walks the view tree into a fourteen-slot array, and the constructor casts slot by slot, with
 * slot 0 as the root. The only mutable state is mDirtyFlags, read and written under the instance
 * lock, which marks a rebind as pending until executeBindings clears it. The binding feeds no
 * values into the views, so all content must be set on these fields directly.
 */
package com.cydetec.foreman.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;

public class ActivityEditProjectInfo2Binding extends ViewDataBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are positions in the mapBindings result and must agree with the casts in
        // the constructor. For example, etPrice is registered at 9 and read from bindings[9],
        // while tvPrice sits at 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlType, 1);
        sViewsWithIds.put(R.id.tvProjectTypeName, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
        sViewsWithIds.put(R.id.etRemark, 4);
        sViewsWithIds.put(R.id.tvProjectNum, 5);
        sViewsWithIds.put(R.id.etProjectNum, 6);
        sViewsWithIds.put(R.id.asUnit, 7);
        sViewsWithIds.put(R.id.tvUnit, 8);
        sViewsWithIds.put(R.id.etPrice, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        // The id tv_aepi_label_rmb_unit becomes the field tvAepiLabelRmbUnit and lands in slot 11.
        sViewsWithIds.put(R.id.tv_aepi_label_rmb_unit, 11);
        sViewsWithIds.put(R.id.tvTotal, 12);
        sViewsWithIds.put(R.id.tvConfirm, 13);
    }

    // views
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner asUnit;
    @NonNull
    public final com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText etPrice;
    @NonNull
    public final com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText etProjectNum;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlType;
    /**
     * Assigned from slot 11, the id with underscores in the table above.
     */
    @NonNull
    public final android.widget.TextView tvAepiLabelRmbUnit;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvProjectNum;
    @NonNull
    public final android.widget.TextView tvProjectTypeName;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvUnit;

    /**
     * Initial -1 marks every bit dirty; the constructor's invalidateAll sets the single bit 0x1
     * before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditProjectInfo2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the thirteen mapped ids plus the root in slot 0. Adding an id to the table without
        // raising this count would leave its slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.asUnit = (android.support.v7.widget.AppCompatSpinner) bindings[7];
        // etPrice and etProjectNum share the same custom edit-text type and are told apart only by
        // slot, 9 and 6 respectively.
        this.etPrice = (com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText) bindings[9];
        this.etProjectNum = (com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText) bindings[6];
        this.etRemark = (android.widget.EditText) bindings[4];
        this.ivArrow = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping, so a repeated bind on this view throws
        // at the tag check.
        this.mboundView0.setTag(null);
        this.rlType = (android.widget.RelativeLayout) bindings[1];
        this.tvAepiLabelRmbUnit = (android.widget.TextView) bindings[11];
        this.tvConfirm = (android.widget.TextView) bindings[13];
        this.tvPrice = (android.widget.TextView) bindings[10];
        this.tvProjectNum = (android.widget.TextView) bindings[5];
        this.tvProjectTypeName = (android.widget.TextView) bindings[2];
        this.tvTotal = (android.widget.TextView) bindings[12];
        this.tvUnit = (android.widget.TextView) bindings[8];
        // Links the binding to the root view before invalidateAll requests the first rebind.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and queues a rebind; until it runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that this write cannot interleave with the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag word and false only after executeBindings has zeroed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch makes every call return false, whatever the field ids.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock is the whole effect of a rebind here.
            // The copy is unused afterwards because no view takes bound values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityEditProjectInfo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditProjectInfo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil with the caller's parent, attach
        // choice and component.
        return android.databinding.DataBindingUtil.<ActivityEditProjectInfo2Binding>inflate(inflater, R.layout.activity_edit_project_info2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditProjectInfo2Binding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component, which may be null, and continues with the detached
        // inflate.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditProjectInfo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_edit_project_info2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditProjectInfo2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditProjectInfo2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/activity_edit_project_info2_0 is accepted. A null tag,
        // another layout's tag, or a root already bound (its tag cleared) throws a
        // RuntimeException.
        if (!"layout/activity_edit_project_info2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditProjectInfo2Binding(bindingComponent, view);
    }
}
