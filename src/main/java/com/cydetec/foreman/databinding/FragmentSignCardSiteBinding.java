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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class FragmentSignCardSiteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvYear, 1);
        sViewsWithIds.put(R.id.tvMonth, 2);
        sViewsWithIds.put(R.id.tvDay, 3);
        sViewsWithIds.put(R.id.tvSunday, 4);
        sViewsWithIds.put(R.id.circle1, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.circle2, 7);
        sViewsWithIds.put(R.id.tvSignin, 8);
        sViewsWithIds.put(R.id.tvSignout, 9);
        sViewsWithIds.put(R.id.llSign, 10);
        sViewsWithIds.put(R.id.tvSignTip, 11);
        sViewsWithIds.put(R.id.tvDateTime, 12);
        sViewsWithIds.put(R.id.tvLocationTip, 13);
        sViewsWithIds.put(R.id.upLog, 14);
    }

    /**
     * Holds every bit at first, so the binding counts as pending until invalidateAll sets the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final View circle1;

    @NonNull
    public final View circle2;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llSign;

    @NonNull
    private final ScrollView mboundView0;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvLocationTip;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvSignTip;

    @NonNull
    public final TextView tvSignin;

    @NonNull
    public final TextView tvSignout;

    @NonNull
    public final TextView tvSunday;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView upLog;

    public FragmentSignCardSiteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 15 is the root at slot 0 plus fourteen mapped ids. The constructor's casts
        // must match these slots: tvDateTime is mapped to 12, so it comes from bindings[12].
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // The two circles and the line are typed as plain View, so callers get only the View API
        // for them, without a more specific widget type.
        this.circle1 = (View) bindings[5];
        this.circle2 = (View) bindings[7];
        this.line = (View) bindings[6];
        this.llSign = (LinearLayout) bindings[10];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag on the root ScrollView that bind compared against. Calling bind a
        // second time on the same view therefore throws.
        this.mboundView0.setTag(null);
        this.tvDateTime = (TextView) bindings[12];
        this.tvDay = (TextView) bindings[3];
        this.tvLocationTip = (TextView) bindings[13];
        this.tvMonth = (TextView) bindings[2];
        this.tvSignTip = (TextView) bindings[11];
        this.tvSignin = (TextView) bindings[8];
        this.tvSignout = (TextView) bindings[9];
        this.tvSunday = (TextView) bindings[4];
        this.tvYear = (TextView) bindings[1];
        this.upLog = (TextView) bindings[14];
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This write is guarded by the same monitor that executeBindings uses when it reads
            // and resets the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending work, the initial -1 included.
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
            // Reads and zeroes the flags as one locked step, so a flag raised after this point
            // survives until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSignCardSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignCardSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into the optional parent and
        // returns the typed binding.
        return DataBindingUtil.<FragmentSignCardSiteBinding>inflate(inflater, R.layout.fragment_sign_card_site, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSignCardSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignCardSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied. The view then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_sign_card_site, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSignCardSiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignCardSiteBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view that carries this layout's tag passes. A view from any other layout, or
        // a view bound before, causes the exception below.
        if (!"layout/fragment_sign_card_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSignCardSiteBinding(bindingComponent, view);
    }
}
