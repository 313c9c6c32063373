/*
 * Binds ManifestFragment's annotated fields and its click handler to views in a given root. The
 * constructor looks up each required view, and a missing view makes the lookup throw with the
 * field or method name in the message. It routes clicks on the add-project button through a
 * debouncing listener to onViewClicked. unbind reverses this by nulling the fields and removing
 * the listener.
 */
package com.cydetec.foreman.biz_order.fragment;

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
     * Kept so that unbind can remove the click listener it set.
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
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mManifestListView = null;
        target.mAddContainer = null;
        target.mLine = null;

        addProjectButton.setOnClickListener(null);
        addProjectButton = null;
    }
}
