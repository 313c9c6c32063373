/*
 * Binds BaseHeadActivity's header fields to views found under a source view and attaches debounced
 * click listeners. Those listeners call onHeaderClicked for the back and next views. unbind
 * reverses each step: it nulls the target's fields, detaches both listeners and drops its own
 * references. A second unbind throws, so each instance can be unbound only once.
 */
package com.cydetec.foreman.infrastructure.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class BaseHeadActivity_ViewBinding implements Unbinder {
    private BaseHeadActivity target;

    private View viewBack;
    private View viewNext;

    @UiThread
    public BaseHeadActivity_ViewBinding(BaseHeadActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set first. Otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseHeadActivity_ViewBinding(final BaseHeadActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
        target.mBackImage = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackImage'", ImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.next_text, "field 'mRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        // R.id.back is the clickable container, separate from R.id.back_icon above. Its reference
        // is kept so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onHeaderClicked'");
        viewBack = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // debounced, which stops double taps from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "method 'onHeaderClicked'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseHeadActivity target = this.target;
        // A null target means unbind already ran. Failing here stops a second call from nulling
        // fields that may have been bound again since.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mBackImage = null;
        target.mRightTv = null;
        target.mToolbar = null;

        // Detaching the listener removes the view's reference to the anonymous listener, which
        // holds the target activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
