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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class DialogPostCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.etInput, 2);
        sViewsWithIds.put(R.id.tvSubmit, 3);
        sViewsWithIds.put(R.id.rlImage, 4);
        sViewsWithIds.put(R.id.ivImageShow, 5);
        sViewsWithIds.put(R.id.ivDelete, 6);
    }

    /**
     * Begins as -1 (every bit set), so hasPendingBindings reports true even before invalidateAll
     * sets the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivImageShow;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final TextView tvSubmit;

    public DialogPostCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 7 covers the root plus six mapped ids. For example, ivImage is mapped to 1
        // and so comes back in bindings[1], while the RelativeLayout rlImage comes back in
        // bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etInput = (EditText) bindings[2];
        this.ivDelete = (ImageView) bindings[6];
        this.ivImage = (ImageView) bindings[1];
        this.ivImageShow = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root view. After this, bind on the same view fails its
        // tag comparison because the tag is null.
        this.mboundView0.setTag(null);
        this.rlImage = (RelativeLayout) bindings[4];
        this.tvSubmit = (TextView) bindings[3];
        // Stores this binding on the root view so callers can retrieve it from the view.
        setRootTag(root);
        // Flags the binding dirty and asks for a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock that executeBindings and hasPendingBindings also take
        // on this object.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flag value, including the initial -1.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to zero inside the lock, so anything flagged after the swap waits
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the given parent and produce the typed
        // binding for it.
        return DataBindingUtil.<DialogPostCommentBinding>inflate(inflater, R.layout.dialog_post_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so no container layout params are attached, then runs
        // the same tag check as bind.
        return bind(inflater.inflate(R.layout.dialog_post_comment, null, false), bindingComponent);
    }
    @NonNull
    public static DialogPostCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPostCommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, such as a view inflated from a
        // different layout or one that was already bound.
        if (!"layout/dialog_post_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPostCommentBinding(bindingComponent, view);
    }
}
