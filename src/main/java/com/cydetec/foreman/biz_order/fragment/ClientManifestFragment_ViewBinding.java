/*
 * Looks up the fragment's list and empty-layout views by id and assigns them to its fields, then
 * clears those fields again on unbind. One instance covers one bind and unbind cycle.
 */
package com.cydetec.foreman.biz_order.fragment;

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

    // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
    // field name appears in the message.
    target.mManifestListView = Utils.findRequiredViewAsType(source, R.id.manifest_listView, "field 'mManifestListView'", ListView.class);
    target.mNoManifest = Utils.findRequiredViewAsType(source, R.id.no_manifest_layout, "field 'mNoManifest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientManifestFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mManifestListView = null;
    target.mNoManifest = null;
  }
}
