/*
 * Binds ProjectListingFragment's five view fields, the expandable list, the count and amount texts
 * and the list and empty layouts, to views with matching ids in a root view, and nulls them on
 * unbind.
 */
package com.cydetec.foreman.fragment.OrderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.MyExpandableListView;

public class ProjectListingFragment_ViewBinding implements Unbinder {
  private ProjectListingFragment target;

  @UiThread
  public ProjectListingFragment_ViewBinding(ProjectListingFragment target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field if the id is missing from source or the view is
    // of another type, so the layout must contain all five ids.
    target.proListFrag_expandableListView = Utils.findRequiredViewAsType(source, R.id.proListFrag_expandableListView, "field 'proListFrag_expandableListView'", MyExpandableListView.class);
    target.proListFrag_numTv = Utils.findRequiredViewAsType(source, R.id.proListFrag_numTv, "field 'proListFrag_numTv'", TextView.class);
    target.proListFrag_projectAmountTv = Utils.findRequiredViewAsType(source, R.id.proListFrag_projectAmountTv, "field 'proListFrag_projectAmountTv'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListingFragment target = this.target;
    // Repeated unbind calls throw, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proListFrag_expandableListView = null;
    target.proListFrag_numTv = null;
    target.proListFrag_projectAmountTv = null;
    target.listLayout = null;
    target.emptyLayout = null;
  }
}
