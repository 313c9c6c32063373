/*
 * Gives typed access to the item_message_system_android layout: three ImageViews and three
 * TextViews inside a RelativeLayout root. Each path through inflate or bind reaches the
 * constructor, which pulls every view from one mapBindings array at the slot given by the id
 * table. With no variables bound, the class keeps only a dirty flag saying whether a rebind is
 * pending, and executeBindings consumes that flag without touching the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class ItemMessageSystemAndroidBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slot numbers for each id. R.id.iv goes to 4, so the field iv is read from bindings[4]. Slot
     * 0 is the root, giving 7 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.iv_message, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_times, 3);
        VIEWS_WITH_IDS.put(R.id.iv, 4);
        VIEWS_WITH_IDS.put(R.id.tv_content, 5);
        VIEWS_WITH_IDS.put(R.id.iv_right, 6);
    }
    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTimes;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessageSystemAndroidBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero tracked observables, in line with onFieldChange always answering false.
        super(bindingComponent, root, 0);
        // Builds the slot array in a single walk of the view tree. Views without one of the listed
        // ids are not kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.iv = (ImageView) bindings[4];
        this.ivMessage = (ImageView) bindings[1];
        this.ivRight = (ImageView) bindings[6];
        // Slot 0 is the root. Its plain tag is cleared right after, so bind can no longer accept
        // this view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvTimes = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Leaves the binding pending until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending pass through the base class instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not yet run since construction or the last
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every call succeeds and nothing is stored.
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
        // Read and reset happen together under the lock that invalidateAll also takes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMessageSystemAndroidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageSystemAndroidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and, when attachToRoot is true, adds it
        // there.
        return android.databinding.DataBindingUtil.<ItemMessageSystemAndroidBinding>inflate(inflater, com.cydetec.foreman.R.layout.item_message_system_android, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageSystemAndroidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageSystemAndroidBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passing null as the parent means the root's layout_ attributes are not applied until the
        // caller adds the view to a container.
        return bind(inflater.inflate(com.cydetec.foreman.R.layout.item_message_system_android, null, false), bindingComponent);
    }
    public static ItemMessageSystemAndroidBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageSystemAndroidBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the tag is missing or belongs to another layout. The
        // message includes the tag that was found.
        if (!"layout/item_message_system_android_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageSystemAndroidBinding(bindingComponent, view);
    }
}
