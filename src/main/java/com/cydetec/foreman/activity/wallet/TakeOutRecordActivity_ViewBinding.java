/*
 * Binds the record screen's expandable list and empty-state layout into the activity's fields when
 * constructed, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so it can only run once the activity's content view has been set.
 */
package com.cydetec.foreman.activity.wallet;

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

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutRecordActivity target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.emptyLayout = null;
  }
}
