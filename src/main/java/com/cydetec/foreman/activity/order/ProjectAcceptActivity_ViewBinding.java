/*
 * Finds ProjectAcceptActivity's four view fields by id and routes taps on the time row and the
 * save button to onViewClicked. It keeps references to those two clickable views so that unbind
 * can detach their listeners after clearing the fields.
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

public class ProjectAcceptActivity_ViewBinding implements Unbinder {
  private ProjectAcceptActivity target;

  /**
   * Holds the time row so that unbind can remove its click listener.
   */
  private View view2131755304;

  /**
   * Holds the save button so that unbind can remove its click listener.
   */
  private View view2131755306;

  @UiThread
  public ProjectAcceptActivity_ViewBinding(ProjectAcceptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAcceptActivity_ViewBinding(final ProjectAcceptActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is of the field's type.
    view = Utils.findRequiredView(source, R.id.inputResult_timeLayout, "field 'inputResult_timeLayout' and method 'onViewClicked'");
    target.inputResult_timeLayout = Utils.castView(view, R.id.inputResult_timeLayout, "field 'inputResult_timeLayout'", LinearLayout.class);
    view2131755304 = view;
    // DebouncingOnClickListener ignores further clicks until the current frame passes, on top of
    // the activity's own checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputResult_resultTv = Utils.findRequiredViewAsType(source, R.id.inputResult_resultTv, "field 'inputResult_resultTv'", TextView.class);
    target.inputResult_timeTv = Utils.findRequiredViewAsType(source, R.id.inputResult_timeTv, "field 'inputResult_timeTv'", TextView.class);
    // The save button gets the same lookup and shared handler as the time row; onViewClicked tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.inputResult_saveTv, "field 'inputResult_saveTv' and method 'onViewClicked'");
    target.inputResult_saveTv = Utils.castView(view, R.id.inputResult_saveTv, "field 'inputResult_saveTv'", TextView.class);
    view2131755306 = view;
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
    ProjectAcceptActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputResult_timeLayout = null;
    target.inputResult_resultTv = null;
    target.inputResult_timeTv = null;
    target.inputResult_saveTv = null;

    // The listeners are removed so that these views no longer hold the activity through their
    // anonymous handlers.
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
  }
}
