/*
 * Finds MainActivity's view pager, radio group and guide overlay in a view tree and stores them in
 * the activity's fields; unbind sets those fields to null again. A missing id, or a view of the
 * wrong type, makes the constructor throw with a message that names the field.
 */
package com.cydetec.foreman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;

/**
 * Binds the views of MainActivity's layout to its fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.main_viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'main_viewPager'", NoScrollViewPager.class);
    target.main_group = Utils.findRequiredViewAsType(source, R.id.main_group, "field 'main_group'", RadioGroup.class);
    target.rlOpGuide = Utils.findRequiredViewAsType(source, R.id.rl_op_guide_mask_filter, "field 'rlOpGuide'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a binding is released at most once.
    this.target = null;

    target.main_viewPager = null;
    target.main_group = null;
    target.rlOpGuide = null;
  }
}
