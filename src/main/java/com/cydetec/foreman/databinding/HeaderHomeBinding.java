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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.MyHorizontalScrollView;
import com.youth.banner.Banner;

public class HeaderHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view at slot 0 (the root) contains one include named
        // item_home_foreman, stored at slot 1 as a binding for R.layout.item_home_foreman rather
        // than as a bare view.
        sIncludes.setIncludes(0, new String[] {"item_home_foreman"}, new int[] {1}, new int[] {R.layout.item_home_foreman});
        // The remaining ids start at slot 2, because slot 0 is the root and slot 1 holds the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBanner, 2);
        sViewsWithIds.put(R.id.view_banner, 3);
        sViewsWithIds.put(R.id.layout_indicator, 4);
        sViewsWithIds.put(R.id.hsv, 5);
        sViewsWithIds.put(R.id.tvSite, 6);
        sViewsWithIds.put(R.id.tvSalary, 7);
        sViewsWithIds.put(R.id.tvQuote, 8);
        sViewsWithIds.put(R.id.tvCase, 9);
        sViewsWithIds.put(R.id.tvProduce, 10);
        sViewsWithIds.put(R.id.rl_huadong, 11);
        sViewsWithIds.put(R.id.iv_gary, 12);
        sViewsWithIds.put(R.id.iv_green, 13);
        sViewsWithIds.put(R.id.llAlmanac, 14);
        sViewsWithIds.put(R.id.tvDate, 15);
        sViewsWithIds.put(R.id.tvBenefit, 16);
    }

    /**
     * Begins with all bits set, so the binding is pending until invalidateAll sets the value to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final MyHorizontalScrollView hsv;

    @NonNull
    public final ImageView ivGary;

    @NonNull
    public final ImageView ivGreen;

    @NonNull
    public final RelativeLayout layoutBanner;

    @NonNull
    public final LinearLayout layoutIndicator;

    @Nullable
    public final ItemHomeForemanBinding layoutItemHomeForeman;

    @NonNull
    public final LinearLayout llAlmanac;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final RelativeLayout rlHuadong;

    @NonNull
    public final TextView tvBenefit;

    @NonNull
    public final TextView tvCase;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvProduce;

    @NonNull
    public final TextView tvQuote;

    @NonNull
    public final TextView tvSalary;

    @NonNull
    public final TextView tvSite;

    @NonNull
    public final Banner viewBanner;

    public HeaderHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument of 1 reserves one observed local field, which is the included binding
        // handled at local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Array of 17 slots: the root, the include and fifteen mapped ids. For example, R.id.hsv
        // is mapped to 5, so bindings[5] is cast to MyHorizontalScrollView.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.hsv = (MyHorizontalScrollView) bindings[5];
        this.ivGary = (ImageView) bindings[12];
        this.ivGreen = (ImageView) bindings[13];
        this.layoutBanner = (RelativeLayout) bindings[2];
        this.layoutIndicator = (LinearLayout) bindings[4];
        this.layoutItemHomeForeman = (ItemHomeForemanBinding) bindings[1];
        // Registers the included binding as a child, so changes in the child are reported back
        // through onFieldChange with local id 0.
        setContainedBinding(this.layoutItemHomeForeman);
        this.llAlmanac = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag that bind checked, so calling bind again on this view
        // throws.
        this.mboundView0.setTag(null);
        this.rlHuadong = (RelativeLayout) bindings[11];
        this.tvBenefit = (TextView) bindings[16];
        this.tvCase = (TextView) bindings[9];
        this.tvDate = (TextView) bindings[15];
        this.tvProduce = (TextView) bindings[10];
        this.tvQuote = (TextView) bindings[8];
        this.tvSalary = (TextView) bindings[7];
        this.tvSite = (TextView) bindings[6];
        this.viewBanner = (Banner) bindings[3];
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, kept separate from bit 0x1, which
            // onChangeLayoutItemHomeForeman sets.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included layout as well, so a full refresh reaches its views too.
        layoutItemHomeForeman.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is pending when either its own flags or the included binding's flags are set.
        if (layoutItemHomeForeman.hasPendingBindings()) {
            return true;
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
            // Local id 0 is the single observed field, the included binding. Any other id is
            // ignored and returns false.
            case 0 :
                return onChangeLayoutItemHomeForeman((ItemHomeForemanBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutItemHomeForeman(ItemHomeForemanBinding LayoutItemHomeForeman, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                // Sets bit 0x1 and returns true to report that the change was handled and a rebind
                // is needed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flags inside the lock, so a change raised after this point
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, so child updates happen
        // together with the header's own.
        executeBindingsOn(layoutItemHomeForeman);
    }

    @NonNull
    public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderHomeBinding>inflate(inflater, R.layout.header_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.header_home, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view that carries this layout's tag. A view from another layout, or
        // a view already bound once, throws here.
        if (!"layout/header_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderHomeBinding(bindingComponent, view);
    }
}
