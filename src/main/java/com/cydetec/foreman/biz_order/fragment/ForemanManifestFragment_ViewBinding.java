/*
 * Binds ForemanManifestFragment's inflated view. The manifest ListView goes into a field, and the
 * check-time and add-project buttons forward clicks to onViewClicked without being stored on the
 * fragment. There is only a two-argument constructor, taking the fragment's view as the search
 * root. unbind nulls the list field and detaches both listeners, and it throws if called twice.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of ForemanManifestFragment's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class ForemanManifestFragment_ViewBinding implements Unbinder {
  private ForemanManifestFragment target;

  /**
   * The buttons are kept here only so unbind can remove their listeners.
   */
  private View checkTimeButtonView;
  private View addProjectButtonView;

  @UiThread
  public ForemanManifestFragment_ViewBinding(final ForemanManifestFragment target, View source) {
    this.target = target;

    View view;
    target.mManifestListView = Utils.findRequiredViewAsType(source, R.id.manifest_listView, "field 'mManifestListView'", ListView.class);
    // Bound only for clicks and not cast, so the button's view type is not checked.
    view = Utils.findRequiredView(source, R.id.check_time_button, "method 'onViewClicked'");
    checkTimeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_project_button, "method 'onViewClicked'");
    addProjectButtonView = view;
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
    ForemanManifestFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mManifestListView = null;

    // Detaching the listeners removes their hold on the fragment.
    checkTimeButtonView.setOnClickListener(null);
    checkTimeButtonView = null;
    addProjectButtonView.setOnClickListener(null);
    addProjectButtonView = null;
  }
}
