/*
 * Binds ComboDetailActivity's detail TextView on top of the bindings made by its base-class
 * binder, and in unbind clears that field before passing on to the base unbind. The one-argument
 * constructor uses the window's decor view as the root for the lookup.
 */
package com.cydetec.foreman.biz_order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;

public class ComboDetailActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
    private ComboDetailActivity target;

    @UiThread
    public ComboDetailActivity_ViewBinding(ComboDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComboDetailActivity_ViewBinding(ComboDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mDetailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'mDetailText'", TextView.class);
    }

    @Override
    public void unbind() {
        ComboDetailActivity target = this.target;
        // A second unbind throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailText = null;

        super.unbind();
    }
}
