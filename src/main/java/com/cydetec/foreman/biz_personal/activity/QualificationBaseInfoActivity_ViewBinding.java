/*
 * Binds QualificationBaseInfoActivity's view fields to the views in its layout, sends clicks on
 * three of those views to the activity's onViewClicked, and undoes all of it in unbind. The
 * constructor finds each view by resource id under a source view, casts it to the field's type and
 * assigns it. The three clickable views are also stored in this object's own fields, so that
 * unbind can detach their listeners. unbind may run only once: it clears the activity's fields and
 * the listeners, and a second call throws.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class QualificationBaseInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private QualificationBaseInfoActivity target;
    /**
     * Kept only so unbind can remove the click listener from the qualification_toNextTv view.
     */
    private View view7f080094;
    /**
     * Kept only so unbind can remove the click listener from the qualificationOne_cityLayout view.
     */
    private View view7f08019d;
    /**
     * Kept only so unbind can remove the click listener from the choice_addressTv view.
     */
    private View view7f080406;

    @UiThread
    public QualificationBaseInfoActivity_ViewBinding(QualificationBaseInfoActivity target) {
        // Searches the window's whole decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QualificationBaseInfoActivity_ViewBinding(final QualificationBaseInfoActivity target, View source) {
        this.target = target;

        // Required lookups throw, naming the quoted field, when the id is missing or the view has
        // another type; a field is never silently left null.
        target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
        target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
        target.recycler5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recycler5'", RecyclerView.class);
        View view;
        // A click target is fetched untyped first, so the same instance can be cast into the field
        // and also given a listener.
        view = Utils.findRequiredView(source, R.id.qualification_toNextTv, "field 'qualification_toNextTv' and method 'onViewClicked'");
        target.qualification_toNextTv = Utils.castView(view, R.id.qualification_toNextTv, "field 'qualification_toNextTv'", TextView.class);
        view7f080094 = view;
        // A debouncing listener keeps rapid repeat taps from reaching onViewClicked twice; the
        // clicked view is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qualificationOne_cityLayout, "field 'qualificationOne_cityLayout' and method 'onViewClicked'");
        target.qualificationOne_cityLayout = Utils.castView(view, R.id.qualificationOne_cityLayout, "field 'qualificationOne_cityLayout'", LinearLayout.class);
        view7f08019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.qualificationOne_cityTv = Utils.findRequiredViewAsType(source, R.id.qualificationOne_cityTv, "field 'qualificationOne_cityTv'", TextView.class);
        target.qualification_contactName = Utils.findRequiredViewAsType(source, R.id.qualification_contactName, "field 'qualification_contactName'", EditText.class);
        target.qualification_contactNumber = Utils.findRequiredViewAsType(source, R.id.qualification_contactNumber, "field 'qualification_contactNumber'", EditText.class);
        target.qualification_workTime = Utils.findRequiredViewAsType(source, R.id.qualification_workTime, "field 'qualification_workTime'", EditText.class);
        target.qualification_workAmount = Utils.findRequiredViewAsType(source, R.id.qualification_workAmount, "field 'qualification_workAmount'", EditText.class);
        target.qualification_workCityTime = Utils.findRequiredViewAsType(source, R.id.qualification_workCityTime, "field 'qualification_workCityTime'", EditText.class);
        target.qualification_profit = Utils.findRequiredViewAsType(source, R.id.qualification_profit, "field 'qualification_profit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.choice_addressTv, "field 'choice_addressTv' and method 'onViewClicked'");
        target.choice_addressTv = Utils.castView(view, R.id.choice_addressTv, "field 'choice_addressTv'", TextView.class);
        view7f080406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Here the field name differs from the id: qualification_identity is bound to
        // etQualificationIdentity.
        target.etQualificationIdentity = Utils.findRequiredViewAsType(source, R.id.qualification_identity, "field 'etQualificationIdentity'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable after this.target is cleared just below.
        QualificationBaseInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first marks the bindings as released, so any later call fails at the check
        // above.
        this.target = null;
        target.recycler1 = null;
        target.recycler2 = null;
        target.recycler3 = null;
        target.recycler4 = null;
        target.recycler5 = null;
        target.qualification_toNextTv = null;
        target.qualificationOne_cityLayout = null;
        target.qualificationOne_cityTv = null;
        target.qualification_contactName = null;
        target.qualification_contactNumber = null;
        target.qualification_workTime = null;
        target.qualification_workAmount = null;
        target.qualification_workCityTime = null;
        target.qualification_profit = null;
        target.choice_addressTv = null;
        target.etQualificationIdentity = null;

        // Detaching the listeners stops these views from calling back into the activity; only
        // after that are the references dropped.
        view7f080094.setOnClickListener(null);
        view7f080094 = null;
        view7f08019d.setOnClickListener(null);
        view7f08019d = null;
        view7f080406.setOnClickListener(null);
        view7f080406 = null;
    }
}
