/*
 * Gives typed access to the views of the item_home_foreman layout: eleven public LinearLayout rows
 * and fourteen TextView values, plus a private root. Every construction path, whether inflate or
 * bind, ends in the constructor, where mapBindings walks the view tree once and the id table
 * decides which array slot each view lands in. No variables or observable fields are bound. The
 * dirty flags therefore only record whether a rebind is still pending, and executeBindings just
 * clears them.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class ItemHomeForemanBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings gets null here and looks for no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so these run from 1 to 25 and the constructor asks for 26 slots. For example
     * R.id.tv_site_total maps to 2, which is why tvSiteTotal is read from bindings[2]. A new view
     * needs a new entry here, a larger size in the constructor and its own cast.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.ll_site_total, 1);
        VIEWS_WITH_IDS.put(R.id.tv_site_total, 2);
        VIEWS_WITH_IDS.put(R.id.ll_site_before, 3);
        VIEWS_WITH_IDS.put(R.id.tv_site_before, 4);
        VIEWS_WITH_IDS.put(R.id.ll_site_ing, 5);
        VIEWS_WITH_IDS.put(R.id.tv_site_ing, 6);
        VIEWS_WITH_IDS.put(R.id.ll_site_after, 7);
        VIEWS_WITH_IDS.put(R.id.tv_site_after, 8);
        VIEWS_WITH_IDS.put(R.id.ll_attendance_total, 9);
        VIEWS_WITH_IDS.put(R.id.tv_attendance_total, 10);
        VIEWS_WITH_IDS.put(R.id.ll_attendance_normal, 11);
        VIEWS_WITH_IDS.put(R.id.tv_attendance_normal, 12);
        VIEWS_WITH_IDS.put(R.id.ll_attendance_absence, 13);
        VIEWS_WITH_IDS.put(R.id.tv_attendance_absence, 14);
        VIEWS_WITH_IDS.put(R.id.ll_attendance_before, 15);
        VIEWS_WITH_IDS.put(R.id.tv_attendance_before, 16);
        VIEWS_WITH_IDS.put(R.id.ll_salary1, 17);
        VIEWS_WITH_IDS.put(R.id.tv_salary1, 18);
        VIEWS_WITH_IDS.put(R.id.tv_accounting_total, 19);
        VIEWS_WITH_IDS.put(R.id.ll_salary2, 20);
        VIEWS_WITH_IDS.put(R.id.tv_salary2, 21);
        VIEWS_WITH_IDS.put(R.id.tv_accounting_contractor, 22);
        VIEWS_WITH_IDS.put(R.id.ll_salary3, 23);
        VIEWS_WITH_IDS.put(R.id.tv_salary3, 24);
        VIEWS_WITH_IDS.put(R.id.tv_accounting_point, 25);
    }
    // views
    @NonNull
    public final LinearLayout llAttendanceAbsence;
    @NonNull
    public final LinearLayout llAttendanceBefore;
    @NonNull
    public final LinearLayout llAttendanceNormal;
    @NonNull
    public final LinearLayout llAttendanceTotal;
    @NonNull
    public final LinearLayout llSalary1;
    @NonNull
    public final LinearLayout llSalary2;
    @NonNull
    public final LinearLayout llSalary3;
    @NonNull
    public final LinearLayout llSiteAfter;
    @NonNull
    public final LinearLayout llSiteBefore;
    @NonNull
    public final LinearLayout llSiteIng;
    @NonNull
    public final LinearLayout llSiteTotal;
    @NonNull
    public final TextView tvAccountingContractor;
    @NonNull
    public final TextView tvAccountingPoint;
    @NonNull
    public final TextView tvAccountingTotal;
    @NonNull
    public final TextView tvAttendanceAbsence;
    @NonNull
    public final TextView tvAttendanceBefore;
    @NonNull
    public final TextView tvAttendanceNormal;
    @NonNull
    public final TextView tvAttendanceTotal;
    @NonNull
    public final TextView tvSalary1;
    @NonNull
    public final TextView tvSalary2;
    @NonNull
    public final TextView tvSalary3;
    @NonNull
    public final TextView tvSiteAfter;
    @NonNull
    public final TextView tvSiteBefore;
    @NonNull
    public final TextView tvSiteIng;
    @NonNull
    public final TextView tvSiteTotal;
    /**
     * Kept private; callers reach the same view through getRoot() on the base class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeForemanBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers zero observable local fields, which is consistent with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns an array indexed by the slots above. A slot
        // whose id is missing from the inflated layout stays null, and the matching @NonNull field
        // below would then hold null.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS);
        this.llAttendanceAbsence = (LinearLayout) bindings[13];
        this.llAttendanceBefore = (LinearLayout) bindings[15];
        this.llAttendanceNormal = (LinearLayout) bindings[11];
        this.llAttendanceTotal = (LinearLayout) bindings[9];
        this.llSalary1 = (LinearLayout) bindings[17];
        this.llSalary2 = (LinearLayout) bindings[20];
        this.llSalary3 = (LinearLayout) bindings[23];
        this.llSiteAfter = (LinearLayout) bindings[7];
        this.llSiteBefore = (LinearLayout) bindings[3];
        this.llSiteIng = (LinearLayout) bindings[5];
        this.llSiteTotal = (LinearLayout) bindings[1];
        // Slot 0 holds the root itself, because the root carries the layout tag that mapBindings
        // recognises.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that bind checks. A second bind call on this same root then fails
        // that check and throws.
        this.rootLayout.setTag(null);
        this.tvAccountingContractor = (TextView) bindings[22];
        this.tvAccountingPoint = (TextView) bindings[25];
        this.tvAccountingTotal = (TextView) bindings[19];
        this.tvAttendanceAbsence = (TextView) bindings[14];
        this.tvAttendanceBefore = (TextView) bindings[16];
        this.tvAttendanceNormal = (TextView) bindings[12];
        this.tvAttendanceTotal = (TextView) bindings[10];
        this.tvSalary1 = (TextView) bindings[18];
        this.tvSalary2 = (TextView) bindings[21];
        this.tvSalary3 = (TextView) bindings[24];
        this.tvSiteAfter = (TextView) bindings[8];
        this.tvSiteBefore = (TextView) bindings[4];
        this.tvSiteIng = (TextView) bindings[6];
        this.tvSiteTotal = (TextView) bindings[2];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because invalidateAll may be called off the thread that
        // later runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each invalidateAll, until executeBindings resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id and value.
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
        // Reads and zeroes the flags in one locked step, so an invalidateAll that lands during the
        // swap is not lost. It stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemHomeForemanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeForemanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, attaching it to root only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ItemHomeForemanBinding>inflate(inflater, com.cydetec.foreman.R.layout.item_home_foreman, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeForemanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeForemanBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container. The result then goes through the same tag check as bind.
        return bind(inflater.inflate(com.cydetec.foreman.R.layout.item_home_foreman, null, false), bindingComponent);
    }
    public static ItemHomeForemanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeForemanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag is null or any other string, for example a view inflated from
        // a different layout.
        if (!"layout/item_home_foreman_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeForemanBinding(bindingComponent, view);
    }
}
