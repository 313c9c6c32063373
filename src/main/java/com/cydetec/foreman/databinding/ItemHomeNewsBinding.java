/*
 * Gives typed access to the item_home_news layout: an image, a LinearLayout named ll1 and four
 * text views, all inside a RelativeLayout root. inflate and bind both finish in the constructor,
 * which fills the fields from a single mapBindings pass driven by the id table. Nothing is
 * data-bound. The only state is the pending flag that invalidateAll sets and executeBindings
 * clears.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class ItemHomeNewsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 6 go to the id'd views and slot 0 to the root, hence the size 7 passed to
     * mapBindings. For example R.id.tvViewNum maps to 5, so tvViewNum comes from bindings[5].
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.ivNewsImage, 1);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 2);
        VIEWS_WITH_IDS.put(R.id.tvContent, 3);
        VIEWS_WITH_IDS.put(R.id.ll1, 4);
        VIEWS_WITH_IDS.put(R.id.tvViewNum, 5);
        VIEWS_WITH_IDS.put(R.id.tvCreatedTime, 6);
    }
    // views
    @NonNull
    public final ImageView ivNewsImage;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCreatedTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvViewNum;
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, so onFieldChange below never fires a
        // rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.ivNewsImage = (ImageView) bindings[1];
        this.ll1 = (LinearLayout) bindings[4];
        // The root occupies slot 0. Its plain tag is then cleared, so later bind calls on this
        // root fail the layout tag check.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvCreatedTime = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[2];
        this.tvViewNum = (TextView) bindings[5];
        // Records the binding on the root view so DataBindingUtil.getBinding can return this
        // instance.
        setRootTag(root);
        // Starts the binding in the pending state and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero bit. Only zero versus nonzero matters to
                // hasPendingBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success without storing anything, whatever id is passed.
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
        // Copies and clears the flags under the same lock used by invalidateAll, so the two never
        // interleave.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemHomeNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Both the layout resource and the component go to DataBindingUtil, which builds this
        // class through bind.
        return android.databinding.DataBindingUtil.<ItemHomeNewsBinding>inflate(inflater, com.cydetec.foreman.R.layout.item_home_news, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeNewsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached. The caller must add getRoot() to
        // a container itself.
        return bind(inflater.inflate(com.cydetec.foreman.R.layout.item_home_news, null, false), bindingComponent);
    }
    public static ItemHomeNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeNewsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag string is accepted. Anything else, null
        // included, raises a RuntimeException naming the tag found.
        if (!"layout/item_home_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeNewsBinding(bindingComponent, view);
    }
}
