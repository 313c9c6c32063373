/*
 * Connects TakeOutRecordActivity's expandable list and empty-state layout to its fields by id,
 * with no click handling. unbind sets both fields to null and throws if it is called a second
 * time.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class TakeOutRecordActivity_ViewBinding implements Unbinder {
  private TakeOutRecordActivity target;

  @UiThread
  public TakeOutRecordActivity_ViewBinding(TakeOutRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutRecordActivity_ViewBinding(TakeOutRecordActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view type throws while binding.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.emptyLayout = null;
  }
}
