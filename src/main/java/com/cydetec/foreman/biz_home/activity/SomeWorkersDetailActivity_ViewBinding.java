/*
 * Binds the views of SomeWorkersDetailActivity's layout to the activity's fields and sends clicks
 * on nine of them to its single onViewClicked method. That method receives the clicked view, so it
 * must tell the sources apart by id. The constructor finds each view under a root and casts it
 * into the activity field, and for a clickable view it also keeps the raw view here and attaches a
 * listener. unbind reverses both steps. It needs the references stored here, so it must come after
 * construction, and a second call throws.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;

/**
 * Keeps the activity, plus every clickable view in its own field, so unbind can detach listeners
 * without going through the activity's fields.
 */
public class SomeWorkersDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null means the bindings have already
   * been released.
   */
  private SomeWorkersDetailActivity target;

  private View rlSomeWorkersView;
  private View rlSomeDayView;
  private View rlSomeTimeView;
  private View rlAllWorkersView;
  private View rlAllDayView;
  private View rlAllNumberUnitView;
  private View tvSomeSaveView;
  private View tvAllSaveView;
  /**
   * btnRight has no matching field on the activity, so this field is the only reference to it and
   * the only way unbind can reach its listener.
   */
  private View btnRightView;

  /**
   * Searches from the window's decor view, so every bound id must already be in the activity's
   * content; call after setContentView.
   */
  @UiThread
  public SomeWorkersDetailActivity_ViewBinding(SomeWorkersDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root whose descendants are searched. If a required id is absent,
   * findRequiredView throws, and its message names the field or method from the description
   * string.
   */
  @UiThread
  public SomeWorkersDetailActivity_ViewBinding(final SomeWorkersDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view gets the same steps: find it, cast it into the activity field, keep the
    // raw view for unbind, then attach a debouncing listener. That listener drops a second tap
    // that arrives before the first is handled, so onViewClicked does not run twice for one double
    // tap.
    view = Utils.findRequiredView(source, R.id.rl_some_workers, "field 'rlSomeWorkers' and method 'onViewClicked'");
    target.rlSomeWorkers = Utils.castView(view, R.id.rl_some_workers, "field 'rlSomeWorkers'", RelativeLayout.class);
    rlSomeWorkersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_some_day, "field 'rlSomeDay' and method 'onViewClicked'");
    target.rlSomeDay = Utils.castView(view, R.id.rl_some_day, "field 'rlSomeDay'", RelativeLayout.class);
    rlSomeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_some_time, "field 'rlSomeTime' and method 'onViewClicked'");
    target.rlSomeTime = Utils.castView(view, R.id.rl_some_time, "field 'rlSomeTime'", RelativeLayout.class);
    rlSomeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_workers, "field 'rlAllWorkers' and method 'onViewClicked'");
    target.rlAllWorkers = Utils.castView(view, R.id.rl_all_workers, "field 'rlAllWorkers'", RelativeLayout.class);
    rlAllWorkersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_day, "field 'rlAllDay' and method 'onViewClicked'");
    target.rlAllDay = Utils.castView(view, R.id.rl_all_day, "field 'rlAllDay'", RelativeLayout.class);
    rlAllDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_number_unit, "field 'rlAllNumberUnit' and method 'onViewClicked'");
    target.rlAllNumberUnit = Utils.castView(view, R.id.rl_all_number_unit, "field 'rlAllNumberUnit'", RelativeLayout.class);
    rlAllNumberUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // object, since unbind only nulls their activity fields.
    target.tvSomeWorkers = Utils.findRequiredViewAsType(source, R.id.tv_some_workers, "field 'tvSomeWorkers'", TextView.class);
    target.tvSomeDay = Utils.findRequiredViewAsType(source, R.id.tv_some_day, "field 'tvSomeDay'", TextView.class);
    // The money inputs must be DecimalEditText in the layout; any other element type fails the
    // cast here, when the views are bound, rather than later.
    target.etSomeMoney = Utils.findRequiredViewAsType(source, R.id.et_some_money, "field 'etSomeMoney'", DecimalEditText.class);
    target.tvSomeTime = Utils.findRequiredViewAsType(source, R.id.tv_some_time, "field 'tvSomeTime'", TextView.class);
    target.tvSomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_some_address, "field 'tvSomeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_some_save, "field 'tvSomeSave' and method 'onViewClicked'");
    target.tvSomeSave = Utils.castView(view, R.id.tv_some_save, "field 'tvSomeSave'", TextView.class);
    tvSomeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSomeWorkers = Utils.findRequiredViewAsType(source, R.id.ll_some_workers, "field 'llSomeWorkers'", LinearLayout.class);
    target.tvAllWorkers = Utils.findRequiredViewAsType(source, R.id.tv_all_workers, "field 'tvAllWorkers'", TextView.class);
    target.tvAllDay = Utils.findRequiredViewAsType(source, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
    target.etAllMoney = Utils.findRequiredViewAsType(source, R.id.et_all_money, "field 'etAllMoney'", DecimalEditText.class);
    target.tvAllNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_all_number_unit, "field 'tvAllNumberUnit'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllAddress = Utils.findRequiredViewAsType(source, R.id.tv_all_address, "field 'tvAllAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_save, "field 'tvAllSave' and method 'onViewClicked'");
    target.tvAllSave = Utils.castView(view, R.id.tv_all_save, "field 'tvAllSave'", TextView.class);
    tvAllSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAllWorkers = Utils.findRequiredViewAsType(source, R.id.ll_all_workers, "field 'llAllWorkers'", LinearLayout.class);
    // Found only for its click, so the description names just the handler; the view is never cast
    // or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field before any cleanup makes a repeated call fail at
    // once with IllegalStateException instead of touching released views.
    SomeWorkersDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor set, so the activity no longer holds the views
    // after unbinding.
    target.rlSomeWorkers = null;
    target.rlSomeDay = null;
    target.rlSomeTime = null;
    target.rlAllWorkers = null;
    target.rlAllDay = null;
    target.rlAllNumberUnit = null;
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

    // Each listener captures the activity as target, so it is removed before its view reference is
    // dropped; otherwise a view that outlives the activity would keep the activity reachable.
    rlSomeWorkersView.setOnClickListener(null);
    rlSomeWorkersView = null;
    rlSomeDayView.setOnClickListener(null);
    rlSomeDayView = null;
    rlSomeTimeView.setOnClickListener(null);
    rlSomeTimeView = null;
    rlAllWorkersView.setOnClickListener(null);
    rlAllWorkersView = null;
    rlAllDayView.setOnClickListener(null);
    rlAllDayView = null;
    rlAllNumberUnitView.setOnClickListener(null);
    rlAllNumberUnitView = null;
    tvSomeSaveView.setOnClickListener(null);
    tvSomeSaveView = null;
    tvAllSaveView.setOnClickListener(null);
    tvAllSaveView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
