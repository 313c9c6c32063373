/*
 * Connects a MessageFragment to its inflated view tree. The constructor looks up each required
 * child by id, stores it in the fragment's fields, and wires four row containers so that taps
 * reach the fragment's onViewClicked. Those fields and click handlers exist only between
 * construction and unbind, which nulls every bound field and removes the listeners. Each row is
 * also kept in a private field here, because unbind still needs the row views after the fragment's
 * own references are cleared. Both methods belong on the UI thread, and unbind may run only once.
 */
package com.cydetec.foreman.biz_message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class MessageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value means the bindings are cleared,
     * which is how a second unbind is detected.
     */
    private MessageFragment target;

    /**
     * Private copies of the four clickable rows, so unbind can remove their listeners whatever the
     * fragment has done with its own fields.
     */
    private View rlMessageSystemView;
    private View rlMessageCommunityView;
    private View rlMessageDealView;
    private View rlMessageOrderView;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source or the view has the wrong type, each required lookup
        // throws with the field description string, so a layout change fails here and not later as
        // a null.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTimeSystem = Utils.findRequiredViewAsType(source, R.id.tv_time_system, "field 'tvTimeSystem'", TextView.class);
        target.tvNumberSystem = Utils.findRequiredViewAsType(source, R.id.tv_number_system, "field 'tvNumberSystem'", TextView.class);
        // The row is first found as a plain View so that one reference can be cast into the field,
        // saved for unbind and given a listener; the community, deal and order rows repeat the
        // same three steps.
        view = Utils.findRequiredView(source, R.id.rl_message_system, "field 'rlMessageSystem' and method 'onViewClicked'");
        target.rlMessageSystem = Utils.castView(view, R.id.rl_message_system, "field 'rlMessageSystem'", RelativeLayout.class);
        rlMessageSystemView = view;
        // The debouncing listener drops rapid repeat clicks and passes on the tapped view, so
        // onViewClicked has to tell the four rows apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimeCommunity = Utils.findRequiredViewAsType(source, R.id.tv_time_community, "field 'tvTimeCommunity'", TextView.class);
        target.tvNumberCommunity = Utils.findRequiredViewAsType(source, R.id.tv_number_community, "field 'tvNumberCommunity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_message_community, "field 'rlMessageCommunity' and method 'onViewClicked'");
        target.rlMessageCommunity = Utils.castView(view, R.id.rl_message_community, "field 'rlMessageCommunity'", RelativeLayout.class);
        rlMessageCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimeDeal = Utils.findRequiredViewAsType(source, R.id.tv_time_deal, "field 'tvTimeDeal'", TextView.class);
        target.tvNumberDeal = Utils.findRequiredViewAsType(source, R.id.tv_number_deal, "field 'tvNumberDeal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_message_deal, "field 'rlMessageDeal' and method 'onViewClicked'");
        target.rlMessageDeal = Utils.castView(view, R.id.rl_message_deal, "field 'rlMessageDeal'", RelativeLayout.class);
        rlMessageDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimeOrder'", TextView.class);
        target.tvNumberOrder = Utils.findRequiredViewAsType(source, R.id.tv_number_order, "field 'tvNumberOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_message_order, "field 'rlMessageOrder' and method 'onViewClicked'");
        target.rlMessageOrder = Utils.castView(view, R.id.rl_message_order, "field 'rlMessageOrder'", RelativeLayout.class);
        rlMessageOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDesSystem = Utils.findRequiredViewAsType(source, R.id.tv_des_system, "field 'tvDesSystem'", TextView.class);
        target.tvDesCommunity = Utils.findRequiredViewAsType(source, R.id.tv_des_community, "field 'tvDesCommunity'", TextView.class);
        target.tvDesDeal = Utils.findRequiredViewAsType(source, R.id.tv_des_deal, "field 'tvDesDeal'", TextView.class);
        target.tvDesOrder = Utils.findRequiredViewAsType(source, R.id.tv_des_order, "field 'tvDesOrder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvTimeSystem = null;
        target.tvNumberSystem = null;
        target.rlMessageSystem = null;
        target.tvTimeCommunity = null;
        target.tvNumberCommunity = null;
        target.rlMessageCommunity = null;
        target.tvTimeDeal = null;
        target.tvNumberDeal = null;
        target.rlMessageDeal = null;
        target.tvTimeOrder = null;
        target.tvNumberOrder = null;
        target.rlMessageOrder = null;
        target.tvDesSystem = null;
        target.tvDesCommunity = null;
        target.tvDesDeal = null;
        target.tvDesOrder = null;

        // Each anonymous listener captures the fragment, so leaving it on a view that outlives the
        // binding would keep the fragment reachable.
        rlMessageSystemView.setOnClickListener(null);
        rlMessageSystemView = null;
        rlMessageCommunityView.setOnClickListener(null);
        rlMessageCommunityView = null;
        rlMessageDealView.setOnClickListener(null);
        rlMessageDealView = null;
        rlMessageOrderView.setOnClickListener(null);
        rlMessageOrderView = null;
    }
}
