/*
 * Binds views from the activity's layout onto AllWorkersDetailActivity fields and sends clicks on
 * nine of those views to the activity's single onViewClicked method. The constructor does all
 * lookups, casts and listener wiring in one pass, and it must run on the UI thread after the
 * activity has a content view. unbind is the only teardown path: it may be called once, clears
 * every bound field on the activity, and detaches each stored listener. The activity and this
 * object share state only through the target reference and the activity's bound fields.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;

public class AllWorkersDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the bindings are still live;
   * unbind uses a null value to detect a second call.
   */
  private AllWorkersDetailActivity target;

  /**
   * Each of the nine view fields below keeps one click-bound view so unbind can remove its
   * listener; views bound only as fields are not stored because they have no listener to remove.
   */
  private View view2131297386;

  private View view2131297384;

  private View view2131297385;

  private View view2131297318;

  private View view2131297316;

  private View view2131297317;

  private View view2131297863;

  private View view2131297684;

  private View view2131296411;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; this only works once the content view has been set.
   */
  @UiThread
  public AllWorkersDetailActivity_ViewBinding(AllWorkersDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted description strings only feed the error Butterknife throws when a required id is
   * missing or has the wrong view type, so any missing view fails binding at once instead of
   * leaving a null field.
   */
  @UiThread
  public AllWorkersDetailActivity_ViewBinding(final AllWorkersDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Click-bound views are found untyped first so the same reference can take the listener and be
    // stored, then cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.rl_some_workers, "field 'rlSomeWorkers' and method 'onViewClicked'");
    target.rlSomeWorkers = Utils.castView(view, R.id.rl_some_workers, "field 'rlSomeWorkers'", RelativeLayout.class);
    view2131297386 = view;
    // Butterknife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap calls onViewClicked once; since all nine views share that handler,
    // it must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_some_day, "field 'rlSomeDay' and method 'onViewClicked'");
    target.rlSomeDay = Utils.castView(view, R.id.rl_some_day, "field 'rlSomeDay'", RelativeLayout.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_some_time, "field 'rlSomeTime' and method 'onViewClicked'");
    target.rlSomeTime = Utils.castView(view, R.id.rl_some_time, "field 'rlSomeTime'", RelativeLayout.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_workers, "field 'rlAllWorkers' and method 'onViewClicked'");
    target.rlAllWorkers = Utils.castView(view, R.id.rl_all_workers, "field 'rlAllWorkers'", RelativeLayout.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_day, "field 'rlAllDay' and method 'onViewClicked'");
    target.rlAllDay = Utils.castView(view, R.id.rl_all_day, "field 'rlAllDay'", RelativeLayout.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_number_unit, "field 'rlAllNumberUnit' and method 'onViewClicked'");
    target.rlAllNumberUnit = Utils.castView(view, R.id.rl_all_number_unit, "field 'rlAllNumberUnit'", RelativeLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views use the combined find-and-cast call, so a wrong type in the layout fails
    // here rather than at first use.
    target.rbtLeft = Utils.findRequiredViewAsType(source, R.id.rbt_left, "field 'rbtLeft'", RadioButton.class);
    target.rbtRight = Utils.findRequiredViewAsType(source, R.id.rbt_right, "field 'rbtRight'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.tvSomeWorkers = Utils.findRequiredViewAsType(source, R.id.tv_some_workers, "field 'tvSomeWorkers'", TextView.class);
    target.tvSomeDay = Utils.findRequiredViewAsType(source, R.id.tv_some_day, "field 'tvSomeDay'", TextView.class);
    // The layout must declare this id as the app's DecimalEditText, otherwise the cast fails and
    // binding stops.
    target.etSomeMoney = Utils.findRequiredViewAsType(source, R.id.et_some_money, "field 'etSomeMoney'", DecimalEditText.class);
    target.tvSomeTime = Utils.findRequiredViewAsType(source, R.id.tv_some_time, "field 'tvSomeTime'", TextView.class);
    target.tvSomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_some_address, "field 'tvSomeAddress'", TextView.class);
    // This save view is the only click-bound view among the fields of the some-workers section,
    // and it goes to the same onViewClicked as the section's selector rows.
    view = Utils.findRequiredView(source, R.id.tv_some_save, "field 'tvSomeSave' and method 'onViewClicked'");
    target.tvSomeSave = Utils.castView(view, R.id.tv_some_save, "field 'tvSomeSave'", TextView.class);
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSomeWorkers = Utils.findRequiredViewAsType(source, R.id.ll_some_workers, "field 'llSomeWorkers'", LinearLayout.class);
    target.tvAllWorkers = Utils.findRequiredViewAsType(source, R.id.tv_all_workers, "field 'tvAllWorkers'", TextView.class);
    target.tvAllDay = Utils.findRequiredViewAsType(source, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
    target.etAllMoney = Utils.findRequiredViewAsType(source, R.id.et_all_money, "field 'etAllMoney'", DecimalEditText.class);
    target.tvAllNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_all_number_unit, "field 'tvAllNumberUnit'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllAddress = Utils.findRequiredViewAsType(source, R.id.tv_all_address, "field 'tvAllAddress'", TextView.class);
    // Counterpart of tvSomeSave for the all-workers section, also routed through the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_all_save, "field 'tvAllSave' and method 'onViewClicked'");
    target.tvAllSave = Utils.castView(view, R.id.tv_all_save, "field 'tvAllSave'", TextView.class);
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAllWorkers = Utils.findRequiredViewAsType(source, R.id.ll_all_workers, "field 'llAllWorkers'", LinearLayout.class);
    // iv_close is bound only for its click. No field on the target receives it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before touching any view, so a repeated call throws on the null check instead of
   * clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllWorkersDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every typed field set in the constructor is reset, so after unbind the activity sees null
    // for all of them and must not use them.
    target.rlSomeWorkers = null;
    target.rlSomeDay = null;
    target.rlSomeTime = null;
    target.rlAllWorkers = null;
    target.rlAllDay = null;
    target.rlAllNumberUnit = null;
    target.rbtLeft = null;
    target.rbtRight = null;
    target.rgSelect = null;
    target.tvSomeWorkers = null;
    target.tvSomeDay = null;
    target.etSomeMoney = null;
    target.tvSomeTime = null;
    target.tvSomeAddress = null;
    target.tvSomeSave = null;
    target.llSomeWorkers = null;
    target.tvAllWorkers = null;
    target.tvAllDay = null;
    target.etAllMoney = null;
    target.tvAllNumberUnit = null;
    target.tvAllMoney = null;
    target.tvAllAddress = null;
    target.tvAllSave = null;
    target.llAllWorkers = null;

    // Listeners are detached before each stored view is dropped, so a late click on a view that is
    // still attached cannot reach the unbound activity; iv_close is cleared here even though it
    // has no field on the target.
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
