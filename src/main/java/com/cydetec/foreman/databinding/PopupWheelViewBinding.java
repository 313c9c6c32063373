/*
 * Gives typed access to the views of the popup_wheel_view layout through Android data binding,
 * with no variables or expressions bound. The constructor maps the root and five id-tagged views
 * into a six-slot array and copies each slot into a final field. It then marks the layout dirty
 * and requests a rebind. executeBindings only takes and clears those dirty flags, since there is
 * nothing to apply. Callers get an instance from an inflate overload, or from bind on a view
 * already inflated from this layout, and then read the public view fields.
 */
package com.cydetec.foreman.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;

public class PopupWheelViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. For example,
     * R.id.wheel_view goes to slot 5, which the constructor casts to WheelView. Slot 0 is kept for
     * the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final android.widget.Button btnCancel;
    @android.support.annotation.NonNull
    public final android.widget.Button btnConfirm;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutContent;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final com.cydetec.foreman.infrastructure.view.WheelView wheelView;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.wheel_view, 5);
    }

    /**
     * Starts as -1, with every bit set, so a new instance reports pending bindings. Reads and
     * writes are guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PopupWheelViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at index 0 plus the five ids above. The casts below rely on each
        // slot holding the widget type the layout declares, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[2];
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag string once the views have been mapped.
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.wheelView = (com.cydetec.foreman.infrastructure.view.WheelView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0, the layout flag, exists, so setting it marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any variable id is accepted and nothing is stored, so callers always get true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock, so a concurrent invalidateAll is either
            // seen here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static PopupWheelViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PopupWheelViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopupWheelViewBinding>inflate(inflater, com.cydetec.foreman.R.layout.popup_wheel_view, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static PopupWheelViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PopupWheelViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and its layout_* attributes
        // are not resolved against any parent.
        return bind(inflater.inflate(com.cydetec.foreman.R.layout.popup_wheel_view, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static PopupWheelViewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PopupWheelViewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag string passes. A null tag, or a view from
        // another layout, throws, and the message shows the tag found.
        if (!"layout/popup_wheel_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWheelViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layout
    flag mapping end*/
}
