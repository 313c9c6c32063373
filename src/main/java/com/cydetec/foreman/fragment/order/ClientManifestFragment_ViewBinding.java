/*
 * Binds ClientManifestFragment's list view and empty-state layout from a root view. unbind clears
 * both fields so the fragment keeps no view references, and calling it a second time throws
 * IllegalStateException.
 */
package com.cydetec.foreman.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ClientManifestFragment_ViewBinding implements Unbinder {
  private ClientManifestFragment target;

  @UiThread
  public ClientManifestFragment_ViewBinding(ClientManifestFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from the layout or
    // belongs to a different view type.
    target.mManifestListView = Utils.findRequiredViewAsType(source, R.id.manifest_listView, "field 'mManifestListView'", ListView.class);
    target.mNoManifest = Utils.findRequiredViewAsType(source, R.id.no_manifest_layout, "field 'mNoManifest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientManifestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mManifestListView = null;
    target.mNoManifest = null;
  }
}
