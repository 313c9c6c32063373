/*
 * Binds QualificationBaseInfoActivity's view fields to views in the given root and sends clicks on
 * the next button, the city layout and the address text to the activity's onViewClicked. The
 * constructor runs first and fills every field. It also keeps the three clickable views in its own
 * fields. unbind may then be called once: it nulls the activity's fields and detaches those three
 * listeners.
 */
package com.cydetec.foreman.activity.login;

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
  private QualificationBaseInfoActivity target;

  /**
   * Holds the qualification_toNextTv view so unbind can remove its click listener after the
   * activity field is cleared.
   */
  private View view2131755423;

  /**
   * Holds the qualificationOne_cityLayout view, kept only so unbind can remove its click listener.
   */
  private View view2131755409;

  /**
   * Holds the choice_addressTv view, kept only so unbind can remove its click listener.
   */
  private View view2131755421;

  @UiThread
  public QualificationBaseInfoActivity_ViewBinding(QualificationBaseInfoActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity hierarchy and
    // only find views once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationBaseInfoActivity_ViewBinding(final QualificationBaseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception ButterKnife throws when the id is missing or
    // the view is not a RecyclerView, so a layout mismatch fails here rather than later.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
    target.recycler5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recycler5'", RecyclerView.class);
    // One lookup serves both the field, after a cast, and the click listener, so the view is not
    // searched twice.
    view = Utils.findRequiredView(source, R.id.qualification_toNextTv, "field 'qualification_toNextTv' and method 'onViewClicked'");
    target.qualification_toNextTv = Utils.castView(view, R.id.qualification_toNextTv, "field 'qualification_toNextTv'", TextView.class);
    view2131755423 = view;
    // A debouncing listener ignores a click that comes right after another one, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same method, which must tell them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualificationOne_cityLayout, "field 'qualificationOne_cityLayout' and method 'onViewClicked'");
    target.qualificationOne_cityLayout = Utils.castView(view, R.id.qualificationOne_cityLayout, "field 'qualificationOne_cityLayout'", LinearLayout.class);
    view2131755409 = view;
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
    view2131755421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationBaseInfoActivity target = this.target;
    // A second unbind throws instead of returning quietly, so the bindings can be torn down only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the check above.
    this.target = null;

    // Nulling every bound field stops the activity from keeping views of a destroyed layout.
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

    // Each listener captures the activity, so removing it from the view breaks that reference as
    // well.
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
    view2131755409.setOnClickListener(null);
    view2131755409 = null;
    view2131755421.setOnClickListener(null);
    view2131755421 = null;
  }
}
