/*
 * Wires ManifestFragment's annotated fields and its click handler to views in the given root, and
 * undoes that in unbind. The constructor looks up each view by id, and findRequiredView fails if a
 * view is missing or has the wrong type. Clicks on the add button reach onViewClicked through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.cydetec.foreman.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ManifestFragment_ViewBinding implements Unbinder {
  private ManifestFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View addProjectButton;

  @UiThread
  public ManifestFragment_ViewBinding(final ManifestFragment target, View source) {
    this.target = target;

    target.mManifestListView = Utils.findRequiredViewAsType(source, R.id.manifest_listView, "field 'mManifestListView'", ListView.class);
    target.mAddContainer = Utils.findRequiredViewAsType(source, R.id.add_project_container, "field 'mAddContainer'", RelativeLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.add_project_button, "method 'onViewClicked'");
    addProjectButton = view;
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
    ManifestFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mManifestListView = null;
    target.mAddContainer = null;
    target.mLine = null;

    addProjectButton.setOnClickListener(null);
    addProjectButton = null;
  }
}
