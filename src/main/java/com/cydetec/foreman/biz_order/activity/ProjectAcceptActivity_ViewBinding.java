/*
 * Wires ProjectAcceptActivity's views and clicks with ButterKnife. The constructor finds each view
 * by id under the source root and casts it into the matching activity field. Clicks on the time
 * layout and on the save text both go to onViewClicked, which tells them apart by view id. Both
 * clickable views are kept here so that unbind can later detach their listeners. Call unbind at
 * most once: it nulls every bound field and drops both listeners.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ProjectAcceptActivity_ViewBinding implements Unbinder {
    private ProjectAcceptActivity target;

    private View inputResultTimeLayoutView;
    private View inputResultSaveTvView;

    @UiThread
    public ProjectAcceptActivity_ViewBinding(ProjectAcceptActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectAcceptActivity_ViewBinding(final ProjectAcceptActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.inputResult_timeLayout, "field 'inputResult_timeLayout' and method 'onViewClicked'");
        target.inputResult_timeLayout = Utils.castView(view, R.id.inputResult_timeLayout, "field 'inputResult_timeLayout'", LinearLayout.class);
        inputResultTimeLayoutView = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, then passes the
        // tapped view on unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.inputResult_resultTv = Utils.findRequiredViewAsType(source, R.id.inputResult_resultTv, "field 'inputResult_resultTv'", TextView.class);
        target.inputResult_timeTv = Utils.findRequiredViewAsType(source, R.id.inputResult_timeTv, "field 'inputResult_timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.inputResult_saveTv, "field 'inputResult_saveTv' and method 'onViewClicked'");
        target.inputResult_saveTv = Utils.castView(view, R.id.inputResult_saveTv, "field 'inputResult_saveTv'", TextView.class);
        inputResultSaveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProjectAcceptActivity target = this.target;
        // The first unbind nulls target, so any later call fails here instead of clearing things
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputResult_timeLayout = null;
        target.inputResult_resultTv = null;
        target.inputResult_timeTv = null;
        target.inputResult_saveTv = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        inputResultTimeLayoutView.setOnClickListener(null);
        inputResultTimeLayoutView = null;
        inputResultSaveTvView.setOnClickListener(null);
        inputResultSaveTvView = null;
    }
}
