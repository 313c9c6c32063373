/*
 * Connects ProjectListingFragment's view fields to views inside a root view, and clears them again
 * later. The constructor looks up each id in source and stores the typed view on the target.
 * unbind works once, after which all five view fields of the target are null.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.MyExpandableListView;

public class ProjectListingFragment_ViewBinding implements Unbinder {
  private ProjectListingFragment target;

  @UiThread
  public ProjectListingFragment_ViewBinding(ProjectListingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error.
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
    // A second unbind finds target already null and throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proListFrag_expandableListView = null;
    target.proListFrag_numTv = null;
    target.proListFrag_projectAmountTv = null;
    target.listLayout = null;
    target.emptyLayout = null;
  }
}
