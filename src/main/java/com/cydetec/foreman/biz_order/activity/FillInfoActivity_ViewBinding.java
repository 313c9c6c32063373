/*
 * Connects FillInfoActivity's annotated fields to views found in a source view and sends clicks on
 * the next-step button, debounced, to onViewClicked. The parent binding is set up first in the
 * constructor and torn down last in unbind. unbind clears every reference and may run only once.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

public class FillInfoActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
    private FillInfoActivity target;

    private View nextStepButtonView;

    @UiThread
    public FillInfoActivity_ViewBinding(FillInfoActivity target) {
        // Uses the activity window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillInfoActivity_ViewBinding(FillInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mHouseInfoListView = Utils.findRequiredViewAsType(source, R.id.house_info_listView, "field 'mHouseInfoListView'", ListView.class);
        View view;
        // The button view is looked up once and serves both the field and the click method, so the
        // missing-view message names both.
        view = Utils.findRequiredView(source, R.id.next_step_button, "field 'mNextStepButton' and method 'onViewClicked'");
        target.mNextStepButton = Utils.castView(view, R.id.next_step_button, "field 'mNextStepButton'", TextView.class);
        // Kept so unbind can remove the click listener after the target's fields are cleared.
        nextStepButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mAreaContainer = Utils.findRequiredViewAsType(source, R.id.area_container, "field 'mAreaContainer'", RelativeLayout.class);
        target.mComboArea = Utils.findRequiredViewAsType(source, R.id.combo_area, "field 'mComboArea'", TextView.class);
    }

    @Override
    public void unbind() {
        FillInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHouseInfoListView = null;
        target.mNextStepButton = null;
        target.mAreaContainer = null;
        target.mComboArea = null;

        nextStepButtonView.setOnClickListener(null);
        nextStepButtonView = null;
        super.unbind();
    }
}
