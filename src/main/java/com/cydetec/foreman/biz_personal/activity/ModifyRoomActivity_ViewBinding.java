/*
 * Binds ModifyRoomActivity's list and confirm button, and sends confirm clicks to onViewClicked
 * through a debouncing listener. The button view is kept in a field so that unbind can detach its
 * listener. unbind runs once: it clears the fields and the listener, then unbinds the base class,
 * and a second call throws.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

public class ModifyRoomActivity_ViewBinding extends BaseHeadActivity_ViewBinding {

    private ModifyRoomActivity target;
    /**
     * Keeps the confirm button so that unbind can remove the click listener set below.
     */
    private View view2131755329;

    @UiThread
    public ModifyRoomActivity_ViewBinding(ModifyRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyRoomActivity_ViewBinding(final ModifyRoomActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRoomListView = Utils.findRequiredViewAsType(source, R.id.room_listView,"field 'mRoomListView'", ListView.class);
        // A single lookup serves both the field and the click listener, and it throws if the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onViewClicked'");
        target.mConfirmButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmButton'", TextView.class);
        view2131755329 = view;
        // The debouncing listener drops rapid repeat clicks, in addition to the isFastClick check
        // inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyRoomActivity target = this.target;
        if (target == null) throw  new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoomListView = null;
        target.mConfirmButton = null;

        // Detaching the listener stops it from calling onViewClicked on an activity whose bindings
        // are cleared.
        view2131755329.setOnClickListener(null);
        view2131755329 = null;

        super.unbind();
    }
}
