/*
 * Holds typed, final references to the fifteen views of the activity_quote_manifest layout: eight
 * RadioButtons, the RadioGroup rgItem, a HorizontalScrollView, a ViewPager, three TextViews and
 * the root LinearLayout. Callers get an instance from one of the static inflate or bind methods,
 * and the bind path checks the root's layout tag before the constructor runs. The constructor
 * reads each view from the slot array built by mapBindings using sViewsWithIds, attaches the
 * binding to the root and flags it dirty. The only state after that is mDirtyFlags, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads, always under the
 * instance lock.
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

import com.cydetec.foreman.R;

public class ActivityQuoteManifestBinding extends ViewDataBinding { 


    /**
     * Null, because this layout declares no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Gives each of the fourteen view ids a slot from 1 to 14, with slot 0 kept for the root, so
     * mapBindings is asked for 15 entries. The slots follow the put order: R.id.ctv_apqm_soft maps
     * to 10, so ctvApqmSoft reads bindings[10] even though its field is declared sixth.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hsv_apqm_places, 1);
        sViewsWithIds.put(R.id.rgItem, 2);
        sViewsWithIds.put(R.id.ctv_apqm_room, 3);
        sViewsWithIds.put(R.id.ctv_apqm_hall, 4);
        sViewsWithIds.put(R.id.ctv_apqm_kitchen, 5);
        sViewsWithIds.put(R.id.ctv_apqm_toilet, 6);
        sViewsWithIds.put(R.id.ctv_apqm_balcony, 7);
        sViewsWithIds.put(R.id.ctv_apqm_gangway, 8);
        sViewsWithIds.put(R.id.ctv_apqm_synthesize, 9);
        sViewsWithIds.put(R.id.ctv_apqm_soft, 10);
        sViewsWithIds.put(R.id.mViewPager, 11);
        sViewsWithIds.put(R.id.tvAllInfo, 12);
        sViewsWithIds.put(R.id.tvAmount, 13);
        sViewsWithIds.put(R.id.tvNext, 14);
    }
    // views
    @NonNull
    public final android.widget.RadioButton ctvApqmBalcony;
    @NonNull
    public final android.widget.RadioButton ctvApqmGangway;
    @NonNull
    public final android.widget.RadioButton ctvApqmHall;
    @NonNull
    public final android.widget.RadioButton ctvApqmKitchen;
    @NonNull
    public final android.widget.RadioButton ctvApqmRoom;
    @NonNull
    public final android.widget.RadioButton ctvApqmSoft;
    @NonNull
    public final android.widget.RadioButton ctvApqmSynthesize;
    @NonNull
    public final android.widget.RadioButton ctvApqmToilet;
    @NonNull
    public final android.widget.HorizontalScrollView hsvApqmPlaces;
    @NonNull
    public final android.support.v4.view.ViewPager mViewPager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup rgItem;
    @NonNull
    public final android.widget.TextView tvAllInfo;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvNext;

    /**
     * Starts with all bits set (-1), so hasPendingBindings is true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityQuoteManifestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields are registered, so onFieldChange is never given a field to
        // handle.
        super(bindingComponent, root, 0);
        // The length 15 has to cover the highest slot in sViewsWithIds, which is tvNext at 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // The casts rely on the layout declaring these exact view types. If a slot held a
        // different widget, for example a CheckBox where a RadioButton is expected, the cast would
        // throw ClassCastException during construction.
        this.ctvApqmBalcony = (android.widget.RadioButton) bindings[7];
        this.ctvApqmGangway = (android.widget.RadioButton) bindings[8];
        this.ctvApqmHall = (android.widget.RadioButton) bindings[4];
        this.ctvApqmKitchen = (android.widget.RadioButton) bindings[5];
        this.ctvApqmRoom = (android.widget.RadioButton) bindings[3];
        this.ctvApqmSoft = (android.widget.RadioButton) bindings[10];
        this.ctvApqmSynthesize = (android.widget.RadioButton) bindings[9];
        this.ctvApqmToilet = (android.widget.RadioButton) bindings[6];
        this.hsvApqmPlaces = (android.widget.HorizontalScrollView) bindings[1];
        this.mViewPager = (android.support.v4.view.ViewPager) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout marker tag is cleared, and setRootTag below then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.rgItem = (android.widget.RadioGroup) bindings[2];
        this.tvAllInfo = (android.widget.TextView) bindings[12];
        this.tvAmount = (android.widget.TextView) bindings[13];
        this.tvNext = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Called after every field is assigned, so the scheduled rebind never sees an unset view
        // field.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 0x1 under the lock, then requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while mDirtyFlags is nonzero: from construction, or from invalidateAll, until
     * executeBindings runs.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false unconditionally, so change notices never mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Swaps the flags to 0 under the lock; there are no bound expressions, so no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Fills in DataBindingUtil's default component and forwards to the full overload.
     */
    @NonNull
    public static ActivityQuoteManifestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil performs the inflation and builds this binding for activity_quote_manifest.
     */
    @NonNull
    public static ActivityQuoteManifestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQuoteManifestBinding>inflate(inflater, R.layout.activity_quote_manifest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuoteManifestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated without a parent and not attached, then validated by bind before
     * construction.
     */
    @NonNull
    public static ActivityQuoteManifestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_quote_manifest, null, false), bindingComponent);
    }
    /**
     * Uses the default component to bind a view that is already inflated.
     */
    @NonNull
    public static ActivityQuoteManifestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuoteManifestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not layout/activity_quote_manifest_0, for example for a
        // view from another layout or one with no tag, and includes the tag it found in the
        // message.
        if (!"layout/activity_quote_manifest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuoteManifestBinding(bindingComponent, view);
    }
}
