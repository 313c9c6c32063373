/*
 * Finds the list and the empty-state layout of MyProfitActivity inside a root view and stores them
 * in its fields, then sets both back to null on unbind. The one-argument constructor uses the
 * window's decor view as the root. A missing view or one of the wrong type makes binding fail at
 * once.
 */
package com.cydetec.foreman.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class MyProfitActivity_ViewBinding implements Unbinder {
  private MyProfitActivity target;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target, View source) {
    this.target = target;

    target.myProfit_list = Utils.findRequiredViewAsType(source, R.id.myProfit_list, "field 'myProfit_list'", ExpandableListView.class);
    target.myProfit_noLayout = Utils.findRequiredViewAsType(source, R.id.myProfit_noLayout, "field 'myProfit_noLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProfit_list = null;
    target.myProfit_noLayout = null;
  }
}
