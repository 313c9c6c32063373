/*
 * Connects a BaseHeadActivity to its views. The constructor looks up the four header fields by id
 * and attaches click listeners to the back and next views, and each listener forwards to
 * onHeaderClicked. unbind clears all of these again. Because every lookup is required,
 * construction fails when any of the views is missing from the layout. unbind may run only once,
 * and a second call throws.
 */
package com.cydetec.foreman.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class BaseHeadActivity_ViewBinding implements Unbinder {
  private BaseHeadActivity target;

  /**
   * Both clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131755526;

  private View view2131755528;

  @UiThread
  public BaseHeadActivity_ViewBinding(BaseHeadActivity target) {
    // Searches from the window's decor view, so the header views can sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHeadActivity_ViewBinding(final BaseHeadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has a different type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mBackImage = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackImage'", ImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.next_text, "field 'mRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onHeaderClicked'");
    view2131755526 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs its
    // posted re-enable, so a quick double tap calls onHeaderClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onHeaderClicked'");
    view2131755528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHeadActivity target = this.target;
    // The target field also records the binding state: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBackImage = null;
    target.mRightTv = null;
    target.mToolbar = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
  }
}
