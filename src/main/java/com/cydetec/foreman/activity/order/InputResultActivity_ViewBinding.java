/*
 * Butter Knife binding for InputResultActivity, implementing Unbinder directly with no base
 * binding. The constructor assigns the four bound views into the activity and routes clicks on the
 * time row and the save view to onViewClicked. It keeps those two clickable views so unbind can
 * clear their listeners after nulling the activity's fields.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class InputResultActivity_ViewBinding implements Unbinder {
    private InputResultActivity target;

    private View timeLayoutView;
    private View saveView;

    @UiThread
    public InputResultActivity_ViewBinding(InputResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputResultActivity_ViewBinding(final InputResultActivity target, View view) {
        this.target = target;

        // view0 is reused for each clickable lookup; each result is saved to its own field before
        // the next lookup overwrites it.
        View view0;
        view0 = Utils.findRequiredView(view, R.id.inputResult_timeLayout, "field 'inputResult_timeLayout' and method 'onViewClicked'");
        target.inputResult_timeLayout = Utils.castView(view0, R.id.inputResult_timeLayout, "field 'inputResult_timeLayout'", LinearLayout.class);
        timeLayoutView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(view);
            }
        });
        target.inputResult_resultTv = Utils.findRequiredViewAsType(view, R.id.inputResult_resultTv, "field 'inputResult_resultTv'", TextView.class);
        target.inputResult_timeTv = Utils.findRequiredViewAsType(view, R.id.inputResult_timeTv, "field 'inputResult_timeTv'", TextView.class);
        view0 = Utils.findRequiredView(view, R.id.inputResult_saveTv, "field 'inputResult_saveTv' and method 'onViewClicked'");
        target.inputResult_saveTv = Utils.castView(view0, R.id.inputResult_saveTv, "field 'inputResult_saveTv'", TextView.class);
        saveView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputResultActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.inputResult_timeLayout = null;
        target.inputResult_resultTv = null;
        target.inputResult_timeTv = null;
        target.inputResult_saveTv = null;

        // Clearing both listeners drops the anonymous listeners that hold the activity.
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
