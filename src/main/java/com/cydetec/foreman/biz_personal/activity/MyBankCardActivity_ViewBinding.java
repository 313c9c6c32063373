/*
 * Binds the RecyclerView and the two layouts that MyBankCardActivity switches between. It attaches
 * a debounced click listener to each of the two add areas, and both listeners call onViewClicked,
 * which tells them apart by view id. The add areas have no field in the activity, so the binder
 * keeps its own reference to each; unbind needs these to detach the listeners. unbind nulls the
 * activity's three fields and may run only once.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the card list views; both add areas forward to onViewClicked.
 */
public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View addLayoutView;

  private View addCardLayoutView;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // This form searches from the decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.myBank_ListLayout = Utils.findRequiredViewAsType(source, R.id.myBank_ListLayout, "field 'myBank_ListLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myBank_addLayout, "method 'onViewClicked'");
    addLayoutView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap does not start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second area reuses the same local variable; its own field keeps the reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.myBank_addCardLayout, "method 'onViewClicked'");
    addCardLayoutView = view;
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
    MyBankCardActivity target = this.target;
    // A null target means unbind already ran, so this guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;
    target.myBank_ListLayout = null;

    // Removing each listener lets the view stop holding the anonymous listener, which captured the
    // activity.
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    addCardLayoutView.setOnClickListener(null);
    addCardLayoutView = null;
  }
}
