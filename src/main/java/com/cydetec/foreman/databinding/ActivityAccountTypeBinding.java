/*
 * Holds typed references to the views of the activity_account_type layout. The constructor has
 * mapBindings fill a six-slot array: slot 0 is the root RelativeLayout, and slots 1 to 5 come from
 * the ids in sViewsWithIds. Every static inflate and bind overload ends in the constructor, and
 * bind first checks the root's tag. The layout binds no variables or expressions, so the
 * dirty-flag methods only track a single root flag.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class ActivityAccountTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; the slot numbers must match the
     * indexes the constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.rbHeader, 1);
        sViewsWithIds.put(R.id.tvHeader, 2);
        sViewsWithIds.put(R.id.rbForeman, 3);
        sViewsWithIds.put(R.id.tvForeman, 4);
        sViewsWithIds.put(R.id.tvChoose, 5);
    }
    // views
    @NonNull
    public final ImageView rbForeman;
    @NonNull
    public final ImageView rbHeader;
    @NonNull
    public final TextView tvChoose;
    @NonNull
    public final TextView tvForeman;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set so the binding counts as pending from creation; the constructor's
     * invalidateAll then replaces this with the single root flag 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 6 is the root plus the five mapped ids; raising the highest slot without
        // raising this count would leave that view outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then attaches this binding to the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        this.rbForeman = (ImageView) bindings[3];
        this.rbHeader = (ImageView) bindings[1];
        this.tvChoose = (TextView) bindings[5];
        this.tvForeman = (TextView) bindings[4];
        this.tvHeader = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this lock, in invalidateAll,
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
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; there is nothing to apply, so the only
        // effect is that hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAccountTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAccountTypeBinding>inflate(inflater, R.layout.activity_account_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // is applied.
        return bind(inflater.inflate(R.layout.activity_account_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountTypeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag; a view from another layout, or one with no
        // tag, throws instead of being cast slot by slot.
        if (!"layout/activity_account_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
