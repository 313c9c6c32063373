/*
 * Binds OrderManifestActivity's list view on top of the base header bindings and releases it on
 * unbind. The one-argument constructor searches the window's decor view. unbind can run once; a
 * second call throws.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class OrderManifestActivity_ViewBinding extends BaseHeadActivity_ViewBinding {

    private OrderManifestActivity target;

    @UiThread
    public OrderManifestActivity_ViewBinding(OrderManifestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManifestActivity_ViewBinding(OrderManifestActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout lacks manifest_listView or the view is not a ListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.manifest_listView, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        OrderManifestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mListView = null;

        super.unbind();
    }
}
