/*
 * Looks up MyAwardActivity's two total text views, its list and its empty-state layout by id, and
 * assigns each to the matching field. There are no click targets, so unbind only nulls those four
 * fields and drops the activity reference. A second unbind throws IllegalStateException.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the award totals, the award list and its empty-state layout by id.
 */
public class MyAwardActivity_ViewBinding implements Unbinder {
  private MyAwardActivity target;

  @UiThread
  public MyAwardActivity_ViewBinding(MyAwardActivity target) {
    // This form searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAwardActivity_ViewBinding(MyAwardActivity target, View source) {
    this.target = target;

    target.myAward_countTv = Utils.findRequiredViewAsType(source, R.id.myAward_countTv, "field 'myAward_countTv'", TextView.class);
    target.myAward_moneyTv = Utils.findRequiredViewAsType(source, R.id.myAward_moneyTv, "field 'myAward_moneyTv'", TextView.class);
    target.myAward_list = Utils.findRequiredViewAsType(source, R.id.myAward_list, "field 'myAward_list'", ListView.class);
    target.myAward_noLayout = Utils.findRequiredViewAsType(source, R.id.myAward_noLayout, "field 'myAward_noLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAwardActivity target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAward_countTv = null;
    target.myAward_moneyTv = null;
    target.myAward_list = null;
    target.myAward_noLayout = null;
  }
}
