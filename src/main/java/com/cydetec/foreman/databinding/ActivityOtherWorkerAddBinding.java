/*
 * Exposes the views of the activity_other_worker_add layout as fields: name and phone labels with
 * their edit texts, a post row with two labels, a bottom bar with a save text view, and a title
 * view. Construction maps all eleven views, root included, in one walk and then sets the dirty
 * flag. The rebind cycle runs but changes nothing, so nothing here sets any text.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class ActivityOtherWorkerAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids run from 1 to 10 because slot 0 belongs to the root. The constructor passes 11 as
        // the array size to match.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.tvPhone, 4);
        sViewsWithIds.put(R.id.etTele, 5);
        sViewsWithIds.put(R.id.rlPost, 6);
        sViewsWithIds.put(R.id.tvPost, 7);
        sViewsWithIds.put(R.id.tvChoose, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.tvSave, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etTele;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlPost;
    /**
     * Unlike the other views, title is typed as plain View and marked Nullable.
     */
    @Nullable
    public final View title;
    @NonNull
    public final TextView tvChoose;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPost;
    @NonNull
    public final TextView tvSave;

    public ActivityOtherWorkerAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills each slot once while walking the tree under root. A listed id that is
        // not found in the inflated layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[9];
        this.etName = (EditText) bindings[3];
        this.etTele = (EditText) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPost = (RelativeLayout) bindings[6];
        // Cast only to View, so this line does not fail whatever class the title view has.
        this.title = (View) bindings[1];
        this.tvChoose = (TextView) bindings[8];
        this.tvName = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[4];
        this.tvPost = (TextView) bindings[7];
        this.tvSave = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the single bit 1 rather than OR-ing, since one bit is all this binding
                // tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is ignored and true is returned for every id.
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
        synchronized(this) {
            // Flags are taken and cleared under one lock. After this, hasPendingBindings returns
            // false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOtherWorkerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherWorkerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOtherWorkerAddBinding>inflate(inflater, R.layout.activity_other_worker_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtherWorkerAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherWorkerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, so a wrong root tag surfaces as
        // bind's RuntimeException.
        return bind(inflater.inflate(R.layout.activity_other_worker_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOtherWorkerAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherWorkerAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag fails the check instead of throwing a
        // NullPointerException.
        if (!"layout/activity_other_worker_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtherWorkerAddBinding(bindingComponent, view);
    }
}
