/*
 * Butter Knife binding for FillInfoActivity. The constructor first lets the base binding handle
 * the header views, then assigns each bound view into the activity's fields and routes next-step
 * clicks to onViewClicked. unbind clears those fields and the click listener, then calls the base
 * unbind.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class FillInfoActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
    private FillInfoActivity target;

    private View nextStepButtonView;

    @UiThread
    public FillInfoActivity_ViewBinding(FillInfoActivity target) {
        // Uses the window's decor view as the root, so any id in the activity layout resolves.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillInfoActivity_ViewBinding(final FillInfoActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mHouseInfoListView = Utils.findRequiredViewAsType(view, R.id.house_info_listView, "field 'mHouseInfoListView'", ListView.class);
        // findRequiredView throws if the id is absent; the string names the field and method for
        // that error message.
        View view0 = Utils.findRequiredView(view, R.id.next_step_button, "field 'mNextStepButton' and method 'onViewClicked'");
        target.mNextStepButton = Utils.castView(view0, R.id.next_step_button, "field 'mNextStepButton'", TextView.class);
        nextStepButtonView = view0;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap cannot submit
        // twice in quick succession.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mAreaContainer = Utils.findRequiredViewAsType(view, R.id.area_container, "field 'mAreaContainer'", RelativeLayout.class);
        target.mComboArea = Utils.findRequiredViewAsType(view, R.id.combo_area, "field 'mComboArea'", TextView.class);
    }

    @Override
    public void unbind() {
        FillInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHouseInfoListView = null;
        target.mNextStepButton = null;
        target.mAreaContainer = null;
        target.mComboArea = null;

        // Removing the listener drops the anonymous listener that captures the activity.
        nextStepButtonView.setOnClickListener(null);
        nextStepButtonView = null;

        super.unbind();
    }
}
