/*
 * ButterKnife binding for IndexInteractFragment. The constructor looks up each annotated view in
 * the fragment's root view and assigns it to the matching field. It also attaches a click listener
 * on the notice layout that forwards to onViewClicked. unbind reverses this: it nulls the fields,
 * removes the listener and drops the target, so a second unbind throws. indexInteract_noticeIv is
 * not assigned here, since the fragment finds it itself.
 */
package com.cydetec.foreman.biz_message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexInteractFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private IndexInteractFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View interactNoticeLayoutView;

    @UiThread
    public IndexInteractFragment_ViewBinding(IndexInteractFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, and
        // its message names the field, for example "field 'refreshLayout'".
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.indexInteract_listView = Utils.findRequiredViewAsType(source, R.id.indexInteract_listView, "field 'indexInteract_listView'", ListView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        target.indexInteract_Layout = Utils.findRequiredViewAsType(source, R.id.indexInteract_Layout, "field 'indexInteract_Layout'", LinearLayout.class);
        target.indexInteract_listLayout = Utils.findRequiredViewAsType(source, R.id.indexInteract_listLayout, "field 'indexInteract_listLayout'", LinearLayout.class);
        target.indexInteract_noticeTv = Utils.findRequiredViewAsType(source, R.id.indexInteract_noticeTv, "field 'indexInteract_noticeTv'", TextView.class);
        View view;
        // The notice layout is used only for its click, so it goes into this binding's own field
        // rather than the fragment's.
        view = Utils.findRequiredView(source, R.id.interact_noticeLayout, "method 'onViewClicked'");
        interactNoticeLayoutView = view;
        // DebouncingOnClickListener ignores further clicks that come right after one it has just
        // passed on, so a quick double tap opens the notice screen once.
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
        IndexInteractFragment target = this.target;
        // Bindings can be cleared only once; a second call throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.indexInteract_listView = null;
        target.emptyLayout = null;
        target.indexInteract_Layout = null;
        target.indexInteract_listLayout = null;
        target.indexInteract_noticeTv = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        interactNoticeLayoutView.setOnClickListener(null);
        interactNoticeLayoutView = null;
    }
}
