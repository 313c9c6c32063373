/*
 * Binds OrderManifestActivity's mListView to the view with id manifest_listView, after the base
 * binding handles the inherited header views. unbind clears that field and then the base bindings,
 * and it throws if called a second time.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

public class OrderManifestActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private OrderManifestActivity target;

  @UiThread
  public OrderManifestActivity_ViewBinding(OrderManifestActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManifestActivity_ViewBinding(OrderManifestActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if no view with this id exists or it is not a ListView, naming the field in the
    // message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.manifest_listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    OrderManifestActivity target = this.target;
    // Clearing target first turns a second unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
