/*
 * Holds typed references to the views of the activity_add_or_edit_site form: name, phone, site
 * name and area fields, a location row, a switch with its label, an image list, start and end date
 * rows, and a save button. The constructor has mapBindings fill a 19-slot array: slot 0 is the
 * root RelativeLayout, and slots 1 to 18 come from sViewsWithIds. The static inflate overloads
 * either inflate through DataBindingUtil or inflate by hand and pass the view to bind, which
 * checks the layout tag before calling the constructor. With no variables or expressions in the
 * layout, the dirty flags only ever hold the root bit.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class ActivityAddOrEditSiteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; each field below is cast from
     * the slot given here, so an edit to one side has to be matched on the other.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.etSiteName, 4);
        sViewsWithIds.put(R.id.llLocation, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.switch1, 7);
        sViewsWithIds.put(R.id.tv_on_off, 8);
        sViewsWithIds.put(R.id.etArea, 9);
        sViewsWithIds.put(R.id.imageBrower, 10);
        sViewsWithIds.put(R.id.rlStartDate, 11);
        sViewsWithIds.put(R.id.tvStartDate, 12);
        sViewsWithIds.put(R.id.ivStartDataRight, 13);
        sViewsWithIds.put(R.id.rlEndDate, 14);
        sViewsWithIds.put(R.id.tvEndDate, 15);
        sViewsWithIds.put(R.id.ivEndDataRight, 16);
        sViewsWithIds.put(R.id.bottom, 17);
        sViewsWithIds.put(R.id.tvSave, 18);
    }
    // views
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final android.widget.EditText etArea;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etSiteName;
    @NonNull
    public final RecyclerView imageBrower;
    @NonNull
    public final ImageView ivEndDataRight;
    @NonNull
    public final ImageView ivStartDataRight;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlEndDate;
    @NonNull
    public final RelativeLayout rlStartDate;
    @NonNull
    public final Switch switch1;
    /**
     * Title is the only view typed as a plain View and marked Nullable, so callers should check it
     * for null before using it.
     */
    @Nullable
    public final android.view.View title;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvOnOff;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvStartDate;
    /**
     * Starts with all bits set so the binding counts as pending from creation; the constructor's
     * invalidateAll then sets it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddOrEditSiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 19 is the root plus the 18 mapped ids, and the highest slot used is 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[17];
        this.etArea = (android.widget.EditText) bindings[9];
        this.etName = (android.widget.EditText) bindings[2];
        this.etPhone = (android.widget.EditText) bindings[3];
        this.etSiteName = (android.widget.EditText) bindings[4];
        this.imageBrower = (RecyclerView) bindings[10];
        this.ivEndDataRight = (ImageView) bindings[16];
        this.ivStartDataRight = (ImageView) bindings[13];
        this.llLocation = (LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done; setRootTag below then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.rlEndDate = (RelativeLayout) bindings[14];
        this.rlStartDate = (RelativeLayout) bindings[11];
        this.switch1 = (Switch) bindings[7];
        this.title = (android.view.View) bindings[1];
        this.tvAddress = (TextView) bindings[6];
        this.tvEndDate = (TextView) bindings[15];
        // The tv_on_off id is exposed under the field name tvOnOff.
        this.tvOnOff = (TextView) bindings[8];
        this.tvSave = (TextView) bindings[18];
        this.tvStartDate = (TextView) bindings[12];
        setRootTag(root);
        // Marks the root dirty and requests a rebind right away, so the first executeBindings runs
        // even though it has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, in invalidateAll,
        // hasPendingBindings and executeBindings.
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

    /**
     * Accepts any variable id and reports success without storing anything, because this class has
     * no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; with no expressions to evaluate, the
        // only effect is that hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddOrEditSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrEditSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent and attachToRoot are passed straight to DataBindingUtil, so the layout can be
        // attached in one step.
        return DataBindingUtil.<ActivityAddOrEditSiteBinding>inflate(inflater, R.layout.activity_add_or_edit_site, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddOrEditSiteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrEditSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, which applies
        // the tag check before the constructor runs.
        return bind(inflater.inflate(R.layout.activity_add_or_edit_site, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddOrEditSiteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrEditSiteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, including none, throws
        // with the tag it found in the message.
        if (!"layout/activity_add_or_edit_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddOrEditSiteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
