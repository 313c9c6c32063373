/*
 * Binds CommunityMessageActivity's top bar, tab strip, loading layout, swipe-refresh layout and
 * message list to its fields, and clears all five on unbind. The one-argument constructor searches
 * the activity's window; the two-argument form searches any given root.
 */
package com.cydetec.foreman.biz_message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;

/**
 * Binds the views of CommunityMessageActivity's layout to its fields.
 */
public class CommunityMessageActivity_ViewBinding implements Unbinder {
  private CommunityMessageActivity target;

  @UiThread
  public CommunityMessageActivity_ViewBinding(CommunityMessageActivity target) {
    // The decor view is the root of the window's whole view tree, so lookups succeed only after
    // the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMessageActivity_ViewBinding(final CommunityMessageActivity target, View source) {
    this.target = target;

    // Each call throws, quoting the field, when its id is missing or its view has another class;
    // binding stops at the first failure.
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.mLoadLayout, "field 'mLoadLayout'", LoadLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind works once: with target cleared, a repeat call throws above.
    this.target = null;

    target.layoutBar = null;
    target.mTabLayout = null;
    target.mLoadLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
