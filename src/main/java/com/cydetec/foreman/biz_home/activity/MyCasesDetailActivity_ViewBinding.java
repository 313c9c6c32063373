/*
 * Connects MyCasesDetailActivity's layout to its fields. Four text views are only looked up. The
 * back area and the share, edit and delete icons are also given click listeners, and each forwards
 * the tapped view to the activity's onViewClicked. Each clickable view is kept in a field of this
 * binding so that unbind can remove its listener. unbind clears the activity's fields and these
 * listeners, and it may be called only once.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of MyCasesDetailActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class MyCasesDetailActivity_ViewBinding implements Unbinder {
  private MyCasesDetailActivity target;

  /**
   * Kept only so that unbind can detach their listeners; the activity's own fields for these views
   * are cleared separately.
   */
  private View rlAmcBackView;
  private View ivShareView;
  private View ivEditorView;
  private View ivDeleteView;

  @UiThread
  public MyCasesDetailActivity_ViewBinding(MyCasesDetailActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCasesDetailActivity_ViewBinding(final MyCasesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the text is the description
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.rl_amc_back, "field 'rlAmcBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws with the given
    // description if it is not.
    target.rlAmcBack = Utils.castView(view, R.id.rl_amc_back, "field 'rlAmcBack'", RelativeLayout.class);
    rlAmcBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onViewClicked tells the four buttons apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editor, "field 'ivEditor' and method 'onViewClicked'");
    target.ivEditor = Utils.castView(view, R.id.iv_editor, "field 'ivEditor'", ImageView.class);
    ivEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCasesDetailActivity target = this.target;
    // Prevents a second unbind; target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.rlAmcBack = null;
    target.ivShare = null;
    target.ivEditor = null;
    target.ivDelete = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvPage = null;

    // Each listener captures target, so removing the listeners drops their references to the
    // activity.
    rlAmcBackView.setOnClickListener(null);
    rlAmcBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivEditorView.setOnClickListener(null);
    ivEditorView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
