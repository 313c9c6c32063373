/*
 * Connects InputResultActivity's view fields and its onViewClicked method to views in its layout.
 * The constructor looks up the four views by id and assigns them. It gives the time row and the
 * save text click listeners that forward to onViewClicked. unbind clears the fields and the
 * listeners and may run only once.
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

public class InputResultActivity_ViewBinding implements Unbinder {
  private InputResultActivity target;

  private View timeLayoutView;
  private View saveView;

  @UiThread
  public InputResultActivity_ViewBinding(InputResultActivity target) {
    // With no root given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputResultActivity_ViewBinding(InputResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.inputResult_timeLayout, "field 'inputResult_timeLayout' and method 'onViewClicked'");
    target.inputResult_timeLayout = Utils.castView(view, R.id.inputResult_timeLayout, "field 'inputResult_timeLayout'", LinearLayout.class);
    timeLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputResult_resultTv = Utils.findRequiredViewAsType(source, R.id.inputResult_resultTv, "field 'inputResult_resultTv'", TextView.class);
    target.inputResult_timeTv = Utils.findRequiredViewAsType(source, R.id.inputResult_timeTv, "field 'inputResult_timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inputResult_saveTv, "field 'inputResult_saveTv' and method 'onViewClicked'");
    target.inputResult_saveTv = Utils.castView(view, R.id.inputResult_saveTv, "field 'inputResult_saveTv'", TextView.class);
    saveView = view;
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
    InputResultActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputResult_timeLayout = null;
    target.inputResult_resultTv = null;
    target.inputResult_timeTv = null;
    target.inputResult_saveTv = null;

    // Removing the listeners means the views no longer reach the activity through them.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
